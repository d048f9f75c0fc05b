// Stands in for the app's backend API and its downloads host (callsync.json), for runs and tests on
// this machine: one local HTTP server, seeded from api-data.json, all state kept in memory.
package standin.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final String JSON_API = "application/vnd.api+json";
    private static final Pattern LOG_PATH = Pattern.compile("/v1/logs/(\\d+)");

    private final HttpServer server;
    private final String googleClientId;
    private final List<Map<String, Object>> accounts = new ArrayList<>();
    /** JSON:API resources by "type/id": users, profiles, contacts, tags, logs, subjects, sources, contexts. */
    private final Map<String, Map<String, Object>> store = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextLogId = 1;
    private long nextTokenId = 1;
    private int build;
    private String version;

    /** Error reply: HTTP status plus the {"code": ...} body the app parses. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        Fail(int status, String code) { super(code, null, false, false); this.status = status; this.code = code; }
    }

    private record Reply(int status, Object body, String type) { }

    @SuppressWarnings("unchecked")
    private ApiServer() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            if (in == null) throw new IOException("api-data.json not on the classpath next to ApiServer");
            seed = (Map<String, Object>) norm(JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        googleClientId = (String) seed.get("google_client_id");
        Map<String, Object> b = (Map<String, Object>) seed.get("build");
        setBuild(((Number) b.get("build")).intValue(), (String) b.get("version"));
        for (Object o : (List<Object>) seed.get("accounts")) {
            Map<String, Object> a = (Map<String, Object>) o;
            accounts.add(a);
            Object id = a.get("id");
            put(res("user", id, attrs("name_full", a.get("name_full"), "email", a.get("email"), "created_at", a.get("created_at")),
                    Map.of("profile", Map.of("data", link("profile", id)))));
            put(res("profile", id, attrs("working_schedule", a.get("working_schedule")), null));
        }
        for (Object o : (List<Object>) seed.get("contacts")) {
            Map<String, Object> c = (Map<String, Object>) o;
            List<Object> tags = new ArrayList<>();
            List<Object> phones = (List<Object>) c.getOrDefault("phones", List.of());
            for (int i = 0; i < phones.size(); i++) {
                String tagId = c.get("id") + "-" + (i + 1);
                put(res("tag", tagId, attrs("contact_id", c.get("id"), "type", "phone", "value", phones.get(i)), null));
                tags.add(link("tag", tagId));
            }
            put(res("contact", c.get("id"), attrs("name", c.get("name"), "type", c.get("type"), "last_activity", c.get("last_activity")),
                    Map.of("tags", Map.of("data", tags))));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static ApiServer start() throws IOException {
        ApiServer s = new ApiServer();
        s.server.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
    public void stop() { server.stop(0); }
    public synchronized void setBuild(int build, String version) { this.build = build; this.version = version; }

    /** The stored log resource (JSON:API map), or null. */
    public synchronized Map<String, Object> log(long id) { return store.get("log/" + id); }
    public synchronized List<Map<String, Object>> logs() { return ofType("log", r -> true); }

    /** E-mail addresses for which a password reset was accepted, in order. */
    public synchronized List<String> passwordResets() { return new ArrayList<>(passwordResets); }

    /** For plain runs: starts the server and prints its URL; it runs until the process is stopped. */
    public static void main(String[] args) throws IOException { System.out.println(start().url()); }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String raw = ex.getRequestURI().getRawQuery();
            Map<String, String> q = new HashMap<>();
            if (raw != null) for (String p : raw.split("&")) {
                if (p.isEmpty()) continue;
                int i = p.indexOf('=');
                q.put(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)));
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                r = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), q, in, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Fail f) {
            r = new Reply(f.status, Map.of("code", f.code), "application/json");
        } catch (RuntimeException e) {
            r = new Reply(500, Map.of("code", "SERVER_ERROR"), "application/json");
        }
        byte[] out = JSON.toJson(r.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Reply route(String m, String path, Map<String, String> q, byte[] in, String authHeader) {
        Matcher logPath = LOG_PATH.matcher(path);
        switch (path) {
            case "/callsync.json": allow(m, "GET"); return plain(200, attrs("build", build, "version", version));
            case "/v1/auth/init": allow(m, "GET"); return authInit(q.getOrDefault("email", ""));
            case "/v1/auth/tokens": allow(m, "POST"); return signIn(body(in));
            case "/auth/forgot-password": allow(m, "POST"); return forgotPassword(body(in));
            case "/v1/auth/microsoft/login", "/v1/auth/google/login":
                allow(m, "POST");
                return idTokenLogin(path.contains("google"), body(in));
            case "/v1/users/self": {
                allow(m, "GET");
                Map<String, Object> user = store.get("user/" + account(authHeader).get("id"));
                return doc(200, user, included(List.of(user), q.get("include")));
            }
            case "/v1/contacts": {
                allow(m, "GET");
                account(authHeader);
                String name = q.get("name");
                return page(ofType("contact", r -> name == null || matches(attr(r, "name"), name)), q);
            }
            case "/v1/logs": {
                allow(m, "GET", "POST");
                Map<String, Object> acc = account(authHeader);
                if (m.equals("POST")) return addLog(acc, body(in));
                return page(ofType("log", r -> acc.get("id").equals(attr(r, "user_id"))), q);
            }
            default:
                if (!logPath.matches()) throw new Fail(404, "NOT_FOUND");
        }
        allow(m, "GET", "PUT");
        Map<String, Object> acc = account(authHeader);
        Map<String, Object> log = store.get("log/" + logPath.group(1));
        if (log == null || !acc.get("id").equals(attr(log, "user_id"))) throw new Fail(404, "NOT_FOUND");
        if (m.equals("PUT")) {
            Object d = body(in).getOrDefault("description", attr(log, "description"));
            if (!(d instanceof String)) throw new Fail(422, "VALIDATION_FAILED");
            attrs(log).put("description", d);
        }
        return doc(200, log, included(List.of(log), q.get("include")));
    }

    private Reply authInit(String email) {
        if (email.isBlank()) throw new Fail(422, "VALIDATION_FAILED");
        Map<String, Object> a = find(email);
        // Unknown addresses get the password flow, so the reply does not tell whether an account exists.
        String type = a == null ? "password" : (String) a.get("type");
        Map<String, Object> out = new LinkedHashMap<>(Map.of("type", type));
        if (type.equals("microsoft")) out.put("parameters", Map.of("tenant_id", a.get("tenant_id"), "client_id", a.get("client_id")));
        if (type.equals("google")) out.put("parameters", Map.of("client_id", googleClientId));
        return plain(200, out);
    }

    private Reply signIn(Map<String, Object> b) {
        String email = str(b.get("email")), password = str(b.get("password")), code = str(b.get("code"));
        if (email.isBlank() || password.isEmpty()) throw new Fail(422, "VALIDATION_FAILED");
        Map<String, Object> a = find(email);
        if (a == null) throw new Fail(401, "INVALID_CREDENTIALS");
        if (!"password".equals(a.get("type"))) throw new Fail(403, "BLOCKED_BY_THIRD_PARTY_LOGIN");
        if (!password.equals(a.get("password"))) throw new Fail(401, "INVALID_CREDENTIALS");
        Object secret = a.get("two_factor_code");
        if (secret != null && code.isEmpty()) throw new Fail(401, "TWO_FACTOR_REQUIRED");
        if (secret != null && !code.equals(secret)) throw new Fail(401, "TWO_FACTOR_INVALID");
        checkActive(a);
        Map<String, Object> t = res("token", nextTokenId++, attrs("token", issue(a), "name", "Android app",
                "created_at", OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)), null);
        return doc(201, t, List.of());
    }

    private Reply forgotPassword(Map<String, Object> b) {
        Map<String, Object> a = find(str(b.get("email")));
        if (a == null) throw new Fail(422, "VALIDATION_FAILED");
        if (!"password".equals(a.get("type"))) throw new Fail(403, "BLOCKED_BY_THIRD_PARTY_LOGIN");
        passwordResets.add((String) a.get("email"));
        return plain(200, Map.of());
    }

    /**
     * Accepts an unsigned JWT (header {"alg":"none"}) whose iss/aud match the account's provider
     * settings. Account status is not checked here; it shows on the next authenticated call.
     */
    @SuppressWarnings("unchecked")
    private Reply idTokenLogin(boolean google, Map<String, Object> b) {
        String[] parts = str(b.get("id_token")).split("\\.", -1);
        Map<String, Object> header, claims;
        try {
            // A token actually issued by Google or Microsoft is signed, so its third part is not
            // empty and it is refused here with 422; only hand-built unsigned tokens get past this
            // check.
            if (parts.length != 3 || !parts[2].isEmpty()) throw new IllegalArgumentException();
            header = (Map<String, Object>) JSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8));
            claims = (Map<String, Object>) JSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new Fail(422, "VALIDATION_FAILED");
        }
        if (header == null || claims == null || !"none".equals(header.get("alg"))) throw new Fail(401, "INVALID_CREDENTIALS");
        Map<String, Object> a = find(str(claims.get("email")));
        if (a == null || !a.get("type").equals(google ? "google" : "microsoft") || str(claims.get("sub")).isEmpty())
            throw new Fail(401, "INVALID_CREDENTIALS");
        String iss = google ? "https://accounts.google.com" : "https://login.microsoftonline.com/" + a.get("tenant_id") + "/v2.0";
        Object aud = google ? googleClientId : a.get("client_id");
        if (!iss.equals(claims.get("iss")) || !aud.equals(claims.get("aud"))) throw new Fail(401, "INVALID_CREDENTIALS");
        return plain(200, Map.of("token", issue(a)));
    }

    @SuppressWarnings("unchecked")
    private Reply addLog(Map<String, Object> acc, Map<String, Object> b) {
        String started = str(b.get("started_at")), ended = str(b.get("ended_at"));
        boolean ordered;
        try { ordered = !OffsetDateTime.parse(ended).isBefore(OffsetDateTime.parse(started)); } catch (RuntimeException e) { ordered = false; }
        if (!ordered) throw new Fail(422, "VALIDATION_FAILED");
        String c = str(b.get("contact_id"));
        Long contactId = c.isEmpty() ? null : c.matches("\\d{1,15}") ? Long.valueOf(c) : -1L;
        if (contactId != null && !store.containsKey("contact/" + contactId)) throw new Fail(422, "VALIDATION_FAILED");
        long id = nextLogId++;
        Map<String, Object> source = b.get("source") instanceof Map ? (Map<String, Object>) b.get("source") : Map.of();
        put(res("source", id, attrs("type", source.getOrDefault("type", "manual"), "identifier", source.getOrDefault("identifier", "manual")), null));
        List<Object> contexts = new ArrayList<>();
        if (b.get("context") instanceof Map) ((Map<String, Object>) b.get("context")).forEach((k, v) -> {
            if (v == null) return;
            put(res("context", id + "-" + k, attrs("key", k, "value", String.valueOf(v)), null));
            contexts.add(link("context", id + "-" + k));
        });
        put(res("subject", id, attrs("source_id", id),
                Map.of("source", Map.of("data", link("source", id)), "context", Map.of("data", contexts))));
        Map<String, Object> rels = attrs("contact", Collections.singletonMap("data", contactId == null ? null : link("contact", contactId)),
                "subject", Map.of("data", link("subject", id)));
        Map<String, Object> log = res("log", id, attrs("user_id", acc.get("id"), "day_id", null, "subject_id", id,
                "contact_id", contactId, "partner_contact_id", null, "started_at", started, "ended_at", ended,
                "description", str(b.get("description")), "internal", false, "status", "open", "is_deleted", false), rels);
        put(log);
        return doc(201, log, List.of());
    }

    private Map<String, Object> account(String authHeader) {
        Map<String, Object> a = authHeader != null && authHeader.startsWith("Bearer ") ? tokens.get(authHeader.substring(7).trim()) : null;
        if (a == null) throw new Fail(401, "UNAUTHENTICATED");
        checkActive(a);
        return a;
    }

    private static void checkActive(Map<String, Object> a) {
        if (Boolean.TRUE.equals(a.get("suspended"))) throw new Fail(403, "ACCOUNT_SUSPENDED");
        if (Boolean.FALSE.equals(a.get("subscription_active"))) throw new Fail(403, "NO_ACTIVE_SUBSCRIPTION");
    }

    private String issue(Map<String, Object> a) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, a);
        return token;
    }

    private Map<String, Object> find(String email) {
        for (Map<String, Object> a : accounts) if (((String) a.get("email")).equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private static void allow(String method, String... allowed) {
        for (String a : allowed) if (a.equals(method)) return;
        throw new Fail(405, "METHOD_NOT_ALLOWED");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(byte[] in) {
        try {
            Object o = in.length == 0 ? Map.of() : norm(JSON.fromJson(new String(in, StandardCharsets.UTF_8)));
            if (o instanceof Map) return (Map<String, Object>) o;
        } catch (IOException | RuntimeException e) { /* not JSON: falls through */ }
        throw new Fail(400, "VALIDATION_FAILED");
    }

    /** "like:text" matches case-insensitively anywhere in the value; anything else must equal it (ignoring case). */
    private static boolean matches(Object value, String filter) {
        String v = String.valueOf(value).toLowerCase(Locale.ROOT), f = filter.toLowerCase(Locale.ROOT);
        return f.startsWith("like:") ? v.contains(f.substring(5)) : v.equals(f);
    }

    private List<Map<String, Object>> ofType(String type, Predicate<Map<String, Object>> keep) {
        return new ArrayList<>(store.values().stream().filter(r -> type.equals(r.get("type")) && keep.test(r)).toList());
    }

    /** Applies sort=field:asc|desc, then page (from 1) and limit (default 25), and the include list. */
    private Reply page(List<Map<String, Object>> list, Map<String, String> q) {
        String sort = q.get("sort");
        if (sort != null && !sort.isBlank()) {
            String[] s = sort.split(":");
            Comparator<Map<String, Object>> cmp = Comparator.comparing(r -> attr(r, s[0]), ApiServer::compareValues);
            list.sort(s.length > 1 && s[1].equalsIgnoreCase("desc") ? cmp.reversed() : cmp);
        }
        int limit = Math.max(1, Math.min(100, num(q.get("limit"), 25))), pageNo = Math.max(1, num(q.get("page"), 1));
        int from = Math.min(list.size(), (pageNo - 1) * limit);
        List<Map<String, Object>> slice = new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
        return doc(200, slice, included(slice, q.get("include")));
    }

    /** Nulls sort first ascending; ISO date-times compare by instant; numbers numerically; else as text. */
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        try { return OffsetDateTime.parse(a.toString()).toInstant().compareTo(OffsetDateTime.parse(b.toString()).toInstant()); }
        catch (RuntimeException e) { return a.toString().compareTo(b.toString()); }
    }

    /** Resources reached from the primary ones along each dotted include path, without duplicates. */
    @SuppressWarnings("unchecked")
    private List<Object> included(List<Map<String, Object>> primary, String include) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        if (include == null || include.isBlank()) return List.of();
        for (String path : include.split(",")) {
            List<Map<String, Object>> level = primary;
            for (String rel : path.trim().split("\\.")) {
                List<Map<String, Object>> next = new ArrayList<>();
                for (Map<String, Object> r : level) {
                    Object rels = r.getOrDefault("relationships", Map.of()), one = ((Map<String, Object>) rels).get(rel);
                    Object data = one instanceof Map ? ((Map<String, Object>) one).get("data") : null;
                    for (Object l : data instanceof List ? (List<Object>) data : data == null ? List.of() : List.of(data)) {
                        String key = ((Map<String, Object>) l).get("type") + "/" + ((Map<String, Object>) l).get("id");
                        Map<String, Object> t = store.get(key);
                        if (t != null) { next.add(t); out.putIfAbsent(key, t); }
                    }
                }
                level = next;
            }
        }
        return new ArrayList<>(out.values());
    }

    private static Reply doc(int status, Object data, List<Object> included) {
        return new Reply(status, included.isEmpty() ? attrs("data", data) : attrs("data", data, "included", included), JSON_API);
    }

    private static Reply plain(int status, Object body) { return new Reply(status, body, "application/json"); }
    private void put(Map<String, Object> r) { store.put(r.get("type") + "/" + r.get("id"), r); }

    private static Map<String, Object> res(String type, Object id, Map<String, Object> attributes, Map<String, Object> relationships) {
        Map<String, Object> r = attrs("type", type, "id", String.valueOf(id), "attributes", attributes);
        if (relationships != null) r.put("relationships", relationships);
        return r;
    }

    private static Map<String, Object> link(String type, Object id) { return Map.of("type", type, "id", String.valueOf(id)); }

    private static Map<String, Object> attrs(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> attrs(Map<String, Object> r) { return (Map<String, Object>) r.get("attributes"); }
    private static Object attr(Map<String, Object> r, String name) { return attrs(r).get(name); }
    private static String str(Object o) { return o == null ? "" : String.valueOf(o); }
    private static int num(String s, int dflt) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; } }
    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Moshi reads every number as Double; whole numbers become Long so they are written back without ".0". */
    @SuppressWarnings("unchecked")
    private static Object norm(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < 1e15) return ((Double) o).longValue();
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> norm(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(ApiServer::norm);
        return o;
    }
}
