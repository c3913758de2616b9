/*
 * Back-end stand-in (the real server can't be had here): a small HTTP server on 127.0.0.1 that
 * answers the app's form POSTs (action + request JSON) from an in-memory store, serves the
 * generated PDFs and the reCAPTCHA siteverify answer. Tests start it in-process; the plain Java
 * methods below are the test hooks. Run alone: java backend.BackendServer <port>.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService executor;
    final Api api = new Api();
    private final Gson gson = new Gson();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            log("listening on http://127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the base URL to point the app at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- test hooks (no HTTP)

    /** The last verification code sent by SMS to this E.164 number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return api.smsCodes.get(phone);
    }

    /** The code at the end of the last password-reset link e-mailed, or null. */
    public synchronized String lastResetCode() {
        return api.lastResetCode;
    }

    /** Moves an appointment to requested, scheduled, onMyWay, arrived, inProgress, finished, cancelled or declined. */
    public synchronized void setAppointmentStatus(long appointmentId, String status) {
        api.setStatus(appointmentId, status);
    }

    /** Verifies the test result of a finished test appointment, e.g. "negative". */
    public synchronized void setTestResult(long appointmentId, String result) {
        api.setTestResult(appointmentId, result);
    }

    /** Stalls the document generator (false: new downloads stay pending, without a link) or lets it work (true, the default). */
    public synchronized void setDownloadsReady(boolean ready) {
        api.downloadsReady = ready;
    }

    /**
     * Snapshots of the stored tables, by id, holding the live records; keys starting with "_" are
     * server-side only. Accounts are found through a user's "_accountId".
     */
    public synchronized Map<Long, JsonObject> users() {
        return new LinkedHashMap<>(api.users);
    }

    public synchronized Map<Long, JsonObject> patients() {
        return new LinkedHashMap<>(api.patients);
    }

    public synchronized Map<Long, JsonObject> addresses() {
        return new LinkedHashMap<>(api.addresses);
    }

    public synchronized Map<Long, JsonObject> cards() {
        return new LinkedHashMap<>(api.cards);
    }

    public synchronized Map<Long, JsonObject> accounts() {
        return new LinkedHashMap<>(api.accounts);
    }

    public synchronized Map<Long, JsonObject> appointments() {
        return new LinkedHashMap<>(api.appointments);
    }

    public synchronized Map<Long, JsonObject> memberships() {
        return new LinkedHashMap<>(api.subscriptions);
    }

    /** Test hook: no closing days (the seeded holidays), so bookings for the next days work on any date. */
    public synchronized void openEveryDay() {
        api.closingDates.clear();
        api.closingDatesDoctor.clear();
    }

    /** Company-plan requests (RequestB2B): companyName and userId. */
    public synchronized java.util.List<JsonObject> b2bRequests() {
        return new java.util.ArrayList<>(api.b2bRequests);
    }

    /** Sessions by id; "_userId" is the signed-in user, "_pushToken" the device's push token. */
    public synchronized Map<Long, JsonObject> sessions() {
        return new LinkedHashMap<>(api.sessions);
    }

    /** Out-of-area sign-ups (legacy AddUser with only an e-mail and a postcode). */
    public synchronized List<JsonObject> waitingList() {
        return new ArrayList<>(api.waitingList);
    }

    // ---------------------------------------------------------------- HTTP

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/downloads/")) {
                byte[] pdf;
                synchronized (this) {
                    pdf = api.file(path.substring(11).replace(".pdf", ""), cookieSession(ex));
                }
                send(ex, pdf == null ? 404 : 200, "application/pdf", pdf == null ? new byte[0] : pdf);
                return;
            }
            Map<String, String> body = form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
            JsonObject reply;
            if (path.endsWith("/siteverify")) {
                query.putAll(body);
                synchronized (this) {
                    reply = api.siteverify(query);
                }
            } else {
                reply = call(path, body.get("action"), body.get("request"), ex.getRequestHeaders().getFirst("Host"));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(failure(100000, "Server error")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject call(String path, String action, String request, String host) {
        JsonObject reply;
        try {
            JsonElement json = request == null || request.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(request);
            if (!json.isJsonObject()) {
                throw new Api.ApiError(100001, "request must be a JSON object");
            }
            synchronized (this) {
                reply = api.handle(path, String.valueOf(action), json.getAsJsonObject(), host);
            }
        } catch (Api.ApiError e) {
            reply = failure(e.code, e.getMessage());
        } catch (com.google.gson.JsonParseException e) {
            reply = failure(100001, "request is not JSON");
        }
        JsonObject error = Api.obj(reply, "error");
        log(path + " " + action + " -> " + Api.str(reply, "status")
                + (error == null ? "" : " " + Api.str(error, "code") + " " + Api.str(error, "message")));
        return reply;
    }

    private static JsonObject failure(int code, String message) {
        return Api.json("status", "failure", "error", Api.json("code", code, "message", message));
    }

    /** The session.id cookie the app's cookie client sends, or 0. */
    private static long cookieSession(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        for (String c : cookies == null ? new String[0] : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("session.id") && kv[1].trim().matches("\\d+")) {
                return Long.parseLong(kv[1].trim());
            }
        }
        return 0;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
