// Part of the stand-in for the app's backend, which can't be had here (see StubServer).
package com.aldetra.dokanjomla.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request as the routes read it: query and form fields in one map, the language from
 * Content-Language, the user from the bearer token, the raw body for multipart uploads.
 */
final class Req {
    final String method, tail, lang, contentType;
    final Map<String, String> params = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    final byte[] body;
    final Store.User user;

    Req(HttpExchange ex, String tail, Store store) throws IOException {
        this.method = ex.getRequestMethod();
        this.tail = tail == null ? null : URLDecoder.decode(tail, StandardCharsets.UTF_8);
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        String language = headers.getOrDefault("content-language", "ar");
        this.lang = language.startsWith("en") ? "en" : "ar";
        String type = headers.getOrDefault("content-type", "");
        this.contentType = type;
        this.body = ex.getRequestBody().readAllBytes();
        parse(ex.getRequestURI().getRawQuery());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
        String auth = headers.getOrDefault("authorization", "");
        this.user = auth.startsWith("Bearer ") ? store.users.get(auth.substring(7).trim()) : null;
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    /** The field's text, "" when it was not sent. */
    String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The field as a whole number, or the fallback when it is missing or not a number. */
    long num(String key, long fallback) {
        try {
            return Long.parseLong(get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    double dec(String key, double fallback) {
        try {
            return Double.parseDouble(get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
