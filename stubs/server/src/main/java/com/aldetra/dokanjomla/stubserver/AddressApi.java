// Part of the stand-in for the app's backend, which can't be had here (see StubServer).
package com.aldetra.dokanjomla.stubserver;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

import static com.aldetra.dokanjomla.stubserver.Store.obj;

/** Saved addresses ("addresess", as the app spells the path) and the check of the served area. */
final class AddressApi {
    private final Store store;

    AddressApi(StubServer server) {
        store = server.store;
        server.on("addresess/getAddresses", false, this::list);
        // The checkout's list of available addresses is the same list of the caller's saved
        // addresses, in the order they were added.
        server.on("order/getAvailableAddresses", false, this::list);
        server.on("addresess/addAddress", false, this::add);
        server.on("addresess/deleteAddress", false, r -> {
            // A missing id reads as -1 and ends in noAddress unless some address has that id.
            long id = r.num("id", -1);
            if (!r.user.addresses.removeIf(a -> a.id == id)) return store.fail(r, "noAddress");
            // If the deleted address was the one chosen for checkout, the choice is cleared too,
            // so the checkout never keeps the id of a removed address; the null check must come
            // first because chosen == id unboxes the Long.
            Long chosen = r.user.checkout.addressId;
            if (chosen != null && chosen == id) r.user.checkout.addressId = null;
            return store.ok(r, "addressDeleted");
        });
        server.on("addresess/checkLocation", false, r -> {
            // Missing coordinates read as NaN and still go to store.area; the answer is inArea or
            // outArea only by whether that returns an area.
            double lat = r.dec("lat", Double.NaN), lng = r.dec("long", Double.NaN);
            return store.area(lat, lng) == null ? store.fail(r, "outArea") : store.ok(r, "inArea");
        });
    }

    /**
     * Coordinates go out as strings, e.g. a latitude of 30.5 becomes "30.5", while addressId stays
     * a number.
     */
    static JsonObject json(Store.Address a) {
        return obj("addressId", a.id, "title", a.title, "fullAddress", a.full,
                "lat", String.valueOf(a.lat), "long", String.valueOf(a.lng));
    }

    private JsonObject list(Req r) {
        return store.ok(r, null, "result", r.user.addresses.stream().map(AddressApi::json).collect(Collectors.toList()));
    }

    private JsonObject add(Req r) {
        // Both coordinates must be sent and parse, otherwise the request fails with noAddress
        // before an id is taken from the counter.
        double lat = r.dec("googleLat", Double.NaN), lng = r.dec("googleLong", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return store.fail(r, "noAddress");
        Store.Address a = new Store.Address();
        // Ids come from the store-wide counter that cart lines and searches also draw on, so an
        // address id is unique across all users but not consecutive for one user.
        a.id = ++store.nextId;
        a.full = r.get("fullAddress");
        a.title = r.get("title");
        a.lat = lat;
        a.lng = lng;
        r.user.addresses.add(a);
        return store.ok(r, "addressAdded", "result", obj("addressId", a.id));
    }
}
