// Part of the stand-in for the app's backend, which can't be had here (see StubServer).
package com.aldetra.dokanjomla.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The seed data, the state kept in memory, and what several areas compute from them: items as the
 * app reads them, cart totals, the bill of the order being checked out, delivery slots.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Riyadh");
    static final SecureRandom RANDOM = new SecureRandom();

    // ---- seed data (seed.json), read by Gson into these classes ----
    static final class Txt {
        String ar, en;

        String in(String lang) {
            return "en".equals(lang) ? en : ar;
        }
    }

    static final class Seed {
        Txt currency;
        Settings settings;
        List<Area> areas;
        List<Country> countries;
        List<Tutorial> tutorials;
        Map<String, Txt> units, orderStatuses, messages;
        List<Category> categories;
        List<Item> items;
        List<Ad> ads;
        Ad guestAd;
        List<Section> homeSections;
        List<Named> paymentWays, complaintTypes, cancelReasons;
        List<Bank> bankAccounts;
        List<Slot> timeSlots;
        List<Coupon> coupons;
    }

    static final class Settings {
        String whatsapp, driverPhone;
        int deliveryPrice, minFreeDeliveryPrice, minOrderPrice;
        double taxRate, nowPrice, pointsPerOrder, welcomePoints;
        Txt nowText, policy, deliveryPolicy;
    }

    static final class Area { String name; double lat, lng, radiusKm; }
    static final class Country { long id; int intro; String flag; Txt name; }
    static final class Tutorial { Txt title, content; }
    static final class Named { long id; Txt name; }
    static final class Category { long id; Txt name; List<Named> subs; }
    static final class ItemUnit { long id; double price, discount; Txt desc; }
    static final class Ad { long id; String type, url; Txt name; int everyDays; }
    static final class Section { String type, sort; int order; long category; boolean offersOnly; Txt name; }
    static final class Bank { long id; Txt bank; String holder, number, iban; }
    static final class Slot { long id; String from, to; }
    static final class Coupon { String code; double percent, max, amount, minOrder; }

    static final class Item {
        long id, sub;
        Txt name, desc;
        double rate;
        int rateCount, sold;
        int expireDays;
        List<ItemUnit> units;
        boolean soldOut;
    }

    // ---- state ----
    static final class User {
        final String token;
        final long id;
        boolean guest;
        String udid, mobile = "", intro = "", name = "", email = "", gender = "", dob = "";
        String photo, customerType, registrationId, stcOtp;
        double points;
        final List<Address> addresses = new ArrayList<>();
        final Set<Long> favourites = new LinkedHashSet<>();
        final List<Line> cart = new ArrayList<>();
        final List<Search> history = new ArrayList<>();
        Checkout checkout = new Checkout();

        User(String token, long id) {
            this.token = token;
            this.id = id;
        }
    }

    static final class Address { long id; String title, full; double lat, lng; }
    static final class Line { long detailId, unitId; Item item; int count; }
    static final class Search { long id; String text; }

    /** The order being checked out: what the checkout screens chose so far. */
    static final class Checkout {
        String ref, addressName, date, notes, coupon, notFound;
        Long addressId, slotId;
        boolean now, usePoints;
        long paymentWay;
    }

    static final class Order {
        long id, paymentWay;
        User user;
        int status, itemCount;
        String date, day, from, to, address, notes, notFound, complaint, cancelReason;
        Bill bill;
        final List<Line> lines = new ArrayList<>();
    }

    /** What an order costs; points are what the wallet pays. */
    static final class Bill { double price, delivery, discount, tax, points, total; int count; }

    final String host;
    final Seed seed;
    final Map<Long, Item> items = new LinkedHashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), sent = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Map<String, Double>> ratings = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    long nextId = 1000;

    Store(String host) throws IOException {
        this.host = host;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        }
        for (Item it : seed.items) items.put(it.id, it);
    }

    // ---- JSON answers ----

    /** A JSON object of key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonObject status(boolean success, String text) {
        return obj("status", obj("success", success, "otherTxt", text, "showMessage", !text.isEmpty()));
    }

    String msg(Req r, String key, Object... args) {
        return String.format(seed.messages.get(key).in(r.lang), args);
    }

    /** A success answer with a message and the given extra pairs (e.g. "result", ...). */
    JsonObject ok(Req r, String key, Object... more) {
        JsonObject o = obj(more);
        o.add("status", status(true, key == null ? "" : msg(r, key)).get("status"));
        return o;
    }

    JsonObject fail(Req r, String key, Object... args) {
        return status(false, msg(r, key, args));
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    String money(Req r, double v) {
        return (v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v)) + " " + seed.currency.in(r.lang);
    }

    // ---- files: seed photos are tiny solid PNGs, profile photos are the uploaded bytes ----

    String url(String name) {
        return host + "/files/" + name;
    }

    byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        if (!name.endsWith(".png")) return null;
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- users ----

    User newUser() {
        String token;
        do {
            token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        } while (users.containsKey(token));
        User u = new User(token, ++nextId);
        users.put(token, u);
        return u;
    }

    String newCode(String number, int digits) {
        String code = String.valueOf((int) Math.pow(10, digits - 1) + RANDOM.nextInt(9 * (int) Math.pow(10, digits - 1)));
        codes.put(number, code);
        sent.remove(number);
        sent.put(number, code);
        return code;
    }

    String lastCode(String mobile) {
        String found = null;
        for (Map.Entry<String, String> e : sent.entrySet()) {
            if (e.getKey().equals(mobile) || e.getKey().endsWith(mobile)) found = e.getValue();
        }
        return found;
    }

    // ---- items ----

    static double finalPrice(ItemUnit unit) {
        return round(unit.price * (100 - unit.discount) / 100);
    }

    ItemUnit unit(Item it, long unitId) {
        for (ItemUnit unit : it.units) if (unit.id == unitId) return unit;
        return null;
    }

    Line line(User u, long itemId) {
        for (Line l : u.cart) if (l.item.id == itemId) return l;
        return null;
    }

    double[] rating(Item it) {
        Map<String, Double> given = ratings.getOrDefault(it.id, Map.of());
        double sum = it.rate * it.rateCount;
        for (double v : given.values()) sum += v;
        int count = it.rateCount + given.size();
        return new double[]{count == 0 ? 0 : Math.round(sum / count * 10) / 10.0, count};
    }

    JsonObject unitJson(Req r, Item it, ItemUnit unit) {
        return obj("unit_id", unit.id, "unit_name", seed.units.get(String.valueOf(unit.id)).in(r.lang),
                "description", (unit.desc == null ? it.desc : unit.desc).in(r.lang),
                "price", unit.price, "final_price", finalPrice(unit), "has_offer", unit.discount > 0,
                "discount_rate", unit.discount);
    }

    /** An item as the app's HomeSectionItemModel reads it, with the user's cart line and favourite. */
    JsonObject item(Req r, Item it) {
        Line line = r.user == null ? null : line(r.user, it.id);
        ItemUnit unit = line != null ? unit(it, line.unitId) : it.units.get(0);
        Double given = r.user == null ? null : ratings.getOrDefault(it.id, Map.of()).get(r.user.token);
        double[] rating = rating(it);
        return obj("id", it.id, "name", it.name.in(r.lang), "photo", url("item_" + it.id + ".png"),
                "description", it.desc.in(r.lang), "expire_date", now().toLocalDate().plusDays(it.expireDays).toString(), "sold_out", it.soldOut,
                "units", it.units.stream().map(u -> unitJson(r, it, u)).collect(Collectors.toList()),
                "unit_id", unit.id, "unit_name", seed.units.get(String.valueOf(unit.id)).in(r.lang),
                "price", unit.price, "final_price", finalPrice(unit), "has_offer", unit.discount > 0,
                "is_offer", unit.discount > 0 ? 1 : 0, "discount_rate", unit.discount,
                "discount_value", round(unit.price - finalPrice(unit)), "currency", seed.currency.in(r.lang),
                "rate", rating[0], "rateCounts", (int) rating[1], "user_rate", given == null ? "0" : String.valueOf(given),
                "isFavourite", r.user != null && r.user.favourites.contains(it.id),
                "added_to_cart", line != null, "itemCount", line == null ? 0 : line.count,
                "addedUnitId", line == null ? null : line.unitId, "detail_id", line == null ? null : line.detailId);
    }

    List<JsonObject> items(Req r, List<Item> list) {
        return list.stream().map(it -> item(r, it)).collect(Collectors.toList());
    }

    long categoryOf(Item it) {
        return it.sub / 10;
    }

    /** Orders items by one of the app's sort keys: price_asc, price_desc, most_sell, promotion. */
    List<Item> sort(List<Item> list, String sort) {
        Comparator<Item> by = switch (sort) {
            case "price_asc" -> Comparator.comparingDouble(it -> finalPrice(it.units.get(0)));
            case "price_desc" -> Comparator.comparingDouble((Item it) -> finalPrice(it.units.get(0))).reversed();
            case "most_sell" -> Comparator.comparingInt((Item it) -> it.sold).reversed();
            case "promotion" -> Comparator.comparingDouble((Item it) ->
                    it.units.stream().mapToDouble(u -> u.discount).max().orElse(0)).reversed();
            default -> Comparator.comparingLong(it -> it.id);
        };
        List<Item> sorted = new ArrayList<>(list);
        sorted.sort(by);
        return sorted;
    }

    /** One page of a list (page from 1) and the app's pagination object for it. */
    <T> Object[] page(Req r, List<T> list) {
        int per = (int) Math.max(1, r.num("pagingCount", 20));
        int pages = Math.max(1, (list.size() + per - 1) / per);
        int page = (int) Math.max(1, r.num("page", 1));
        List<T> part = list.subList(Math.min(list.size(), (page - 1) * per), Math.min(list.size(), page * per));
        JsonObject pagination = obj("i_current_page", page, "i_per_page", per, "i_total_objects", list.size(),
                "i_total_pages", pages, "i_items_on_page", part.size());
        return new Object[]{part, pagination};
    }

    // ---- cart and bill ----

    /** Cart totals as the app's cart answers carry them. */
    JsonObject cartTotals(User u) {
        Bill b = bill(u);
        return obj("total_price", b.price, "item_count", b.count);
    }

    Coupon coupon(String code) {
        for (Coupon c : seed.coupons) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    Bill bill(User u) {
        Settings s = seed.settings;
        Checkout co = u.checkout;
        Bill b = new Bill();
        for (Line l : u.cart) {
            b.price += finalPrice(unit(l.item, l.unitId)) * l.count;
            b.count += l.count;
        }
        b.price = round(b.price);
        b.delivery = b.count == 0 || b.price >= s.minFreeDeliveryPrice ? 0 : s.deliveryPrice;
        if (co.now && b.count > 0) b.delivery += s.nowPrice;
        Coupon c = co.coupon == null ? null : coupon(co.coupon);
        if (c != null && b.price >= c.minOrder) {
            b.discount = round(c.amount > 0 ? Math.min(c.amount, b.price) : Math.min(b.price * c.percent / 100, c.max));
        }
        b.tax = round((b.price - b.discount + b.delivery) * s.taxRate);
        b.total = round(b.price - b.discount + b.delivery + b.tax);
        if (co.usePoints) b.points = round(Math.min(u.points, b.total));
        b.total = round(b.total - b.points);
        return b;
    }

    /** The bill as the app's receipt (GetRecipeRequestResult) reads it. */
    JsonObject receipt(Req r, User u) {
        Bill b = bill(u);
        return obj("price", b.price, "deliveryPrice", b.delivery, "couponDiscount", b.discount, "tax", b.tax,
                "totalPrice", b.total, "currency", seed.currency.in(r.lang),
                "toUsePoints", u.checkout.usePoints ? b.points : null);
    }

    // ---- delivery area and slots ----

    Area area(double lat, double lng) {
        for (Area a : seed.areas) {
            double dLat = Math.toRadians(lat - a.lat), dLng = Math.toRadians(lng - a.lng);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(a.lat)) * Math.pow(Math.sin(dLng / 2), 2);
            if (2 * 6371 * Math.asin(Math.sqrt(h)) <= a.radiusKm) return a;
        }
        return null;
    }

    static LocalDateTime now() {
        return LocalDateTime.now(ZONE);
    }

    /** Whether a slot can still be booked on a day: a slot of today only while it has not begun. */
    static boolean open(Slot slot, LocalDate day) {
        LocalDateTime now = now();
        return day.isAfter(now.toLocalDate()) || (day.equals(now.toLocalDate()) && LocalTime.parse(slot.from).isAfter(now.toLocalTime()));
    }

    /** The next slot that can be booked, with its day. */
    Object[] nextSlot() {
        for (LocalDate day = now().toLocalDate(); ; day = day.plusDays(1)) {
            for (Slot slot : seed.timeSlots) if (open(slot, day)) return new Object[]{slot, day};
        }
    }

    String nextSlotText(Req r) {
        Object[] next = nextSlot();
        Slot slot = (Slot) next[0];
        boolean today = next[1].equals(now().toLocalDate());
        return msg(r, today ? "today" : "tomorrow") + " " + slot.from + " - " + slot.to;
    }

    Slot slot(long id) {
        for (Slot s : seed.timeSlots) if (s.id == id) return s;
        return null;
    }
}
