/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the server itself. One
 * loopback HTTP server answers the hosts the app talks to, on one port:
 *   http://127.0.0.1:<port>/webservice_v10/v1/   the main REST base (ApiService's relative paths)
 *   http://127.0.0.1:<port>/                     the "java server" (paths that start with '/')
 *   http://127.0.0.1:<port>/v1/                  the broadcast host (trust/broadcast/...)
 *   http://127.0.0.1:<port>/trust-ad-media/      S3 for the ad videos (S3StandIn, path-style)
 * Its state lives in memory, seeded from stubs/backend/data.json.
 */
package com.gallarex.stub.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Path of the main REST base. */
    static final String API = "/webservice_v10/v1/";
    /** Path of the broadcast host's base. */
    static final String BROADCAST = "/v1/";
    /** Path under which stored images are served (Image_Path). */
    static final String IMAGES = "/images/";
    /** Backend-staff commands (provider approval, the OTP mailbox). */
    static final String ADMIN = "/admin/";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;

    private BackendServer(HttpServer http, ExecutorService executor, Store store) {
        this.http = http;
        this.executor = executor;
        this.store = store;
    }

    /**
     * Starts a server on 127.0.0.1 with the default seed file. Port 0 takes a free port.
     */
    public static BackendServer start(int port) throws IOException {
        return start(port, dataFile());
    }

    /** Starts a server on 127.0.0.1 seeded from the given file. Port 0 takes a free port. */
    public static BackendServer start(int port, Path data) throws IOException {
        Store store;
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            store = Store.load(reader);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";

        Router router = new Router(store);
        new AccountHandlers(store).register(router);
        new BrowseHandlers(store).register(router);
        new ProfileHandlers(store).register(router);
        new JavaServerHandlers(store).register(router);
        new AdminHandlers(store).register(router);
        new MarketHandlers(store).register(router);
        new ToolsHandlers(store).register(router, http);

        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", router);
        http.setExecutor(executor);
        http.start();
        return new BackendServer(http, executor, store);
    }

    /**
     * The seed file: the system property gallarex.backend.data, else stubs/backend/data.json under
     * the working directory, else the one beside the compiled classes' project (target/test-classes).
     */
    static Path dataFile() {
        String property = System.getProperty("gallarex.backend.data");
        if (property != null)
            return Paths.get(property);
        Path relative = Paths.get("stubs", "backend", "data.json");
        if (Files.exists(relative))
            return relative;
        try {
            Path classes = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path project = classes.getParent() == null ? null : classes.getParent().getParent();
            if (project != null && Files.exists(project.resolve(relative)))
                return project.resolve(relative);
        } catch (URISyntaxException | SecurityException ignored) {
        }
        return relative;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The main REST base URL (for the system property gallarex.api.url). */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    /** The broadcast host's base URL (for the system property gallarex.broadcast.url). */
    public String broadcastUrl() {
        return "http://127.0.0.1:" + port() + BROADCAST;
    }

    /** The java server's URL, as getAppVersion and the category lists hand it to the app. */
    public String javaServerUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Points the app at this server: sets gallarex.api.url, gallarex.broadcast.url and
     * gallarex.s3.url (the S3 stand-in's endpoint).
     */
    public BackendServer pointAppHere() {
        System.setProperty("gallarex.api.url", apiUrl());
        System.setProperty("gallarex.broadcast.url", broadcastUrl());
        System.setProperty("gallarex.s3.url", "http://127.0.0.1:" + port());
        return this;
    }

    /**
     * The backend staff approve a provider (same as POST /admin/approve/{userId}). Returns false
     * when there is no provider with that id.
     */
    public boolean approveProvider(String userId) {
        synchronized (store) {
            return AdminHandlers.approve(store, store.user(userId));
        }
    }

    /**
     * The last OTP the backend issued for a mobile number or email (what it would have sent by
     * SMS or mail), or "" (same as GET /admin/otp/{mobileOrEmail}).
     */
    public String lastOtp(String mobileOrEmail) {
        synchronized (store) {
            return store.otp(mobileOrEmail);
        }
    }

    /**
     * The push (FCM) token the user's last login or sign-up carried, where the backend would send
     * that user's pushes, or "" when there is no user with that mobile number.
     */
    public String pushToken(String mobile) {
        synchronized (store) {
            Records.User u = store.userByPhone(mobile);
            return u == null ? "" : u.fcmToken;
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone: port from the first argument (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("Stand-in backend running (seed " + dataFile().toAbsolutePath() + ")");
        System.out.println("  gallarex.api.url       = " + server.apiUrl());
        System.out.println("  gallarex.broadcast.url = " + server.broadcastUrl());
        System.out.println("  java server            = " + server.javaServerUrl());
        System.out.println("  approve a provider     : curl -X POST " + server.javaServerUrl() + "admin/approve/<userId>");
    }
}
