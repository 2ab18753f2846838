// Part of the stand-in for the app's backend, which can't be had here (see StubServer).
package com.aldetra.dokanjomla.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.aldetra.dokanjomla.stubserver.Store.obj;

/** Home, categories, item lists and details, ratings, search and its history. */
final class CatalogApi {
    /**
     * Number of items in each home section and in the suggested list of search, and of
     * most-searched terms shown.
     */
    private static final int SECTION_SIZE = 8;
    private final Store store;

    CatalogApi(StubServer server) {
        store = server.store;
        server.on("home", false, this::home);
        server.on("items/getCategories", false, r -> store.ok(r, null, "categories",
                store.seed.categories.stream().map(c -> category(r, c)).collect(Collectors.toList())));
        server.on("items/getSubCategories", false, this::subCategories);
        server.on("items/getItems", false, this::items);
        server.on("items/getItem", false, this::item);
        server.on("items/rateItem", false, this::rate);
        server.on("items/search", false, this::search);
        server.on("items/deleteHistory", false, r -> {
            String id = r.get("id");
            // An empty id clears the whole history; otherwise only the entry whose id matches as
            // text is removed, and an unmatched id still answers historyDeleted.
            r.user.history.removeIf(s -> id.isEmpty() || String.valueOf(s.id).equals(id));
            return store.ok(r, "historyDeleted");
        });
    }

    private JsonObject category(Req r, Store.Category c) {
        // Icon URLs are built from the category id; sub-categories carry only id and name here.
        return obj("id", c.id, "name", c.name.in(r.lang), "selected_icon", store.url("category_" + c.id + ".png"),
                "unselected_icon", store.url("category_" + c.id + "_off.png"),
                "sub_categories", c.subs.stream().map(s -> obj("id", s.id, "name", s.name.in(r.lang))).collect(Collectors.toList()));
    }

    private JsonObject home(Req r) {
        Store.Settings s = store.seed.settings;
        List<JsonObject> sections = new ArrayList<>();
        for (Store.Section sec : store.seed.homeSections) {
            // A section with category 0 takes every item; offersOnly keeps items whose first unit
            // has a discount above 0.
            List<Store.Item> list = store.seed.items.stream()
                    .filter(it -> sec.category == 0 || store.categoryOf(it) == sec.category)
                    .filter(it -> !sec.offersOnly || it.units.get(0).discount > 0).collect(Collectors.toList());
            // A section without a sort passes "" to store.sort.
            list = store.sort(list, sec.sort == null ? "" : sec.sort);
            // Only the first eight items are sent, and has_more_button tells whether more exist: a
            // section of 11 items sends 8 with has_more_button true, one of exactly 8 sends all
            // with false.
            sections.add(obj("type", sec.type, "name", sec.name.in(r.lang), "order", sec.order,
                    "has_more_button", list.size() > SECTION_SIZE,
                    "items", store.items(r, list.subList(0, Math.min(SECTION_SIZE, list.size())))));
        }
        // Addresses are appended as they are added, so reversing a copy lists the newest first
        // without reordering the user's list.
        List<Store.Address> addresses = new ArrayList<>(r.user.addresses);
        Collections.reverse(addresses);
        JsonObject result = obj(
                "categories", store.seed.categories.stream().map(c -> obj("id", c.id, "name", c.name.in(r.lang),
                        "selected_icon", store.url("category_" + c.id + ".png"))).collect(Collectors.toList()),
                "home_categories", sections,
                "advs", store.seed.ads.stream().map(a -> obj("id", a.id, "name", a.name.in(r.lang),
                        "adv_picture_url", store.url("ad_" + a.id + ".png"), "adv_url", a.url, "adv_type", a.type,
                        "category_id", "internal".equals(a.type) ? a.id : null)).collect(Collectors.toList()),
                "addresses", addresses.stream().map(AddressApi::json).collect(Collectors.toList()),
                "order", store.cartTotals(r.user),
                "currency", store.seed.currency.in(r.lang), "delivery_price", s.deliveryPrice,
                "min_free_delivery_price", s.minFreeDeliveryPrice, "min_order_price", s.minOrderPrice,
                "profile_image", r.user.photo, "availableTimes", store.nextSlotText(r));
        return store.ok(r, null, "result", result);
    }

    private JsonObject subCategories(Req r) {
        long id = r.num("categoryId", -1);
        for (Store.Category c : store.seed.categories) {
            if (c.id == id) {
                return store.ok(r, null, "sub_categories", c.subs.stream().map(s -> obj("id", s.id, "name", s.name.in(r.lang),
                        "selected_icon", store.url("category_" + s.id + ".png"))).collect(Collectors.toList()));
            }
        }
        JsonObject answer = store.fail(r, "noCategory");
        // An unknown category still sends an empty sub_categories array beside the failure.
        answer.add("sub_categories", new JsonArray());
        return answer;
    }

