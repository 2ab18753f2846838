// Part of the stand-in for the app's backend, which can't be had here (see StubServer).
package com.aldetra.dokanjomla.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import static com.aldetra.dokanjomla.stubserver.Store.obj;

/** Sign-in (SMS code, guest), profile and photo, and the open lists: countries, tutorials, settings. */
final class UserApi {
    private final Store store;

    UserApi(StubServer server) {
        store = server.store;
        server.on("getCountries", true, r -> store.ok(r, null, "result", store.seed.countries.stream().map(c ->
                obj("id", c.id, "name", c.name.in(r.lang), "intro", c.intro, "flag", store.url(c.flag + ".png")))
                .collect(Collectors.toList())));
        server.on("tutorials", true, r -> store.ok(r, null, "result", store.seed.tutorials.stream().map(t ->
                obj("pic", store.url("tutorial_" + store.seed.tutorials.indexOf(t) + ".png"),
                        "title", t.title.in(r.lang), "content", t.content.in(r.lang))).collect(Collectors.toList())));
        server.on("getSettings", false, r -> store.ok(r, null, "result", obj("whatsapp", store.seed.settings.whatsapp)));
        server.on("user/sendVerificationCode", true, this::sendCode);
        server.on("user/login", true, this::login);
        server.on("user/guestLogin", true, this::guestLogin);
        server.on("user/getProfile", false, r -> store.ok(r, null, "result", profile(r)));
        server.on("user/editProfile", false, this::editProfile);
        server.on("user/editProfileImage", false, this::editPhoto);
        server.on("notifications/updateRegistrationId", false, r -> {
            r.user.registrationId = r.get("registrationId");
            return store.ok(r, "done");
        });
    }

    /** "+966" and "0501234567" give "+966501234567"; null when the mobile is not 8 to 10 digits. */
    private static String number(Req r) {
        String mobile = r.get("mobile").replaceFirst("^0+", "");
        String intro = r.get("mobile_intro").replace("+", "");
        return mobile.matches("\\d{8,10}") && intro.matches("\\d{1,4}") ? "+" + intro + mobile : null;
    }

    private JsonObject sendCode(Req r) {
        String number = number(r);
        if (number == null) return store.fail(r, "mobile");
        String code = store.newCode(number, 4);
        System.out.println("[stub-server] SMS to " + number + ": your verification code is " + code);
        String text = store.msg(r, "codeSent", number);
        return store.ok(r, null, "result", obj("msg", text));
    }

    private JsonObject login(Req r) {
        String number = number(r);
        if (number == null) return store.fail(r, "mobile");
        String code = store.codes.get(number);
        if (code == null || !code.equals(r.get("verification_code"))) return store.fail(r, "wrongCode");
        store.codes.remove(number);
        Store.User user = null;
        for (Store.User u : store.users.values()) if (!u.guest && number.equals(u.intro + u.mobile)) user = u;
        if (user == null) {
            user = store.newUser();
            user.intro = "+" + r.get("mobile_intro").replace("+", "");
            user.mobile = number.substring(user.intro.length());
            user.points = store.seed.settings.welcomePoints;
        }
        user.customerType = r.get("customer_type");
        return store.ok(r, "welcome", "result", obj("token", user.token));
    }

    private JsonObject guestLogin(Req r) {
        String udid = r.get("udid");
        Store.User guest = null;
        for (Store.User u : store.users.values()) if (u.guest && udid.equals(u.udid)) guest = u;
        boolean isNew = guest == null;
        if (isNew) {
            guest = store.newUser();
            guest.guest = true;
            guest.udid = udid;
        }
        Store.Ad ad = store.seed.guestAd;
        return store.ok(r, null, "result", obj("token", guest.token, "is_new", isNew ? 1 : 0, "show_adv", isNew ? 1 : 0,
                "adv", obj("id", ad.id, "name", ad.name.in(r.lang), "adv_picture_url", store.url("ad_" + ad.id + ".png"),
                        "status", 1, "show_every_days", ad.everyDays, "is_main", 1)));
    }

    private JsonObject profile(Req r) {
        Store.User u = r.user;
        Store.Country country = null;
        for (Store.Country c : store.seed.countries) if (u.intro.equals("+" + c.intro)) country = c;
        // A gender never chosen is left out: the app takes any other value than "male" for "female".
        return obj("name", u.name, "mobile", u.mobile, "mobile_intro", u.intro, "birthday", u.dob,
                "gender", u.gender.isEmpty() ? null : u.gender,
                "points", u.points, "email", u.email, "profile_image", u.photo,
                "country_name", country == null ? null : country.name.in(r.lang),
                "country_flag", country == null ? null : store.url(country.flag + ".png"));
    }

    private JsonObject editProfile(Req r) {
        String email = r.get("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return store.fail(r, "email");
        r.user.name = r.get("name");
        r.user.gender = r.get("gender");
        r.user.dob = r.get("DOB");
        r.user.email = email;
        return store.ok(r, "profileSaved", "result", profile(r));
    }

    /** Ion's multipart upload: keeps the bytes of the part "image" and serves them at a new URL. */
    private JsonObject editPhoto(Req r) {
        int b = r.contentType.indexOf("boundary=");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int part = b < 0 ? -1 : body.indexOf("name=\"image\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        if (start < 0) return store.fail(r, "noPhoto");
        String boundary = r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        int end = body.indexOf("\r\n--" + boundary, start + 4);
        byte[] bytes = body.substring(start + 4, end < 0 ? body.length() : end).getBytes(StandardCharsets.ISO_8859_1);
        if (bytes.length == 0) return store.fail(r, "noPhoto");
        boolean png = body.substring(part, start).contains("image/png");
        String name = "user_" + r.user.id + "_" + (++store.nextId) + (png ? ".png" : ".jpg");
        store.uploads.put(name, bytes);
        r.user.photo = store.url(name);
        return store.ok(r, "photoSaved", "result", obj("profile_image", r.user.photo));
    }
}
