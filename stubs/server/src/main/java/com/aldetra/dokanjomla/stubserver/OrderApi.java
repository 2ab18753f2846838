// Part of the stand-in for the app's backend, which can't be had here (see StubServer).
package com.aldetra.dokanjomla.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.aldetra.dokanjomla.stubserver.Store.obj;

/** The checkout (address, time, payment, notes, coupon, receipt, STC), placed orders and their after-life. */
final class OrderApi {
    private static final long CARD = 2, STC = 4;
    private final Store store;

    OrderApi(StubServer server) {
        store = server.store;
        server.on("order/getOrderInfo", false, this::info);
        server.on("order/getOrderInfoV2", false, this::info);
        server.on("order/getReceipt", false, r -> store.ok(r, null, "result", store.receipt(r, r.user)));
        server.on("order/updateAddress", false, r -> {
            long id = r.num("addressId", -1);
            if (r.user.addresses.stream().noneMatch(a -> a.id == id)) return store.fail(r, "noAddress");
            r.user.checkout.addressId = id;
            return store.ok(r, "done");
        });
        server.on("items/getAvailableTimes", false, this::times);
        server.on("order/addAvailableTime", false, this::addTime);
        server.on("order/getPaymentsWays", false, r -> store.ok(r, null, "current_points", r.user.points,
                "result", store.seed.paymentWays.stream().map(w -> obj("id", w.id, "name", w.name.in(r.lang),
                        "photo", store.url("payment_" + w.id + ".png"))).collect(Collectors.toList())));
        server.on("order/addPaymentWay", false, r -> {
            long id = r.num("paymentWayId", -1);
            if (store.seed.paymentWays.stream().noneMatch(w -> w.id == id)) return store.fail(r, "noPayment");
            r.user.checkout.paymentWay = id;
            r.user.checkout.usePoints = r.get("usePoints").equals("1") || r.get("usePoints").equals("true");
            return store.ok(r, "done");
        });
        server.on("order/addOrderNotes", false, r -> {
            r.user.checkout.notes = r.get("notes");
            return store.ok(r, "done");
        });
        server.on("order/addCoupon", false, this::coupon);
        server.on("getBankAccounts", false, r -> store.ok(r, null, "result", store.seed.bankAccounts.stream().map(b ->
                obj("id", b.id, "bankName", b.bank.in(r.lang), "accountName", b.holder, "accountNo", b.number, "iban", b.iban))
                .collect(Collectors.toList())));
        server.on("STC/paymentAuthorize", false, this::stc);
        server.on("order/placeOrder", false, this::place);
        server.on("order/placeOrderV2", false, this::place);
        server.on("order/getOrders", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Order o : store.orders.values()) if (o.user == r.user) list.add(order(r, o));
            Collections.reverse(list);
            return store.ok(r, null, "result", list);
        });
        server.on("order/*", false, r -> {
            Store.Order o = own(r, r.tail);
            return o == null ? store.fail(r, "noOrder") : store.ok(r, null, "result", order(r, o));
        });
        server.on("getComplaintTypes", false, r -> store.ok(r, null, "result", named(r, store.seed.complaintTypes)));
        server.on("getCancelOrderReasons", false, r -> store.ok(r, null, "result", named(r, store.seed.cancelReasons)));
        server.on("order/cancelOrder", false, this::cancel);
        server.on("order/sendComplaint", false, r -> {
            Store.Order o = own(r, r.get("orderId"));
            if (o == null) return store.fail(r, "noOrder");
            if (r.get("complaintId").isEmpty()) return store.fail(r, "noReason");
            o.complaint = r.get("complaintId") + ": " + r.get("text");
            return store.ok(r, "complaint");
        });
    }

    private List<JsonObject> named(Req r, List<Store.Named> list) {
        return list.stream().map(n -> obj("id", n.id, "name", n.name.in(r.lang))).collect(Collectors.toList());
    }

    private Store.Order own(Req r, String id) {
        Store.Order o = id != null && id.matches("\\d+") ? store.orders.get(Long.parseLong(id)) : null;
        return o != null && o.user == r.user ? o : null;
    }

    /** The address the order goes to: the one chosen, else the one named by the cart, else the last saved. */
    private Store.Address address(Store.User u) {
        Store.Address found = null;
        for (Store.Address a : u.addresses) {
            Long chosen = u.checkout.addressId;
            if (chosen != null ? a.id == chosen : found == null || a.full.equals(u.checkout.addressName)) found = a;
        }
        return found;
    }

    private String timeText(Req r, Store.Checkout co) {
        if (co.now) return store.seed.settings.nowText.in(r.lang);
        Store.Slot slot = co.slotId == null ? null : store.slot(co.slotId);
        return slot == null ? store.nextSlotText(r) : co.date + " " + slot.from + " - " + slot.to;
    }

    /** Order info for the checkout screens; the receipt carries a status only when there is nothing to order. */
    private JsonObject info(Req r) {
        Store.User u = r.user;
        Store.Checkout co = u.checkout;
        Store.Address a = address(u);
        JsonObject address = a != null ? obj("addressName", a.full, "lat", String.valueOf(a.lat), "long", String.valueOf(a.lng))
                : obj("addressName", co.addressName, "lat", r.headers.get("lat"), "long", r.headers.get("long"));
        Store.Bill bill = store.bill(u);
        JsonObject result = obj("orderInfo", co.ref, "address", address, "couponCode", co.coupon, "orderNotes", co.notes,
                "availableTimes", timeText(r, co), "usedPoints", co.usePoints ? bill.points : null,
                "paymentWay", co.paymentWay == 0 ? null : obj("id", co.paymentWay, "usePoints", co.usePoints));
        JsonObject receipt = u.cart.isEmpty() ? store.fail(r, "cartEmpty") : new JsonObject();
        receipt.add("result", store.receipt(r, u));
        return store.ok(r, null, "result", result, "receipt", receipt);
    }

    /** The day a date field names; the app's formats vary, so several are tried. */
    private static LocalDate day(String text) {
        StringBuilder ascii = new StringBuilder();
        for (char c : text.toCharArray()) ascii.append(c >= '٠' && c <= '٩' ? (char) ('0' + c - '٠') : c);
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "d MMM yyyy", "EEE, d MMM yyyy", "EEEE d MMMM yyyy"}) {
            try {
                return LocalDate.parse(ascii.toString().trim(), DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return Store.now().toLocalDate();
    }

    private JsonObject times(Req r) {
        if (store.area(r.dec("lat", Double.NaN), r.dec("long", Double.NaN)) == null) return store.fail(r, "outArea");
        LocalDate day = day(r.get("date"));
        if (day.isBefore(Store.now().toLocalDate())) return store.fail(r, "noTime");
        boolean today = day.equals(Store.now().toLocalDate());
        Store.Settings s = store.seed.settings;
        return store.ok(r, null, "result", obj("isNowTex", s.nowText.in(r.lang), "isNowPrice", s.nowPrice, "isActiveNowPrice", today,
                "data", store.seed.timeSlots.stream().map(slot -> obj("id", slot.id, "fromTime", slot.from, "toTime", slot.to,
                        "status", Store.open(slot, day))).collect(Collectors.toList())));
    }

    private JsonObject addTime(Req r) {
        Store.Checkout co = r.user.checkout;
        LocalDate day = day(r.get("orderDate"));
        if (r.get("isNow").equals("1")) {
            co.now = true;
            co.slotId = null;
            co.date = Store.now().toLocalDate().toString();
            return store.ok(r, "done");
        }
        Store.Slot slot = store.slot(r.num("availableTimeId", -1));
        if (slot == null || !Store.open(slot, day)) return store.fail(r, "noTime");
        co.now = false;
        co.slotId = slot.id;
        co.date = day.toString();
        return store.ok(r, "done");
    }

    private JsonObject coupon(Req r) {
        Store.Coupon c = store.coupon(r.get("couponCode"));
        if (c == null) return store.fail(r, "noCoupon");
        if (store.bill(r.user).price < c.minOrder) return store.fail(r, "couponMin", store.money(r, c.minOrder));
        r.user.checkout.coupon = c.code;
        return store.ok(r, "couponOk", "result", store.receipt(r, r.user));
    }

    /** STC Pay's authorisation: an OTP goes to the wallet's mobile (printed here) and places the order later. */
    private JsonObject stc(Req r) {
        if (r.user.guest) throw new StubServer.Reply(402, store.fail(r, "guest"));
        String mobile = r.get("mobile");
        if (!mobile.matches("966\\d{9}")) return store.fail(r, "mobile");
        r.user.stcOtp = store.newCode(mobile, 6);
        System.out.println("[stub-server] STC Pay OTP to " + mobile + ": " + r.user.stcOtp);
        return Store.status(true, store.msg(r, "otpSent", mobile));
    }

    private JsonObject place(Req r) {
        Store.User u = r.user;
        if (u.guest) throw new StubServer.Reply(402, store.fail(r, "guest"));
        Store.Settings s = store.seed.settings;
        if (u.cart.isEmpty()) return store.fail(r, "cartEmpty");
        Store.Bill bill = store.bill(u);
        if (bill.price < s.minOrderPrice) return store.fail(r, "minOrder", store.money(r, s.minOrderPrice));
        Store.Checkout co = u.checkout;
        long way = r.num("paymentWayId", co.paymentWay);
        if (store.seed.paymentWays.stream().noneMatch(w -> w.id == way)) return store.fail(r, "noPayment");
        if (way == STC && (u.stcOtp == null || !u.stcOtp.equals(r.get("otp")))) return store.fail(r, "wrongOtp");
        if (way == CARD && r.get("beldedor_payment_id").isEmpty()) return store.fail(r, "unpaid");
        Store.Order o = new Store.Order();
        o.id = ++store.nextId;
        o.user = u;
        o.status = 1;
        o.paymentWay = way;
        o.bill = bill;
        o.itemCount = bill.count;
        o.lines.addAll(u.cart);
        o.date = Store.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        Store.Slot slot = co.slotId == null ? null : store.slot(co.slotId);
        if (slot == null) {
            Object[] next = store.nextSlot();
            slot = (Store.Slot) next[0];
            o.day = next[1].toString();
        } else {
            o.day = co.date;
        }
        o.from = co.now ? o.date.substring(11) : slot.from;
        o.to = co.now ? Store.now().plusHours(1).format(DateTimeFormatter.ofPattern("HH:mm")) : slot.to;
        Store.Address a = address(u);
        o.address = a != null ? a.full : co.addressName;
        o.notes = co.notes;
        o.notFound = r.params.containsKey("item_not_found_action") ? r.get("item_not_found_action") : co.notFound;
        for (Store.Line l : u.cart) l.item.sold += l.count;
        u.points = Store.round(u.points - bill.points + bill.total * s.pointsPerOrder);
        u.cart.clear();
        u.checkout = new Store.Checkout();
        u.stcOtp = null;
        store.orders.put(o.id, o);
        return store.ok(r, "placed", "result", obj("orderId", o.id, "is_guest", false));
    }

    /** A placed order as GetOrderRequestResult reads it. */
    private JsonObject order(Req r, Store.Order o) {
        List<JsonObject> details = new ArrayList<>();
        for (Store.Line l : o.lines) {
            double price = Store.finalPrice(store.unit(l.item, l.unitId));
            details.add(obj("itemId", l.item.id, "itemName", l.item.name.in(r.lang), "itemPhoto", store.url("item_" + l.item.id + ".png"),
                    "unitName", store.seed.units.get(String.valueOf(l.unitId)).in(r.lang),
                    "price", price, "itemCount", l.count, "totalPrice", Store.round(price * l.count)));
        }
        Store.Bill b = o.bill;
        return obj("id", o.id, "status", o.status, "statusText", store.seed.orderStatuses.get(String.valueOf(o.status)).in(r.lang),
                "date", o.date, "deliveryDate", o.day, "fromTime", o.from, "toTime", o.to, "address", o.address, "notes", o.notes, "item_not_found_action", o.notFound,
                "driverPhone", o.status == 3 ? store.seed.settings.driverPhone : null,
                "currency", store.seed.currency.in(r.lang), "itemCount", o.itemCount, "price", b.price,
                "deliveryPrice", b.delivery, "tax", b.tax, "couponDiscount", b.discount, "usedPoints", b.points,
                "totalPrice", b.total, "details", details);
    }

    private JsonObject cancel(Req r) {
        Store.Order o = own(r, r.get("orderId"));
        if (o == null) return store.fail(r, "noOrder");
        if (o.status != 1 && o.status != 2) return store.fail(r, "noCancel");
        if (r.get("cancelReasonId").isEmpty()) return store.fail(r, "noReason");
        o.status = 5;
        o.cancelReason = r.get("cancelReasonId") + ": " + r.get("text");
        o.user.points = Math.max(0, Store.round(o.user.points + o.bill.points - o.bill.total * store.seed.settings.pointsPerOrder));
        for (Store.Line l : o.lines) l.item.sold -= l.count;
        return store.ok(r, "cancelled");
    }
}
