/*
 * Stand-in for the diary's own backend server (v1/auth/*, v1/places/*, v1/ai/complete) and for the
 * weather forecast service (v1/forecast), as one small HTTP server on localhost. Sign-in and the
 * language model are plain stand-ins: a code or token it issued is accepted, and a reply is composed
 * from the facts in the request. Places come from stubs/backend/places.json (read from the working
 * directory). Start: java -cp <gson.jar> stubs/backend/stubs/backend/BackendStub.java <port>
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonArray places;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();    // e-mail -> code
    private final Map<String, String> links = new ConcurrentHashMap<>();    // magic token -> e-mail
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // session -> e-mail
    /** The "mail" sent: one line per code request, "MAIL to=<email> code=<6 digits> token=<token>". */
    public final List<String> mail = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + stub.port() + "/");
    }

    /** Starts on the loopback address; port 0 picks a free port. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    private BackendStub(int port) throws IOException {
        String data = Files.readString(Path.of("stubs/backend/places.json"));
        places = JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("places");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An error answer: {"error":code,"message":text}. */
    private static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (!parsed.isJsonObject()) throw new Failure(400, "bad_request", "The body is not a JSON object.");
            JsonObject body = parsed.getAsJsonObject();
            switch (path) {
                case "/v1/auth/request": reply = request(str(body, "email")); break;
                case "/v1/auth/verify": reply = verify(str(body, "email"), str(body, "code")); break;
                case "/v1/auth/magic": reply = signIn(links.remove(str(body, "token"))); break;
                case "/v1/auth/logout": sessions.remove(bearer(ex)); reply = Map.of("ok", true); break;
                case "/v1/places/search": user(ex); reply = Map.of("places", search(str(body, "textQuery"))); break;
                case "/v1/places/nearby": user(ex); reply = Map.of("places", nearby(body)); break;
                case "/v1/ai/complete": user(ex); reply = Map.of("text", complete(body.getAsJsonArray("messages"))); break;
                case "/v1/forecast": reply = forecast(query(ex.getRequestURI().getRawQuery())); break;
                default: throw new Failure(404, "not_found", "No such endpoint: " + path);
            }
        } catch (Failure f) {
            status = f.status;
            reply = Map.of("error", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            reply = Map.of("error", "bad_request", "message", e.toString());
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    // ---- sign-in ----

    private Object request(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(400, "bad_email", "That email address does not look right.");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        codes.put(email.toLowerCase(Locale.ROOT), code);
        links.put(token, email);
        String line = "MAIL to=" + email + " code=" + code + " token=" + token;
        mail.add(line);
        System.out.println(line);
        return Map.of("ok", true);
    }

    private Object verify(String email, String code) {
        String key = email.toLowerCase(Locale.ROOT);
        if (code.isEmpty() || !code.equals(codes.get(key))) return signIn(null);
        codes.remove(key);
        return signIn(email);
    }

    private Object signIn(String email) {
        if (email == null) throw new Failure(400, "invalid_code", "That code is wrong or it has expired.");
        String session = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(session, email);
        return Map.of("token", session, "email", email);
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    }

    private String user(HttpExchange ex) {
        String email = sessions.get(bearer(ex));
        if (email == null) throw new Failure(401, "unauthorized", "Sign in first.");
        return email;
    }

    // ---- places ----

    private List<JsonElement> search(String query) {
        List<String> words = new ArrayList<>();
        for (String w : plain(query).split("[^\\p{L}0-9]+")) if (!w.isEmpty()) words.add(w);
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement p : places) {
            JsonObject o = p.getAsJsonObject();
            String haystack = plain(str(o, "name") + " " + str(o, "formattedAddress") + " " + o.get("types"));
            if (!words.isEmpty() && words.stream().allMatch(haystack::contains)) hits.add(p);
        }
        return hits;
    }

    private List<JsonElement> nearby(JsonObject body) {
        double lat = body.get("latitude").getAsDouble(), lng = body.get("longitude").getAsDouble();
        double radius = body.has("radiusMeters") ? body.get("radiusMeters").getAsDouble() : 80.0;
        Map<JsonElement, Double> within = new HashMap<>();
        for (JsonElement p : places) {
            JsonObject o = p.getAsJsonObject();
            double d = meters(lat, lng, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
            if (d <= radius) within.put(p, d);
        }
        List<JsonElement> hits = new ArrayList<>(within.keySet());
        hits.sort(Comparator.comparingDouble(within::get));
        return hits;
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    /** Lower case without Polish marks, so "Krakow" finds "Kraków". */
    private static String plain(String s) {
        return unmark(s).toLowerCase(Locale.ROOT);
    }

    // ---- weather ----

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Current weather computed from the place, the season and the hour: the same answer all hour. */
    private static Object forecast(Map<String, String> q) {
        double lat = Double.parseDouble(q.getOrDefault("latitude", "0"));
        double lng = Double.parseDouble(q.getOrDefault("longitude", "0"));
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0);
        double solarHour = now.getHour() + lng / 15;
        double temp = 12 - 0.6 * (Math.abs(lat) - 45)
            + 9 * Math.cos(2 * Math.PI * (now.getDayOfYear() - 200) / 365.0)
            + 4 * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        temp = Math.round(temp * 10) / 10.0;
        int[] kinds = {0, 1, 2, 3, 3, 45, 61, 63, 80, 95};
        long seed = Math.round(lat * 10) * 31 + Math.round(lng * 10) * 17 + now.toEpochSecond() / 3600;
        int code = kinds[(int) Math.floorMod(seed, (long) kinds.length)];
        if (temp <= 1 && code >= 61) code = 71;
        Map<String, Object> current = Map.of("time", now.toLocalDateTime().toString(),
            "temperature_2m", temp, "weather_code", code);
        return Map.of("latitude", lat, "longitude", lng, "current", current);
    }

    // ---- language model ----

    /** Reads the system prompt for the kind of text and the last user message for the facts. */
    static String complete(JsonArray messages) {
        String system = "", facts = "";
        boolean again = false;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            String role = str(m, "role"), content = m.get("content").getAsString();
            if (role.equals("system") && system.isEmpty()) system = content;
            if (!role.equals("user")) continue;
            again = content.startsWith("That sentence is in the wrong language") || content.startsWith("Zdanie jest w złym języku");
            if (!again) facts = content;
        }
        if (system.startsWith("You read one short note")) return nameFromNote(facts);
        boolean pl = system.startsWith("Piszesz");
        String text = system.contains("journal generator") || system.startsWith("Piszesz osobisty")
            ? journey(facts, pl, again) : visit(facts, pl, again);
        String weather = find(pl ? "Pogoda \\(nietypowa[^)]*\\): (.+?)\\.(?: |$)" : "Weather \\(unusual[^)]*\\): (.+?)\\.(?: |$)", facts);
        if (weather != null) text += " " + upper(weather) + ".";
        return pl ? text : unmark(text);
    }

    /** English entries carry no Polish marks: the app counts them as Polish. */
    private static String unmark(String s) {
        return Normalizer.normalize(s.replace('ł', 'l').replace('Ł', 'L'), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String upper(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    private static String visit(String f, boolean pl, boolean again) {
        Matcher m = Pattern.compile(pl
            ? "\n\nMiejsce: (.+?)\\. (?:Obiekt w pobliżu \\([^)]*\\): (.+?)\\. )?Kategoria: "
            : "\n\nPlace: (.+?)\\. (?:Nearby landmark \\([^)]*\\): (.+?)\\. )?Category: ", Pattern.DOTALL).matcher(f);
        boolean found = m.find();
        String place = found ? m.group(1) : pl ? "to miejsce" : "this place";
        String near = found ? m.group(2) : null;
        String note = find(pl ? "zostaw nazwy własne: (.+?)\n\n" : "keep proper names: (.+?)\n\n", f);
        String minutes = find(pl ? "Czas trwania: (\\d+)" : "Duration: (\\d+)", f);
        String part = find(pl ? "Kiedy: [^,.]+, ([^.]+)\\." : "When: \\S+ ([^.]+)\\.", f);
        String time = minutes == null ? "" : minutes + " min";
        boolean home = place.equals(pl ? "dom" : "home");
        boolean street = place.contains(","); // an address from the map: "on" it, not "at" it
        if (part == null) part = pl ? "postój" : "a stop";
        String where = (street ? pl ? "na " : "on " : pl ? "w miejscu: " : "at ") + place
            + (near == null ? "" : pl ? ", w okolicy " + near : ", near " + near);
        if (note != null) {
            String clause = upper(note.replaceAll("^[\\s.,;]+|[\\s.,;]+$", ""));
            if (pl) return clause + (home ? ", w domu" : ", " + where) + ", spędziłem tam " + time + ".";
            return clause + (home ? ", at home" : ", " + where) + (time.isEmpty() ? "." : ", " + time + ".");
        }
        if (home) {
            if (again) return pl ? "Spędziłem w domu " + time + ", " + part + "." : time + " at home, " + part + ".";
            return pl ? upper(part) + " w domu, " + time + "." : upper(part) + " at home, " + time + ".";
        }
        if (again) return pl ? "Spędziłem " + time + " " + where + ", " + part + "." : upper(time + " " + where + ", " + part + ".");
        return pl ? upper(part) + " " + where + ", spędziłem tam " + time + "." : upper(part) + ", " + time + " " + where + ".";
    }

    private static String journey(String f, boolean pl, boolean again) {
        String from = find(pl ? " Wyjazd z: (.+?)\\.(?: |$)" : " Departed from: (.+?)\\.(?: |$)", f);
        String to = find(pl ? " Przyjazd do: (.+?)\\.(?: |$)" : " Arrived at: (.+?)\\.(?: |$)", f);
        String via = find(pl ? "tam zawróciłem albo tam byłem: (.+?)\\.(?: |$)" : "where I turned back or where I went: (.+?)\\.(?: |$)", f);
        String minutes = find(pl ? " Czas: (\\d+)" : " Duration: (\\d+)", f);
        boolean foot = f.contains(pl ? "Przemieszczanie: pieszo" : "Movement: on foot");
        boolean loop = from != null && from.equalsIgnoreCase(to);
        String route;
        if (pl) {
            String fromName = from == null ? null : from.equalsIgnoreCase("dom") ? "domu" : from;
            String toName = to == null ? null : to.equalsIgnoreCase("dom") ? "domu" : to;
            if (via != null && (loop || to == null)) route = " na " + via + " i z powrotem";
            else if (loop) route = " z " + fromName + " i z powrotem";
            else route = (fromName == null ? "" : " z " + fromName) + (toName == null ? "" : " do " + toName);
            String head = again ? foot ? "Pieszo" : "Podróż autem" : foot ? "Spacer" : "Podróż";
            if (route.isEmpty()) head = foot ? "Krótki spacer" : "Krótka podróż";
            return head + route + (minutes == null ? "." : ", " + minutes + " min.");
        }
        if (via != null && (loop || to == null)) route = " out to " + via + " and back";
        else if (loop) route = " out from " + from + " and back";
        else route = (from == null ? "" : " from " + from) + (to == null ? "" : " to " + to);
        String head = again ? foot ? "On foot" : "By car" : foot ? "Walked" : "Drove";
        if (route.isEmpty()) head = foot ? "A short walk" : "A short drive";
        return head + route + (minutes == null ? "." : ", " + minutes + " min.");
    }

    /** The longest run of capitalised words in the note (a lone first word does not count), or NONE. */
    private static String nameFromNote(String note) {
        String word = "\\p{Lu}[\\p{L}\\p{N}'’&-]*";
        Matcher m = Pattern.compile(word + "(?:\\s+(?:(?:of|the|on|upon|pod|nad|przy|na|w|and|i)\\s+)?" + word + ")*").matcher(note);
        String best = null;
        while (m.find()) {
            String name = m.group();
            if (m.start() == 0 && !name.contains(" ")) continue;
            if (name.length() >= 2 && name.length() <= 48 && (best == null || name.length() > best.length())) best = name;
        }
        return best == null ? "NONE" : best;
    }
}
