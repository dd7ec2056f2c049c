/*
 * Stand-in for the field-service backend, which can't be had here: a small HTTP server for every
 * endpoint the app calls - the OpenID sign-in per tenant (login-info/tenant, the token endpoint for
 * the password and refresh_token grants, reset-password), everything under mobile-task-gsl/, and the
 * directions call. It works on the data it holds (BackendData, seeded from stubs/backend/seed.json).
 * Paths are matched on their endpoint part, so any base path in front of them works (e.g.
 * http://127.0.0.1:8089/auth/realms/ and http://127.0.0.1:8089/api/public/). Test code only.
 */
package stubs.backend;

import static stubs.backend.JsonIo.map;
import static stubs.backend.JsonIo.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.JsonIo.HttpError;
import stubs.backend.JsonIo.Part;

/**
 * Runs an HTTP server on the loopback address that answers the app's sign-in, task, upload and
 * directions calls from a BackendData. handle reads each exchange, looks up the bearer session and
 * passes the request to route, which picks the token, directions, reset-password, tenant or mobile
 * branch. Any HttpError becomes a JSON error answer before the request is logged. Issued tokens
 * live only in the two in-memory maps, so they are lost with the object. goOffline and goOnline
 * replace the HttpServer but keep those maps, the executor and the port.
 */
public final class StandInBackend {
    private static final Pattern TOKEN_PATH = Pattern.compile("(.*)/([^/]+)/protocol/openid-connect/token");
    private static final String MOBILE = "/mobile-task-gsl/";
    private static final String RESET_PASSWORD = "account-management-gsl/users/reset-password";

    private record Session(String username, String tenant, long expiresAt) {}

    private record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    JsonIo.write(value).getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    private final BackendData data;
    private HttpServer server;
    private final int boundPort;
    private final ExecutorService executor;
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();

