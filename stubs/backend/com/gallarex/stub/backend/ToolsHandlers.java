/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the app's tools and
 * extras. Registers any delivery / any trip, broadcasts and treasures, the user's ads, the java
 * server's category subscriptions, and the S3 stand-in for ad videos (its own path on the server).
 */
package com.gallarex.stub.backend;

import com.sun.net.httpserver.HttpServer;

final class ToolsHandlers {

    private final Store store;

    ToolsHandlers(Store store) {
        this.store = store;
        store.tools.seed(store);
    }

    void register(Router r, HttpServer http) {
        new DeliveryHandlers(store).register(r);
        new BroadcastHandlers(store).register(r);
        new AdHandlers(store).register(r);
        new SubscriptionHandlers(store).register(r);
        http.createContext(S3StandIn.PATH, new S3StandIn(store));
    }
}