    private JsonObject items(Req r) {
        long category = r.num("categoryId", -1), sub = r.num("subCategoryId", -1), unit = r.num("unitId", -1);
        String name = r.get("itemName").toLowerCase();
        List<Store.Item> list = store.seed.items.stream()
                .filter(it -> sub > 0 ? it.sub == sub : category <= 0 || store.categoryOf(it) == category)
                .filter(it -> name.isEmpty() || matches(it, name))
                .filter(it -> unit <= 0 || store.unit(it, unit) != null).collect(Collectors.toList());
        // store.page gives back the page's slice of items at index 0 and the pagination data at
        // index 1.
        Object[] page = store.page(r, store.sort(list, r.get("sort")));
        @SuppressWarnings("unchecked") List<Store.Item> part = (List<Store.Item>) page[0];
        return store.ok(r, null, "result", store.items(r, part), "pagination", page[1]);
    }

    private boolean matches(Store.Item it, String text) {
        // The caller must pass lowercased text; because the names and descriptions are joined by
        // spaces, a match may span the end of one field and the start of the next.
        return (it.name.ar + " " + it.name.en + " " + it.desc.ar + " " + it.desc.en).toLowerCase().contains(text);
    }

    private JsonObject item(Req r) {
        Store.Item it = store.items.get(r.num("itemId", -1));
        if (it == null) return store.fail(r, "noItem");
        List<Store.Item> similar = new ArrayList<>();
        // Similar items list the rest of the same sub-category first, then the other items of the
        // same category, without the item itself and without a limit.
        for (Store.Item other : store.seed.items) if (other != it && other.sub == it.sub) similar.add(other);
        for (Store.Item other : store.seed.items) {
            if (other != it && other.sub != it.sub && store.categoryOf(other) == store.categoryOf(it)) similar.add(other);
        }
        return store.ok(r, null, "result", store.item(r, it), "similar_items", store.items(r, similar));
    }

    private JsonObject rate(Req r) {
        Store.Item it = store.items.get(r.num("itemId", -1));
        if (it == null) return store.fail(r, "noItem");
        double rate = r.dec("rate", 0);
        // The rate must lie from 1 to 5 inclusive; a missing rate reads as 0 and fails with
        // badRate.
        if (rate < 1 || rate > 5) return store.fail(r, "badRate");
        // Ratings are kept per item and per user token, so rating again replaces the user's
        // earlier value for that item.
        store.ratings.computeIfAbsent(it.id, k -> new LinkedHashMap<>()).put(r.user.token, rate);
        return store.ok(r, "rated");
    }

    private JsonObject search(Req r) {
        String text = r.get("text");
        List<Store.Item> bestSellers = store.sort(store.seed.items, "most_sell");
        JsonObject result = obj("currency", store.seed.currency.in(r.lang),
                "suggested_items", store.items(r, bestSellers.subList(0, SECTION_SIZE)));
        if (text.isEmpty()) {
            // History is sent newest first, reversed on a copy.
            List<Store.Search> history = new ArrayList<>(r.user.history);
            Collections.reverse(history);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Store.User u : store.users.values()) {
                for (Store.Search s : u.history) counts.merge(s.text.toLowerCase(), 1, Integer::sum);
            }
            // Terms are counted case-insensitively over every user's history and ordered by count,
            // highest first; the sort is stable, so tied terms keep the order they were first met
            // in, and each term's id is its position from 1.
            List<String> most = counts.keySet().stream().sorted((a, b) -> counts.get(b) - counts.get(a))
                    .limit(SECTION_SIZE).collect(Collectors.toList());
            result.add("search_history", Store.GSON.toJsonTree(history.stream()
                    .map(s -> obj("id", s.id, "text", s.text)).collect(Collectors.toList())));
            result.add("for_you_items", Store.GSON.toJsonTree(most.stream()
                    .map(t -> obj("id", most.indexOf(t) + 1, "text", t)).collect(Collectors.toList())));
            return store.ok(r, null, "result", result);
        }
        // Only the first page records the search (a missing page reads as 1), so paging through
        // results doesn't add it again; an older entry with the same text in any case is removed
        // first, so searching "Milk" after "milk" leaves one entry, now newest with a new id.
        if (r.num("page", 1) <= 1) {
            r.user.history.removeIf(s -> s.text.equalsIgnoreCase(text));
            Store.Search s = new Store.Search();
            s.id = ++store.nextId;
            s.text = text;
            r.user.history.add(s);
        }
        List<Store.Item> found = store.seed.items.stream().filter(it -> matches(it, text.toLowerCase())).collect(Collectors.toList());
        Object[] page = store.page(r, store.sort(found, r.get("sort")));
        @SuppressWarnings("unchecked") List<Store.Item> part = (List<Store.Item>) page[0];
        // Search results are nested under items as data and pagination, unlike the flat result of
        // items/getItems.
        result.add("items", obj("data", store.items(r, part), "pagination", page[1]));
        return store.ok(r, null, "result", result);
    }
}
