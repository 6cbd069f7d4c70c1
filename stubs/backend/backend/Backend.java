/*
 * Backend stand-in: a small working replacement for the event platform's REST API, which can't be
 * had here. It serves, on 127.0.0.1 and a port chosen at start, the paths under /api/ that the
 * app's Retrofit services (data/api/service) name, answering in the ApiResult envelope from its
 * own state in memory (Store), seeded from stubs/backend/seed.json and changed by the app's calls.
 * Not the maker's server: only what the app's calls need.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** What an endpoint does: reads the request and the store, answers the ReturnValue. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** An answer that is sent as it is, without the ApiResult envelope. */
    public static final class Raw {
        final JsonElement body;

        public Raw(JsonElement body) {
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final String SEED = "stubs/backend/seed.json";

    private final Map<String, Handler> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Boolean> open = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Store store;
    final Files files = new Files();
    private HttpServer server;
    private HttpsServer storage;

    public Backend(Store store) {
        this.store = store;
        AuthApi.register(this);
        SeminarApi.register(this);
        HomeApi.register(this);
        FeedApi.register(this);
        MessageApi.register(this);
        PeopleApi.register(this);
        ReservationApi.register(this);
        SessionApi.register(this);
        GroupsApi.register(this);
        CompeteApi.register(this);
        LeadApi.register(this);
        CustomerApi.register(this);
        ContentApi.register(this);
        MoreApi.register(this);
        MediaApi.register(this);
    }

    /** Starts on a free port with the seed data. */
    public static Backend start() {
        return start(0, new File(SEED));
    }

    public static Backend start(int port, File seed) {
        Backend backend = new Backend(Store.load(seed));
        backend.listen(port);
        return backend;
    }

    public Store store() {
        return store;
    }

    /** The stand-in single sign-on page (see Sso). */
    public String ssoUrl() {
        return baseUrl().replaceFirst("/api/$", Sso.PATH);
    }

    /** The base URL the app's Retrofit services are built on, ending in /api/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
        if (storage != null) storage.stop(0);
    }

    /**
     * Starts the file storage stand-in (see Files.put), which its client reaches over HTTPS only:
     * on a free port, with a key and certificate for 127.0.0.1 made by the JDK's keytool into
     * [keystore] (password "stand-in"), which the client's trust store setting names. Gives the port.
     */
    public int startStorage(File keystore) {
        try {
            keystore.delete();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "storage", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "2", "-storetype", "PKCS12", "-keystore", keystore.getPath(),
                    "-storepass", "stand-in", "-keypass", "stand-in").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                keys.load(in, "stand-in".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stand-in".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            storage = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            storage.setHttpsConfigurator(new HttpsConfigurator(tls));
            storage.createContext("/" + Files.BUCKET + "/", files::put);
            storage.setExecutor(server.getExecutor());
            storage.start();
            return storage.getAddress().getPort();
        } catch (IOException | InterruptedException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path that needs a logged-in user. */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A path that answers without a token (login, registration, password help). */
    void open(String path, Handler handler) {
        routes.put(path, handler);
        open.put(path, true);
    }

    private void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/api/", this::serve);
        server.createContext("/files/", files::serve);
        server.createContext(Slides.PATH, new Slides(store)::serve);
        server.createContext(Sso.PATH, new Sso(store)::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        int status = 200;
        JsonElement body;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                throw new ApiError(404, "EntityNotFound", "No such method: " + path);
            }
            Req req = Req.parse(exchange);
            Object result;
            synchronized (store) {
                req.user = store.userByToken(req.token);
                if (req.user == null && req.refreshToken != null) {
                    req.token = req.refreshToken;
                    req.user = store.userByToken(req.token);
                }
                if (!open.containsKey(path) && req.user == null) {
                    throw ApiError.unauthorized();
                }
                result = handler.handle(req);
            }
            body = result instanceof Raw ? ((Raw) result).body : envelope(GSON.toJsonTree(result), 0, "Success", null);
        } catch (ApiError e) {
            status = e.status;
            body = envelope(JsonNull.INSTANCE, e.code, e.codeName, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = envelope(JsonNull.INSTANCE, 100, "Exception", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(JsonElement value, int code, String codeName, String error) {
        JsonObject o = new JsonObject();
        o.add("ReturnValue", value);
        o.addProperty("ResultCode", code);
        o.addProperty("ResultCodeName", codeName);
        o.addProperty("ErrorMessage", error);
        o.addProperty("TimeToLive", 0);
        return o;
    }

    /** Starts the stand-in alone: {@code java -cp <test class path> backend.Backend [port] [seed.json]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = start(port, new File(args.length > 1 ? args[1] : SEED));
        backend.store().mailListener = mail -> System.out.println("mail: " + mail);
        System.out.println(backend.baseUrl());
        System.out.println("sign-on page: " + backend.ssoUrl());
        Thread.currentThread().join();
    }
}
