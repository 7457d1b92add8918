/*
 * Part of the stand-in for the app's REST backend (which can't be had here): maps method + path to
 * a handler, checks the Authorization header against the route's access level, and runs the
 * handler while holding the store's lock.
 */
package com.gallarex.stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class Router implements HttpHandler {

    /** Who may call a route. */
    enum Access {
        /** Anyone; the Authorization header is not looked at. */
        PUBLIC,
        /** An empty header, GUEST_API_KEY or a live token; any other value gets 401. */
        GUEST,
        /** A live token only; anything else gets 401. */
        USER
    }

    interface Handler {
        Http.Reply handle(Http.Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.access = access;
            this.handler = handler;
        }

        /** Matches a decoded path split at '/', filling the request's path parameters. */
        boolean matches(String[] path, Http.Request request) {
            if (path.length != segments.length)
                return false;
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (!(s.startsWith("{") && s.endsWith("}")) && !s.equals(path[i]))
                    return false;
            }
            for (int i = 0; i < path.length; i++)
                if (segments[i].startsWith("{"))
                    request.params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
            return true;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Router(Store store) {
        this.store = store;
    }

    void get(String pattern, Access access, Handler handler) {
        routes.add(new Route("GET", pattern, access, handler));
    }

    void post(String pattern, Access access, Handler handler) {
        routes.add(new Route("POST", pattern, access, handler));
    }

    void put(String pattern, Access access, Handler handler) {
        routes.add(new Route("PUT", pattern, access, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            Http.Request request = new Http.Request(exchange.getRequestMethod(), rawPath,
                    Http.parseQuery(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            reply = dispatch(request);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Http.json(500, Http.status(false, "Server error: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Http.Reply dispatch(Http.Request request) throws Exception {
        String[] rawSegments = request.path.split("/", -1);
        String[] path = new String[rawSegments.length];
        for (int i = 0; i < rawSegments.length; i++)
            path[i] = Http.decodeSegment(rawSegments[i]);

        if (request.method.equals("GET") && path.length == 3 && ("/" + path[1] + "/").equals(BackendServer.IMAGES))
            return image(path[2]);

        boolean pathKnown = false;
        for (Route route : routes) {
            request.params.clear();
            if (!route.matches(path, request))
                continue;
            pathKnown = true;
            if (!route.method.equals(request.method))
                continue;
            synchronized (store) {
                request.user = store.userForToken(request.authorization);
                if (!allowed(route.access, request))
                    return Http.json(401, Http.status(false, "Unauthorized: please log in again"));
                return route.handler.handle(request);
            }
        }
        if (pathKnown)
            return Http.json(405, Http.status(false, "Method not allowed: " + request.method + " " + request.path));
        return Http.json(404, Http.status(false, "Unknown endpoint: " + request.method + " " + request.path));
    }

    private static boolean allowed(Access access, Http.Request request) {
        switch (access) {
            case PUBLIC:
                return true;
            case GUEST:
                return request.user != null || request.authorization.isEmpty()
                        || request.authorization.equals(Store.GUEST_KEY);
            default:
                return request.user != null;
        }
    }

    private Http.Reply image(String name) {
        byte[] bytes;
        synchronized (store) {
            bytes = store.images.get(name);
        }
        if (bytes == null)
            return Http.text(404, "No such image: " + name);
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp"
                : lower.endsWith(".mp4") ? "video/mp4"
                : "image/jpeg";
        return new Http.Reply(200, type, bytes);
    }
}