    private StandInBackend(BackendData data, int port) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        boundPort = server.getAddress().getPort();
    }

    /** Starts on the port (0 = any free one) with the seed file found by {@link #seedFile()}. */
    public static StandInBackend start(int port) {
        return start(port, seedFile());
    }

    public static StandInBackend start(int port, Path seed) {
        try {
            return new StandInBackend(BackendData.load(seed), port);
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in backend could not start with " + seed, e);
        }
    }

    public int port() {
        return boundPort;
    }

    /** The base URL, e.g. http://127.0.0.1:8089/ ; paths of any endpoint may follow it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Takes the server off the network (connections are refused), keeping its data and sessions. */
    public void goOffline() {
        server.stop(0);
    }

    /** Serves again on the same port, with the data and sessions held before {@link #goOffline()}. */
    public void goOnline() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), boundPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Makes every access token issued so far invalid (as if expired); refresh tokens stay valid. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    /** One line per request received: method, path, the user of the bearer token, the Host header. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** All the data held now, as JSON (appointments, documents, parts, reports, devices, logs...). */
    public String stateJson() {
        return JsonIo.write(data.state());
    }

    /** The seed: -Dstandin.seed=..., else stubs/backend/seed.json under the working directory or a parent of the classes. */
    static Path seedFile() {
        String property = System.getProperty("standin.seed");
        if (property != null) return Paths.get(property);
        Path candidate = Paths.get("stubs", "backend", "seed.json");
        if (Files.isRegularFile(candidate)) return candidate;
        try {
            Path dir = Paths.get(StandInBackend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                Path seed = dir.resolve(candidate);
                if (Files.isRegularFile(seed)) return seed;
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall through to the relative path
        }
        return candidate;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in backend on " + backend.url() + " (seed " + seedFile().toAbsolutePath() + ")");
        System.out.println("Run the app with -Dfieldservice.authUrl=" + backend.url() + "auth/realms/ -Dfieldservice.publicUrl="
                + backend.url() + "api/public/ -Dfieldservice.googleApiUrl=" + backend.url() + "maps/api/");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) {
        Reply reply;
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String user = "-";
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Session session = session(exchange);
            if (session != null) user = session.username();
            reply = route(exchange, method, path, body, session);
        } catch (HttpError e) {
            reply = Reply.json(e.status, map("data", null, "error", true, "message", e.getMessage(), "code", String.valueOf(e.status)));
        } catch (RuntimeException | IOException e) {
            reply = Reply.json(500, map("data", null, "error", true, "message", "Stand-in backend failure: " + e, "code", "500"));
        }
        requestLog.add(method + " " + path + " user=" + user + " host=" + exchange.getRequestHeaders().getFirst("Host")
                + " -> " + reply.status());
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            reply.headers().forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            if (reply.body().length > 0) out.write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private Reply route(HttpExchange exchange, String method, String path, byte[] body, Session session) throws IOException {
        Matcher token = TOKEN_PATH.matcher(path);
        if (token.matches()) {
            require(method, "POST");
            return token(exchange, token.group(1), token.group(2), JsonIo.form(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.endsWith("/directions/json")) {
            require(method, "GET");
            return Reply.json(200, Directions.route(JsonIo.form(exchange.getRequestURI().getRawQuery())));
        }
        if (path.endsWith("/" + RESET_PASSWORD)) {
            require(method, "POST");
            data.resetPassword(exchange.getRequestHeaders().getFirst("x-fieldcode-username"),
                    exchange.getRequestHeaders().getFirst("x-fieldcode-tenant-business-key"));
            return fsa(null);
        }
        int mobile = path.indexOf(MOBILE);
        if (mobile < 0) throw new HttpError(404, "No endpoint " + path);
        String rest = path.substring(mobile + MOBILE.length());
        if (rest.equals("login-info/tenant")) {
            require(method, "POST");
            return tenantInfo(exchange);
        }
        if (session == null) throw new HttpError(401, "Unauthorized: no valid bearer token");
        data.requireData(session.tenant());
        return mobile(new Route(method, rest), session.username(), exchange, body);
    }

    /** Matches "a/{}/b" patterns against the path; {} captures a segment. Remembers a path match with another method. */
    private static final class Route {
        final String method;
        final String[] segments;
        String[] captured;
        boolean pathMatched;

        Route(String method, String rest) {
            this.method = method;
            this.segments = rest.split("/");
        }

        boolean is(String verb, String pattern) {
            String[] p = pattern.split("/");
            if (p.length != segments.length) return false;
            List<String> values = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("{}")) values.add(segments[i]);
                else if (!p[i].equals(segments[i])) return false;
            }
            pathMatched = true;
            if (!verb.equals(method)) return false;
            captured = values.toArray(new String[0]);
            return true;
        }

        String arg(int i) {
            return captured[i];
        }

        long ticket(int i) {
            try {
                return Long.parseLong(captured[i]);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Not a ticket number: " + captured[i]);
            }
        }
    }

    private Reply mobile(Route r, String user, HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (r.is("GET", "resources/me")) return fsa(data.resource(user));
        if (r.is("POST", "appointments/sync")) return Reply.json(200, data.sync(user, json(body)));
        if (r.is("POST", "appointments/status/tasks/{}")) {
            data.taskStatus(user, r.arg(0), json(body));
            return fsa(null);
        }
        if (r.is("POST", "appointments/status/appointments/{}")) {
            data.appointmentStatus(user, r.arg(0), json(body));
            return fsa(null);
        }
        if (r.is("POST", "ticket-info/{}")) {
            data.ticketInfo(user, r.ticket(0), json(body));
            return fsa(null);
        }
        if (r.is("GET", "appointments/ticket/{}/reporting")) return Reply.json(200, data.report(user, r.ticket(0)));
        if (r.is("POST", "appointments/ticket/{}/reporting")) {
            data.postReport(user, r.ticket(0), json(body));
            return fsa(null);
        }
        if (r.is("POST", "appointments/timelog/{}")) {
            data.timelog(user, r.arg(0));
            return fsa(null);
        }
        if (r.is("POST", "appointments/signature/ticket/{}")) {
            List<Part> parts = JsonIo.multipart(type, body);
            Part file = filePart(parts);
            String taskId = textPart(parts, "id");
            data.addDocument(user, r.ticket(0), new Part(file.name(), "signature-" + (taskId == null ? r.arg(0) : taskId) + ".png",
                    file.contentType() == null ? "image/png" : file.contentType(), file.data()));
            return fsa(null);
        }
        if (r.is("POST", "appointments/documents")) {
            List<Part> parts = JsonIo.multipart(type, body);
            String ticket = textPart(parts, "ticketId");
            if (ticket == null) throw new HttpError(400, "Part 'ticketId' is required");
            Map<String, Object> doc;
            try {
                doc = data.addDocument(user, Long.parseLong(ticket.trim()), filePart(parts));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Not a ticket number: " + ticket);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("fileNameKey", (String) doc.get("fileNameKey"));
            headers.put("Location", BackendData.documentPath(doc));
            headers.put("x-fieldcode-username", user);
            Reply created = fsa(map("fileNameKey", doc.get("fileNameKey"), "url", BackendData.documentPath(doc)));
            return new Reply(201, created.contentType(), created.body(), headers);
        }
        if (r.is("GET", "appointments/documents/ticket/{}/file/{}")) {
            Map<String, Object> doc = data.document(user, r.ticket(0), r.arg(1));
            String name = doc.get("filename") + (((String) doc.get("extension")).isEmpty() ? "" : "." + doc.get("extension"));
            return new Reply(200, (String) doc.get("contentType"), (byte[]) doc.get("_bytes"),
                    Map.of("Content-Disposition", "attachment; filename=\"" + name + "\""));
        }
        if (r.is("GET", "resource-items/my-items")) return fsa(data.parts(user));
        if (r.is("GET", "resource-items/reporting/{}/forms")) return fsa(data.returnOptions(user, r.arg(0)));
        if (r.is("GET", "constant/category/GLOBAL_ITEM_USAGE")) return fsa(data.usageCategories());
        if (r.is("POST", "resource-items/reporting/{}/receive")) {
            data.receivePart(user, r.arg(0), json(body));
            return fsa(null);
        }
        if (r.is("POST", "resource-items/reporting/{}/return")) {
            data.returnPart(user, r.arg(0), json(body));
            return fsa(null);
        }
        if (r.is("POST", "resource-items/reporting/{}/usage")) {
            data.partUsage(user, r.arg(0), json(body));
            return fsa(null);
        }
        if (r.is("POST", "engineer/device")) {
            data.registerDevice(user, json(body));
            return fsa(null);
        }
        if (r.is("PUT", "engineer/deviceUser")) {
            data.deviceUser(user, json(body));
            return fsa(null);
        }
        if (r.is("PUT", "engineer/device/{}/appName/{}")) {
            data.appVersion(user, r.arg(0), r.arg(1), json(body));
            return fsa(null);
        }
        if (r.is("POST", "appointments/register-device")) {
            data.pushRegistration(user, json(body));
            return fsa(null);
        }
        if (r.is("POST", "kibana/log") || r.is("POST", "kibana/logs")) {
            data.logs(JsonIo.parse(new String(body, StandardCharsets.UTF_8)));
            return fsa(null);
        }
        if (r.pathMatched) throw new HttpError(405, "Method " + r.method + " not allowed here");
        throw new HttpError(404, "No endpoint mobile-task-gsl/" + String.join("/", r.segments));
    }

    // ---------------------------------------------------------------- sign-in

    /** POST mobile-task-gsl/login-info/tenant with Basic user:password: the user's tenant, or none when several. */
    private Reply tenantInfo(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) throw new HttpError(401, "Basic credentials required");
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(401, "Malformed Basic credentials");
        }
        int colon = decoded.indexOf(':');
        Map<String, Object> user = colon < 0 ? null : data.checkPassword(decoded.substring(0, colon), decoded.substring(colon + 1));
        if (user == null) throw new HttpError(401, "Invalid user credentials");
        List<String> tenants = BackendData.tenantsOf(user);
        return fsa(map("tenant", tenants.size() == 1 ? tenants.get(0) : null, "multiTenant", tenants.size() > 1));
    }

    /** POST {tenant}/protocol/openid-connect/token, form-encoded, grant_type password or refresh_token. */
    private Reply token(HttpExchange exchange, String prefix, String tenant, Map<String, String> form) {
        if (!data.realmExists(tenant)) return Reply.json(404, map("error", "Realm does not exist"));
        String issuer = "http://" + host(exchange) + prefix + "/" + tenant;
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            Map<String, Object> user = data.checkPassword(form.get("username"), form.get("password"));
            if (user == null || !BackendData.tenantsOf(user).contains(tenant)) {
                return Reply.json(401, map("error", "invalid_grant", "error_description", "Invalid user credentials"));
            }
            return Reply.json(200, issueTokens((String) user.get("username"), tenant, issuer));
        }
        if (grant.equals("refresh_token")) {
            Session session = refreshTokens.get(form.getOrDefault("refresh_token", ""));
            if (session == null || !session.tenant().equals(tenant)) {
                return Reply.json(400, map("error", "invalid_grant", "error_description", "Invalid refresh token"));
            }
            if (session.expiresAt() < Instant.now().getEpochSecond()) {
                return Reply.json(400, map("error", "invalid_grant", "error_description", "Refresh token expired"));
            }
            return Reply.json(200, issueTokens(session.username(), tenant, issuer));
        }
        return Reply.json(400, map("error", "unsupported_grant_type", "error_description", "Unsupported grant type: " + grant));
    }

    private Map<String, Object> issueTokens(String username, String tenant, String issuer) {
        long now = Instant.now().getEpochSecond();
        Map<String, Object> user = data.user(username);
        Map<String, Object> resource = obj(user.getOrDefault("resource", map()), "resource");
        Map<String, Object> name = map(), contact = map();
        if (resource.get("addressDataResources") instanceof List<?> list && !list.isEmpty()) {
            name = obj(obj(list.get(0), "addressDataResources").getOrDefault("name", map()), "name");
            contact = obj(obj(list.get(0), "addressDataResources").getOrDefault("contact", map()), "contact");
        }
        String given = String.valueOf(name.getOrDefault("firstName", username));
        String family = String.valueOf(name.getOrDefault("lastName", ""));
        String sessionState = UUID.randomUUID().toString();
        String subject = String.valueOf(resource.getOrDefault("keycloakId", UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8))));
        Map<String, Object> access = map("acr", "1", "allowed-origins", List.of("*"), "aud", "account", "auth_time", now,
                "azp", "login", "email", String.valueOf(contact.getOrDefault("mail1", username)), "email_verified", true,
                "exp", now + data.accessTokenSeconds, "family_name", family, "given_name", given, "iat", now, "iss", issuer,
                "jti", UUID.randomUUID().toString(), "name", (given + " " + family).trim(), "nbf", 0L,
                "preferred_username", username, "realm", tenant,
                "realm_access", map("roles", List.of("offline_access", "engineer")),
                "resource_access", map("account", map("roles", List.of("manage-account", "view-profile"))),
                "scope", "profile email", "session_state", sessionState, "sub", subject, "typ", "Bearer");
        Map<String, Object> refresh = map("exp", now + data.refreshTokenSeconds, "iat", now, "jti", UUID.randomUUID().toString(),
                "iss", issuer, "aud", issuer, "sub", subject, "typ", "Refresh", "azp", "login",
                "session_state", sessionState, "scope", "profile email");
        String accessToken = jwt(access), refreshToken = jwt(refresh);
        accessTokens.put(accessToken, new Session(username, tenant, now + data.accessTokenSeconds));
        refreshTokens.put(refreshToken, new Session(username, tenant, now + data.refreshTokenSeconds));
        return map("access_token", accessToken, "expires_in", data.accessTokenSeconds,
                "refresh_expires_in", data.refreshTokenSeconds, "refresh_token", refreshToken, "token_type", "Bearer",
                "not-before-policy", 0L, "session_state", sessionState, "scope", "profile email");
    }

    /**
     * The header names RS256, but the third segment is 32 random bytes rather than a signature
     * over the first two, so a client that checks JWT signatures with a key would reject these
     * tokens. The server never decodes them and recognizes a token only by finding it in
     * accessTokens or refreshTokens.
     */
    private String jwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        byte[] signature = new byte[32];
        random.nextBytes(signature);
        return b64.encodeToString(JsonIo.write(map("alg", "RS256", "typ", "JWT")).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(JsonIo.write(claims).getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString(signature);
    }

    /** The session of a valid, unexpired bearer token among the request's Authorization headers, else null. */
    private Session session(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Authorization");
        if (headers == null) return null;
        long now = Instant.now().getEpochSecond();
        for (String header : headers) {
            if (!header.regionMatches(true, 0, "Bearer ", 0, 7)) continue;
            Session session = accessTokens.get(header.substring(7).trim());
            if (session != null && session.expiresAt() >= now) return session;
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static Reply fsa(Object data) {
        return Reply.json(200, map("data", data, "error", false, "message", "OK",
                "correlationId", UUID.randomUUID().toString(), "code", null));
    }

    private static Map<String, Object> json(byte[] body) {
        return obj(JsonIo.parse(new String(body, StandardCharsets.UTF_8)), "request body");
    }

    private static void require(String method, String expected) {
        if (!method.equals(expected)) throw new HttpError(405, "Method " + method + " not allowed here");
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null || host.isBlank() ? "127.0.0.1:" + port() : host;
    }

    /** The uploaded file: the first part with a file name, else the part named resource / signature. */
    private static Part filePart(List<Part> parts) {
        for (Part p : parts) if (p.filename() != null) return p;
        for (Part p : parts) if ("resource".equals(p.name()) || "signature".equalsIgnoreCase(p.name())) return p;
        throw new HttpError(400, "No file part in the upload");
    }

    private static String textPart(List<Part> parts, String name) {
        for (Part p : parts) if (name.equals(p.name()) && p.filename() == null) return p.text();
        return null;
    }
}
