// Part of the stand-in for the app's backend, which can't be had here (see StubServer).
package com.aldetra.dokanjomla.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.aldetra.dokanjomla.stubserver.Store.obj;

/** The cart (one line per item, with its unit and count) and the favourites. */
final class CartApi {
    private final Store store;

    CartApi(StubServer server) {
        store = server.store;
        server.on("cart/addToCart", false, this::add);
        server.on("cart/removeFromCart", false, this::remove);
        server.on("cart/showCart", false, this::show);
        server.on("cart/saveCart", false, this::save);
        server.on("fav/addItemToFav", false, r -> {
            // A missing itemId reads as -1 and fails with noItem; only items the store knows can
            // become favourites.
            Store.Item it = store.items.get(r.num("itemId", -1));
            if (it == null) return store.fail(r, "noItem");
            r.user.favourites.add(it.id);
            return store.ok(r, "favAdded");
        });
        server.on("fav/removeItemFromFav/*", false, r -> {
            // The path's tail must be all digits, otherwise -1 is removed, which fails with
            // noItem; a digit string too long for a long still makes Long.parseLong throw.
            if (!r.user.favourites.remove(Long.parseLong(r.tail.matches("\\d+") ? r.tail : "-1"))) return store.fail(r, "noItem");
            return store.ok(r, "favRemoved");
        });
        server.on("fav/showFavItem", false, r -> {
            // Favourite ids are turned back into items in the order the favourites collection
            // gives them.
            List<Store.Item> favourites = r.user.favourites.stream().map(store.items::get).collect(Collectors.toList());
            return store.ok(r, null, "result", store.items(r, favourites));
        });
    }

    /** Sets the absolute count (0 removes) and the unit of the item's line. */
    private JsonObject add(Req r) {
        Store.Item it = store.items.get(r.num("itemId", -1));
        if (it == null) return store.fail(r, "noItem");
        // The unit must be one of this item's units, checked through store.unit, before the count
        // is looked at.
        long unitId = r.num("unitId", -1);
        if (store.unit(it, unitId) == null) return store.fail(r, "noUnit");
        // A missing count reads as 1; the long is cast to int, so a value beyond int range wraps.
        int count = (int) r.num("itemCount", 1);
        Store.Line line = store.line(r.user, it.id);
        // A count of 0 or less removes the line and answers removed even when the item was not in
        // the cart; this comes before the soldOut check, so a sold-out item can still be taken
        // out.
        if (count <= 0) {
            if (line != null) r.user.cart.remove(line);
            return store.ok(r, "removed", "result", store.cartTotals(r.user));
        }
        if (it.soldOut) return store.fail(r, "soldOut");
        // There is at most one line per item: a new line gets its detailId from the shared
        // counter, which remove and save use to find it later.
        if (line == null) {
            line = new Store.Line();
            line.detailId = ++store.nextId;
            line.item = it;
            r.user.cart.add(line);
        }
        // Sending another unit for an item already in the cart replaces the line's unit rather
        // than adding a second line.
        line.unitId = unitId;
        line.count = count;
        JsonObject result = store.cartTotals(r.user);
        result.addProperty("detail_id", line.detailId);
        return store.ok(r, "added", "result", result);
    }

    private Store.Line byDetail(Store.User u, long detailId) {
        // Linear search returning the first line with that detailId, or null when none matches.
        for (Store.Line l : u.cart) if (l.detailId == detailId) return l;
        return null;
    }

    private JsonObject remove(Req r) {
        // Lines are removed by detailId, not by item id; a missing detailId reads as -1.
        Store.Line line = byDetail(r.user, r.num("detailId", -1));
        if (line == null) return store.fail(r, "noLine");
        r.user.cart.remove(line);
        return store.ok(r, "removed", "result", store.cartTotals(r.user));
    }

    private JsonObject show(Req r) {
        Store.Settings s = store.seed.settings;
        List<JsonObject> lines = new ArrayList<>();
        for (Store.Line l : r.user.cart) {
            Store.ItemUnit unit = store.unit(l.item, l.unitId);
            // Prices come from the line's current unit: with a final price of 2.5 and a count of
            // 3, item_total_price is Store.round(7.5); old_price is the unit's price before
            // discount.
            lines.add(obj("detail_id", l.detailId, "item_id", l.item.id, "item_name", l.item.name.in(r.lang),
                    "item_photo", store.url("item_" + l.item.id + ".png"), "item_count", l.count, "unit_id", l.unitId,
                    "item_price", Store.finalPrice(unit), "item_total_price", Store.round(Store.finalPrice(unit) * l.count),
                    "old_price", unit.price, "old_total_price", Store.round(unit.price * l.count),
                    "units", l.item.units.stream().map(u -> store.unitJson(r, l.item, u)).collect(Collectors.toList())));
        }
        Store.Bill bill = store.bill(r.user);
        // Up to eight best sellers that are neither in the cart nor sold out are suggested.
        List<Store.Item> suggested = store.sort(store.seed.items, "most_sell").stream()
                .filter(it -> store.line(r.user, it.id) == null && !it.soldOut).limit(8).collect(Collectors.toList());
        // Delivery is free once the bill reaches minFreeDeliveryPrice, the comparison being
        // inclusive: with a minimum of 100, a bill of exactly 100 pays 0.
        return store.ok(r, null, "result", lines, "total_price", bill.price, "currency", store.seed.currency.in(r.lang),
                "delivery_price", bill.price >= s.minFreeDeliveryPrice ? 0 : s.deliveryPrice,
                "policy", s.policy.in(r.lang), "delivery_policy", s.deliveryPolicy.in(r.lang),
                "suggested_items", store.items(r, suggested));
    }

    /** Takes the counts and units the cart screen settled on and opens the checkout. */
    private JsonObject save(Req r) {
        JsonArray details;
        try {
            // An empty details string counts as an empty list; text that is not a JSON array fails
            // with noLine before any line is changed.
            details = JsonParser.parseString(r.get("details").isEmpty() ? "[]" : r.get("details")).getAsJsonArray();
        } catch (RuntimeException e) {
            return store.fail(r, "noLine");
        }
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            Store.Line line = byDetail(r.user, d.get("detail_id").getAsLong());
            // Details naming a line not in the cart are skipped without failing the request.
            if (line == null) continue;
            // A detail without item_count keeps the line's count; a count of 0 or less drops the
            // line from the cart.
            int count = d.has("item_count") ? d.get("item_count").getAsInt() : line.count;
            if (count <= 0) r.user.cart.remove(line);
            line.count = count;
            // The unit changes only when unit_id is present, not null and belongs to the line's
            // item; otherwise the old unit is kept without an error.
            if (d.has("unit_id") && !d.get("unit_id").isJsonNull() && store.unit(line.item, d.get("unit_id").getAsLong()) != null) {
                line.unitId = d.get("unit_id").getAsLong();
            }
        }
        // The edits above stay applied even when the request fails here or on the minimum order
        // check.
        if (r.user.cart.isEmpty()) return store.fail(r, "cartEmpty");
        Store.Settings s = store.seed.settings;
        // The failure message carries the minimum order price formatted by store.money.
        if (store.bill(r.user).price < s.minOrderPrice) return store.fail(r, "minOrder", store.money(r, s.minOrderPrice));
        Store.Checkout co = r.user.checkout;
        // The checkout reference is made once and kept across later saves, e.g. user 7 with the
        // counter reaching 42 gets "DJ-7-42"; addressName is replaced on every save.
        if (co.ref == null) co.ref = "DJ-" + r.user.id + "-" + (++store.nextId);
        co.addressName = r.get("addressName");
        return store.ok(r, "done");
    }
}
