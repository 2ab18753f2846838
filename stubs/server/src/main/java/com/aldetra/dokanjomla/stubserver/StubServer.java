/*
 * A stand-in for the app's backend, which can't be had here. It serves every path under
 * /public/api/v1.0/ that the app calls, with the JSON shapes of the app's data/gson classes, from
 * the seed data in seed.json and the state it keeps in memory (users and tokens, verification
 * codes, carts, favourites, addresses, orders, search history, ratings). It stands in for the SMS
 * gateway too: codes are written to its own output. Plain JDK HTTP server and Gson.
 *
 * From tests: StubServer server = StubServer.start(0); ... server.baseUrl(); ... server.stop();
 * As a program: java ... com.aldetra.dokanjomla.stubserver.StubServer [port]
 */
package com.aldetra.dokanjomla.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StubServer {
    static final String API = "/public/api/v1.0/";

    /** One path of the API: answers a request with the JSON body to send. */
    interface Route {
        JsonObject answer(Req r) throws IOException;
    }

    /** Thrown by a route to answer with another HTTP code than 200. */
    static final class Reply extends RuntimeException {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        new UserApi(this);
        new CatalogApi(this);
        new CartApi(this);
        new AddressApi(this);
        new OrderApi(this);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port, 0 for a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The value for the app's BASE_URL, e.g. http://127.0.0.1:41234/public/api/v1.0/ */
    public String baseUrl() {
        return store.host + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code "sent by SMS" to a mobile (with or without its country intro), or null. */
    public String lastVerificationCode(String mobile) {
        synchronized (store) {
            return store.lastCode(mobile);
        }
    }

    /** Moves a placed order on, as the shop's staff would (1 received ... 6 delivered). */
    public void setOrderStatus(long orderId, int status) {
        synchronized (store) {
            store.orders.get(orderId).status = status;
        }
    }

    /** The notification token last sent for a signed-in user (by user token), or null. */
    public String registrationId(String userToken) {
        synchronized (store) {
            return store.users.get(userToken).registrationId;
        }
    }

    /** Serves only the first tutorial pages, as a shop with fewer of them would; closing serves them all again. */
    public AutoCloseable keepTutorials(int count) {
        List<Store.Tutorial> all;
        synchronized (store) {
            all = store.seed.tutorials;
            store.seed.tutorials = new ArrayList<>(all.subList(0, count));
        }
        return () -> {
            synchronized (store) {
                store.seed.tutorials = all;
            }
        };
    }

    /** Adds numbered copies of a seed item (new ids) to the catalogue, for long lists; closing takes them out. */
    public AutoCloseable addCopies(long itemId, int copies) {
        List<Store.Item> added = new ArrayList<>();
        synchronized (store) {
            for (int i = 1; i <= copies; i++) {
                Store.Item copy = Store.GSON.fromJson(Store.GSON.toJson(store.items.get(itemId)), Store.Item.class);
                copy.id = ++store.nextId;
                copy.name.ar += " " + i;
                copy.name.en += " " + i;
                added.add(copy);
                store.items.put(copy.id, copy);
            }
            store.seed.items.addAll(added);
        }
        return () -> {
            synchronized (store) {
                store.seed.items.removeAll(added);
                added.forEach(it -> store.items.remove(it.id));
            }
        };
    }

    /** Registers a path; open paths need no user token. A path ending in "*" takes one more segment. */
    void on(String path, boolean isOpen, Route route) {
        routes.put(path, route);
        if (isOpen) open.add(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.file(path.substring(7));
                }
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            String p = path.startsWith(API) ? path.substring(API.length()) : path;
            String key = p, tail = null;
            if (!routes.containsKey(p) && p.contains("/")) {
                key = p.substring(0, p.lastIndexOf('/') + 1) + "*";
                tail = p.substring(p.lastIndexOf('/') + 1);
            }
            Route route = routes.get(key);
            int code = 200;
            JsonObject body;
            synchronized (store) {
                try {
                    Req r = new Req(ex, tail, store);
                    if (route == null || !path.startsWith(API)) {
                        code = 404;
                        body = Store.status(false, "Not found: " + path);
                    } else if (r.user == null && !open.contains(key)) {
                        code = 401;
                        body = store.fail(r, "login");
                    } else {
                        body = route.answer(r);
                    }
                } catch (Reply reply) {
                    code = reply.code;
                    body = reply.body;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = 500;
                    body = Store.status(false, String.valueOf(e));
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, code, Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
