// Stands in for the app's forecast server (BuildConfig.BASE_ENDPOINT: every path of
// api/ClientInterface) and for the places autocomplete server that PlacesAutoCompleteAdapter asks.
// It runs on 127.0.0.1 and computes its answers from stubs/data/forecast.json: nearest stations
// with their distance, search, map, station details, alerts whose onset and expiry follow the
// clock; settings, watches and push tokens kept per app-id; the data's image and audio files.
package forecastserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ForecastServer {
    private static final String API = "/zidane/api/v1/", PLACES = "/places";
    /**
     * All times (forecast slots, alert onset and expiry, day labels) are computed in this zone, so
     * the hour arithmetic below follows its clock whatever the JVM's default zone is.
     */
    private static final ZoneId ZONE = ZoneId.of("Atlantic/Reykjavik");
    /**
     * Indexed by the li value that lang() returns, 0 Icelandic and 1 English; tr() picks from the
     * data's [is, en] pairs with the same index.
     */
    private static final Locale[] LOCALES = {new Locale("is"), Locale.ENGLISH};
    /** Per alert colour: name, [is, en] colour word, severity, response type. */
    private static final String[][] COLORS = {
            {"yellow", "Gul", "Yellow", "Talsverð", "Moderate", "Fylgjast með", "Monitor"},
            {"orange", "Appelsínugul", "Orange", "Mikil", "Severe", "Undirbúa", "Prepare"},
            {"red", "Rauð", "Red", "Mjög mikil", "Extreme", "Undirbúa", "Prepare"}};
    private static final Gson GSON = new Gson();

    private final Path dir;
    private final JsonObject data;
    private final HttpServer http;
    /**
     * Daemon threads, so a running server never keeps the JVM alive; stop() still shuts the pool
     * down itself.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "forecast-server");
        t.setDaemon(true);
        return t;
    });
    /**
     * Keyed by the app-id, with a null id stored under "" by app(); an entry is created on first
     * use and never removed.
     */
    private final Map<String, App> apps = new ConcurrentHashMap<>();
    /**
     * Path prefix to HTTP status, filled by fail(); handle() checks every entry before any
     * routing, so a matching request gets that status whatever its method or path.
     */
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    /**
     * Filled only in send(), so only requests that got an answer appear; synchronized because the
     * pool's threads add to it at the same time.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Read by handler threads while a test thread sets it through empty(), hence volatile.
     */
    private volatile boolean empty;

    /** What the server keeps per app-id. */
    private static final class App {
        /**
         * Station ids; a concurrent set because requests for one app may run on several pool
         * threads.
         */
        final Set<String> watches = ConcurrentHashMap.newKeySet();
        /**
         * Sent as the id in GET settings; app() takes it from apps.size() + 1 when the app-id is
         * first seen, so the first app-id gets 1.
         */
        final int id;
        /**
         * Only the fields the app posted, merged over all its posts; null until the first settings
         * POST.
         */
        volatile JsonObject settings;
        /**
         * lang starts Icelandic and is overwritten by every language path segment handled by
         * lang() and by a posted "language" field.
         */
        volatile String pushToken, lang = "is";
        App(int id) { this.id = id; }
    }

    private ForecastServer(Path dir) throws IOException {
        this.dir = dir;
        data = GSON.fromJson(Files.readString(dir.resolve("forecast.json")), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context for every path; handle() and route() do all the routing.
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free port with the data in stubs/data (property forecastserver.data overrides). */
    public static ForecastServer start() throws IOException {
        return start(Paths.get(System.getProperty("forecastserver.data", "stubs/data")));
    }

    public static ForecastServer start(Path dataDir) throws IOException { return new ForecastServer(dataDir); }

    /** The Retrofit base URL, for the system property zidane.endpoint. */
    public String endpoint() { return "http://127.0.0.1:" + http.getAddress().getPort() + API; }

    /** Replaces https://maps.googleapis.com/maps/api/place in PlacesAutoCompleteAdapter. */
    public String placesBase() { return "http://127.0.0.1:" + http.getAddress().getPort() + PLACES; }

    public void stop() {
        // Stops at once, dropping exchanges in progress; shutdownNow then interrupts the pool's
        // threads.
        http.stop(0);
        pool.shutdownNow();
    }

    /** Ids of the stations the app watches. */
    public Set<String> watches(String appId) { return new TreeSet<>(app(appId).watches); }

    /** The settings the app posted (merged), or null when it posted none. */
    public JsonObject settings(String appId) { JsonObject s = app(appId).settings; return s == null ? null : s.deepCopy(); }

    /** The push token the app posted last, or null. */
    public String pushToken(String appId) { return app(appId).pushToken; }

    /**
     * Requests whose path after the API base (or "places/…" for autocomplete) starts with
     * pathPrefix get this HTTP status until it is set to 0; "" matches every request.
     */
    public void fail(String pathPrefix, int status) {
        // 0 is the off switch, so it can't itself be used as a failure status; a new status for
        // the same prefix replaces the old one.
        if (status == 0) failures.remove(pathPrefix); else failures.put(pathPrefix, status);
    }

    /** While on, the station lists (front, search, map) and the alert list come back empty. */
    public void empty(boolean on) { empty = on; }

    /** "METHOD uri" of every request handled so far. */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /**
     * computeIfAbsent creates the App on first sight of an id, so even the read-only accessors
     * (watches, settings, pushToken) create and number an App for an unseen id. Every request
     * without the header shares the App under "".
     */
    private App app(String appId) { return apps.computeIfAbsent(appId == null ? "" : appId, k -> new App(apps.size() + 1)); }

    // ---- dispatch

    private void handle(HttpExchange ex) throws IOException {
        // The raw path keeps an encoded slash as %2F, so split() below leaves it inside its
        // segment and decoding restores it afterwards.
        String raw = ex.getRequestURI().getRawPath();
        try {
            // rel is what follows the API base, or the leading slash for other paths:
            // /zidane/api/v1/alerts/7 gives "alerts/7" and /places/autocomplete/json gives
            // "places/autocomplete/json", the forms that fail() prefixes are matched against.
            String rel = raw.startsWith(API) ? raw.substring(API.length()) : raw.substring(1);
            // Failures come before routing, so a failed prefix answers with its status even for
            // paths that would otherwise be 404.
            for (Map.Entry<String, Integer> f : failures.entrySet()) {
                if (rel.startsWith(f.getKey())) { send(ex, f.getValue(), obj("message", "Failure set by the test")); return; }
            }
            // Matched on the exact path only; the query string is parsed inside places().
            if (raw.equals(PLACES + "/autocomplete/json")) send(ex, 200, places(ex.getRequestURI().getRawQuery()));
            else if (!raw.startsWith(API)) send(ex, 404, obj("message", "No such path"));
            else {
                List<String> p = new ArrayList<>();
                // "+" is escaped to %2B first so that URLDecoder keeps it as a plus, since "+" is
                // literal in a path; other %xx escapes decode normally. split() drops trailing
                // empty segments, so "alerts/" gives the single segment "alerts".
                for (String s : rel.split("/")) p.add(URLDecoder.decode(s.replace("+", "%2B"), UTF_8));
                route(ex, ex.getRequestMethod().equals("GET"), p, p.size(), ex.getRequestHeaders().getFirst("app-id"));
            }
        } catch (RuntimeException e) {
            send(ex, 400, obj("message", "Bad request: " + e));
        }
    }

    private void route(HttpExchange ex, boolean get, List<String> p, int n, String appId) throws IOException {
        String head = p.get(0);
        // Shape forecasts/front/lat/lon/favourites/appId/lang plus an eighth segment that must be
        // present but is never read; the app-id used here comes from the path, not from the
        // header.
        if (get && n == 8 && head.equals("forecasts") && p.get(1).equals("front")) {
            send(ex, 200, front(Double.parseDouble(p.get(2)), Double.parseDouble(p.get(3)), p.get(4), lang(p.get(5), p.get(6))));
        } else if (get && n == 6 && head.equals("forecasts") && p.get(1).equals("detail")) {
            JsonObject s = station(p.get(2));
            send(ex, s == null ? 404 : 200, s == null ? obj("message", "Unknown station") : detail(s, p.get(3), lang(p.get(3), p.get(4))));
        } else if (get && n == 6 && head.equals("search") && p.get(1).equals("front")) {
            String q = p.get(2).trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : list("stations")) if (name(s).toLowerCase(Locale.ROOT).contains(q)) found.add(s);
            send(ex, 200, stationList(found, null, lang(p.get(3), p.get(4)), 0));
        } else if (get && n == 5 && head.equals("smartsearch")) {
            lang(p.get(2), p.get(3));
            JsonArray locations = new JsonArray();
            for (JsonObject s : list("stations")) {
                if (name(s).toLowerCase(Locale.ROOT).startsWith(p.get(1).trim().toLowerCase(Locale.ROOT))) locations.add(obj("name", name(s)));
            }
            send(ex, 200, obj("locations", locations));
        } else if (get && n == 6 && head.equals("map") && p.get(1).equals("0") && p.get(2).equals("0")) {
            send(ex, 200, stationList(list("stations"), null, lang(p.get(3), p.get(4)), 0));
        } else if (get && n == 2 && head.equals("alerts")) {
            JsonObject a = find("alerts", p.get(1));
            send(ex, a == null ? 404 : 200, a == null ? obj("message", "Unknown alert") : alert(a));
        } else if (get && n == 1 && head.equals("alerts")) {
            JsonArray all = new JsonArray();
            for (JsonObject a : empty ? List.<JsonObject>of() : list("alerts")) if (!expired(a)) all.add(alert(a));
            boolean en = app(appId).lang.equals("en");
            send(ex, 200, obj("alerts", all, "message", all.size() > 0 ? null : en ? "No warnings in effect." : "Engar viðvaranir í gildi."));
        } else if (head.equals("settings")) {
            settings(ex, get, p, n, appId);
        } else if (get && n == 2 && head.equals("files") && p.get(1).matches("\\w[\\w.-]*\\.(png|wav|mp3)") && Files.isRegularFile(dir.resolve(p.get(1)))) {
            String f = p.get(1), type = f.endsWith(".png") ? "image/png" : f.endsWith(".wav") ? "audio/wav" : "audio/mpeg";
            send(ex, 200, type, Files.readAllBytes(dir.resolve(f)));
        } else {
            send(ex, 404, obj("message", "No such path"));
        }
    }

    private void settings(HttpExchange ex, boolean get, List<String> p, int n, String appId) throws IOException {
        // Every settings route needs a non-empty app-id header; only here is an empty one refused,
        // whereas app() elsewhere files a missing one under "".
        if (appId == null || appId.isEmpty()) { send(ex, 400, obj("message", "Missing app-id header")); return; }
        App app = app(appId);
        // Defaults are built fresh on each GET and the posted fields are laid over them, so a
        // posted key replaces its default: after posting {"severity":1}, GET returns severity 1
        // with the other defaults unchanged.
        if (get && n == 1) {
            JsonObject s = obj("id", app.id, "allowNotifications", true, "entireCountry", false, "monitoredAreas", true,
                    "language", app.lang, "severity", 3, "settingsForUser", new JsonObject());
            if (app.settings != null) for (Map.Entry<String, JsonElement> e : app.settings.entrySet()) s.add(e.getKey(), e.getValue());
            send(ex, 200, s);
        } else if (get) {
            send(ex, 405, obj("message", "Use POST"));
        } else if (n == 1) {
            // The body's top-level keys overwrite those in a copy, so nested objects are replaced
            // whole and not merged; the finished copy is then stored in one assignment, so a
            // concurrent reader sees either the old or the new object.
            JsonObject s = app.settings == null ? new JsonObject() : app.settings.deepCopy();
            for (Map.Entry<String, JsonElement> e : body(ex).entrySet()) s.add(e.getKey(), e.getValue());
            // A posted language also sets the app's language used by alert lists and default
            // settings; an object or array value makes getAsString throw, which handle() answers
            // with 400.
            if (s.has("language")) app.lang = s.get("language").getAsString();
            app.settings = s;
            // An empty byte array makes send() pass -1 as the length, so only headers go out.
            send(ex, 200, "text/plain", new byte[0]);
        } else if (n == 3 && (p.get(1).equals("addWatch") || p.get(1).equals("removeWatch"))) {
            // An unknown station id is refused before the watch set changes; removing a station
            // that isn't watched still answers 200.
            if (station(p.get(2)) == null) { send(ex, 404, obj("message", "Unknown station")); return; }
            if (p.get(1).equals("addWatch")) app.watches.add(p.get(2)); else app.watches.remove(p.get(2));
            send(ex, 200, "text/plain", new byte[0]);
        } else if (n == 2 && p.get(1).equals("push")) {
            // body() turns an empty request body into an empty object, so a missing body ends in
            // the 400 below.
            JsonElement token = body(ex).get("pushId");
            if (token == null || token.isJsonNull()) { send(ex, 400, obj("message", "Missing pushId")); return; }
            app.pushToken = token.getAsString();
            send(ex, 201, "text/plain", new byte[0]);
        } else {
            send(ex, 404, obj("message", "No such path"));
        }
    }

    // ---- answers

    /** Remembers the app's language (alerts and default settings use it); 0 Icelandic, 1 English. */
    private int lang(String appId, String lang) {
        // Any value but "en" counts as Icelandic: "de" stores "is" and returns 0.
        app(appId).lang = lang.equals("en") ? "en" : "is";
        return lang.equals("en") ? 1 : 0;
    }

    /** The six stations nearest the point, then the favourites not among them, and the point's alerts. */
    private JsonObject front(double lat, double lon, String favorites, int li) {
        // list() builds a new list on every call, so sorting it here never reorders the data.
        List<JsonObject> shown = list("stations");
        shown.sort(Comparator.comparingDouble(s -> km(lat, lon, s)));
        // Copied out of the subList view so that adding favourites doesn't write through to the
        // sorted list; fewer than six stations keeps them all.
        shown = new ArrayList<>(shown.subList(0, Math.min(6, shown.size())));
        // A comma-separated list of ids; unknown ids and stations already shown are skipped, so a
        // favourite that is among the six nearest keeps its sorted place and a repeated id is
        // added once.
        for (String id : favorites.split(",")) {
            JsonObject s = station(id.trim());
            if (s != null && !shown.contains(s)) shown.add(s);
        }
        // Status 1 here, while the search and map lists send 0.
        JsonObject r = stationList(shown, new double[]{lat, lon}, li, 1);
        // This replaces the empty textAlerts array that stationList() put in, since JsonObject.add
        // overwrites an existing key.
        r.add("textAlerts", textAlerts(lat, lon, li));
        return r;
    }

    /** ForecastResponse; with a point the distance is filled in and the first station is marked current. */
    private JsonObject stationList(List<JsonObject> stations, double[] at, int li, int status) {
        JsonArray out = new JsonArray();
        // With empty() on, front also gets no stations, though its textAlerts are still filled in
        // afterwards.
        for (JsonObject s : empty ? List.<JsonObject>of() : stations) {
            double d = at == null ? 0 : km(at[0], at[1], s);
            // Under 10 km the distance has one decimal, otherwise none, with the language's
            // decimal mark: 3.46 km shows "3,5 km" in Icelandic and "3.5 km" in English, and 12.4
            // shows "12 km". Only the first station is current, which in front is the nearest.
            out.add(obj("id", s.get("id"), "name", s.get("name"),
                    "distance", at == null ? null : String.format(LOCALES[li], d < 10 ? "%.1f km" : "%.0f km", d),
                    "currentLocation", at != null && out.size() == 0, "lat", s.get("lat"), "lon", s.get("lon"),
                    "mapType", s.get("mapType"), "forecasts", forecasts(s, li)));
        }
        return obj("stations", out, "textAlerts", new JsonArray(), "status", status);
    }

    /** StationForeCasts every 3 hours from the start of the current 3-hour period. */
    private JsonArray forecasts(JsonObject s, int li) {
        // All stations share one time base: the slot from slot0(), moving 3 hours on for each fc
        // entry.
        ZonedDateTime t = slot0();
        JsonArray out = new JsonArray();
        // Each fc entry is read by position: 0 is t, 1 wcode, 2 dcode, 3 f and 4 r.
        for (JsonElement e : s.getAsJsonArray("fc")) {
            JsonArray v = e.getAsJsonArray();
            // wcode counts from 1: code 1 takes the first entry of the data's weather array, while
            // 0 or a code past its end throws, which handle() answers with 400.
            int wcode = v.get(1).getAsInt();
            out.add(obj("label", fmt(t, "EEE HH:mm", li), "time", fmt(t, "EEEE dd.MM. HH:mm", li),
                    "t", num(v.get(0).getAsDouble()), "w", tr(data.getAsJsonArray("weather").get(wcode - 1), li),
                    "r", num(v.get(4).getAsDouble()), "f", String.valueOf(v.get(3).getAsInt()),
                    "wcode", wcode, "dcode", v.get(2).getAsInt()));
            t = t.plusHours(3);
        }
        return out;
    }

    /**
     * Groups the station's forecasts into days and adds the text forecasts whose area holds the
     * station, its alerts and whether the app watches it; appId here is the path segment.
     */
    private JsonObject detail(JsonObject s, String appId, int li) {
        double lat = s.get("lat").getAsDouble(), lon = s.get("lon").getAsDouble();
        JsonArray fc = forecasts(s, li), days = new JsonArray();
        ZonedDateTime t = slot0();
        for (int i = 0; i < fc.size(); i++, t = t.plusHours(3)) {
            // A new day starts at the first entry and at every slot whose hour is below 3, the
            // 00:00 slot. At 14:20 the first slot is 12:00, so the first day holds 12, 15, 18 and
            // 21, and the 00:00 entry opens the second day.
            if (i == 0 || t.getHour() < 3) {
                // The number of calendar days after today's first slot; secondLabel is the today
                // word for 0, the tomorrow word for 1 and empty beyond.
                long ahead = ChronoUnit.DAYS.between(slot0().toLocalDate(), t.toLocalDate());
                // The patterns differ only in the dot after the day number that Icelandic dates
                // use.
                days.add(obj("dayLabel", fmt(t, li == 0 ? "EEEE d. MMMM" : "EEEE d MMMM", li),
                        "secondLabel", ahead > 1 ? "" : ahead == 0 ? (li == 0 ? "Í dag" : "Today") : (li == 0 ? "Á morgun" : "Tomorrow"),
                        "forecasts", new JsonArray()));
            }
            days.get(days.size() - 1).getAsJsonObject().getAsJsonArray("forecasts").add(fc.get(i));
        }
        ZonedDateTime issued = hour0();
        // The issue time is the start of the current 6-hour block (14:20 gives 12:00), and every
        // text forecast is given as valid for 36 hours from it.
        issued = issued.minusHours(issued.getHour() % 6);
        JsonArray texts = new JsonArray();
        for (JsonObject tf : list("textForecasts")) {
            String area = tf.get("area").getAsString();
            // The area "all" matches every station; any other area name is tested against its
            // polygon.
            if (!area.equals("all") && !inside(lat, lon, area)) continue;
            texts.add(obj("title", tr(tf.get("title"), li), "content", tr(tf.get("text"), li),
                    "validFrom", dateBarTime(issued), "validTo", dateBarTime(issued.plusHours(36)),
                    "audio", tf.has("audio") ? fileUrl(tf.get("audio").getAsString()) : null));
        }
        JsonArray watches = new JsonArray();
        // Holds one empty object when the app watches this station and nothing otherwise, so the
        // array's size is all it tells.
        if (app(appId).watches.contains(s.get("id").getAsString())) watches.add(new JsonObject());
        return obj("id", s.get("id"), "name", s.get("name"), "forecastDays", days, "textForecasts", texts,
                "textAlerts", textAlerts(lat, lon, li), "watches", watches, "image", fileUrl("forecast.png"));
    }

    /** TextForeCasts of the unexpired alerts whose area holds the point, most severe first. */
    private JsonArray textAlerts(double lat, double lon, int li) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : list("alerts")) if (!expired(a) && inside(lat, lon, a.get("area").getAsString())) hits.add(a);
        // Red (index 2) comes first, then orange and yellow, with ties ordered by the earlier
        // onset hour; a yellow alert with onset 2 and an orange one with onset 5 list orange
        // first.
        hits.sort(Comparator.comparingInt((JsonObject a) -> -color(a)).thenComparingInt(a -> a.get("on").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject a : hits) {
            out.add(obj("title", headline(a, li), "content", tr(a.get("text"), li), "validFrom", dateBarTime(at(a, "on")),
                    "validTo", dateBarTime(at(a, "ex")), "alertType", color(a) == 2 ? 0 : 1));
        }
        return out;
    }

    /** {"id", "alert": {"info": [Icelandic, English]}}; onset and expires are epoch milliseconds as text. */
    private JsonObject alert(JsonObject a) {
        String[] c = COLORS[color(a)];
        // Started when the onset is now or earlier; this chooses the urgency word below.
        boolean started = !at(a, "on").isAfter(ZonedDateTime.now(ZONE));
        JsonObject area = data.getAsJsonObject("areas").getAsJsonObject(a.get("area").getAsString());
        JsonArray infos = new JsonArray();
        // Two info entries in fixed order, Icelandic first and English second, whatever language
        // the app has chosen.
        for (int li = 0; li < 2; li++) {
            infos.add(obj("event", tr(a.get("event"), li), "headline", headline(a, li), "description", tr(a.get("text"), li),
                    "onset", String.valueOf(at(a, "on").toInstant().toEpochMilli()),
                    "expires", String.valueOf(at(a, "ex").toInstant().toEpochMilli()),
                    "certainty", li == 0 ? "Líklegt" : "Likely", "severity", c[3 + li],
                    "urgency", started ? (li == 0 ? "Yfirvofandi" : "Immediate") : (li == 0 ? "Væntanlegt" : "Expected"),
                    "responseType", c[5 + li], "web", li == 0 ? "https://www.vedur.is/vidvaranir" : "https://en.vedur.is/weather/warnings",
                    "area", obj("areaDesc", tr(area.get("name"), li), "polygon", area.get("polygon")),
                    "parameter", obj("value", c[0]), "resource", obj("uri", fileUrl("alert-" + c[0] + ".png"))));
        }
        return obj("id", a.get("id"), "alert", obj("info", infos));
    }

    /** Places whose name starts with the input, then those that contain it, as "Name, Iceland". */
    private JsonObject places(String rawQuery) {
        // Only the input parameter is read, and a later one overrides an earlier; here "+" decodes
        // to a space, as it does in query strings.
        String input = "";
        for (String kv : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (kv.startsWith("input=")) input = URLDecoder.decode(kv.substring(6), UTF_8).trim().toLowerCase(Locale.ROOT);
        }
        List<String> starts = new ArrayList<>(), contains = new ArrayList<>();
        // An empty input yields no predictions and status INVALID_REQUEST. For input "ab", names
        // starting with "ab" come before those that merely contain it, each group keeping data
        // order.
        for (JsonElement e : input.isEmpty() ? new JsonArray() : data.getAsJsonArray("places")) {
            String low = e.getAsString().toLowerCase(Locale.ROOT);
            if (low.startsWith(input)) starts.add(e.getAsString()); else if (low.contains(input)) contains.add(e.getAsString());
        }
        starts.addAll(contains);
        JsonArray preds = new JsonArray();
        for (String name : starts) preds.add(obj("description", name + ", Iceland"));
        return obj("predictions", preds, "status", input.isEmpty() ? "INVALID_REQUEST" : preds.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    // ---- helpers

    private String fileUrl(String name) { return endpoint() + "files/" + name; }

    /**
     * The start of the current hour; onset, expiry and issue times are all counted from it.
     */
    private static ZonedDateTime hour0() { return ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.HOURS); }

    /**
     * The start of the current 3-hour period: 14:20 gives 12:00 and 02:59 gives 00:00.
     */
    private static ZonedDateTime slot0() { ZonedDateTime h = hour0(); return h.minusHours(h.getHour() % 3); }

    /** An alert's onset ("on") or expiry ("ex"): hours from the start of the current hour. */
    private static ZonedDateTime at(JsonObject a, String key) { return hour0().plusHours(a.get(key).getAsInt()); }

    /**
     * An alert has expired once its expiry hour is now or past, so one with ex 0 has expired as
     * soon as the current hour begins and is never listed.
     */
    private static boolean expired(JsonObject a) { return !at(a, "ex").isAfter(ZonedDateTime.now(ZONE)); }

    /**
     * The alert's index in COLORS; an unknown colour throws, which inside a request becomes a 400.
     */
    private static int color(JsonObject a) {
        for (int i = 0; i < COLORS.length; i++) if (COLORS[i][0].equals(a.get("color").getAsString())) return i;
        throw new IllegalStateException("Unknown alert colour in the data: " + a);
    }

    /**
     * Colour word, the fixed warning label, event and area name, all in the language li picks.
     */
    private String headline(JsonObject a, int li) {
        JsonObject area = data.getAsJsonObject("areas").getAsJsonObject(a.get("area").getAsString());
        return COLORS[color(a)][1 + li] + (li == 0 ? " viðvörun: " : " warning: ") + tr(a.get("event"), li) + " – " + tr(area.get("name"), li);
    }

    /**
     * Data texts are two-element [Icelandic, English] arrays, and li picks one of them.
     */
    private static String tr(JsonElement pair, int li) { return pair.getAsJsonArray().get(li).getAsString(); }

    private static String name(JsonObject s) { return s.get("name").getAsString(); }

    /** Decimal comma ("3,5"), as the app splits temperatures on the comma; whole numbers bare. */
    private static String num(double d) {
        // Whole values print with no decimals, others rounded to one place with a comma: 3.0 gives
        // "3" and 3.5 gives "3,5"; -0.0 counts as whole and gives "0".
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.1f", d).replace('.', ',');
    }

    private static String fmt(ZonedDateTime t, String pattern, int li) {
        String s = DateTimeFormatter.ofPattern(pattern, LOCALES[li]).format(t);
        // The first letter is upper-cased in the formatting locale, since the Icelandic day names
        // come out in lower case.
        return s.substring(0, 1).toUpperCase(LOCALES[li]) + s.substring(1);
    }

    /** "dd.MM.yyyy | HH:mm", which ExpAdapter splits around " | ". */
    private static String dateBarTime(ZonedDateTime t) { return DateTimeFormatter.ofPattern("dd.MM.yyyy | HH:mm").format(t); }

    /** Great-circle distance in km. */
    private static double km(double lat, double lon, JsonObject s) {
        // Haversine formula on a sphere of radius 6371 km; points 1 degree of latitude apart come
        // out about 111 km apart.
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(s.get("lat").getAsDouble());
        double dlo = Math.toRadians(s.get("lon").getAsDouble() - lon);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Ray casting over the area's "lat,lng lat,lng …" polygon. */
    private boolean inside(double lat, double lon, String area) {
        // Points are space-separated "lat,lng" pairs; an area name missing from the data throws,
        // which becomes a 400.
        String[] pts = data.getAsJsonObject("areas").getAsJsonObject(area).get("polygon").getAsString().trim().split("\\s+");
        boolean in = false;
        // j trails i, so each pass tests the edge from the previous vertex, and the first pass
        // closes the ring from the last point to the first.
        for (int i = 0, j = pts.length - 1; i < pts.length; j = i++) {
            String[] a = pts[i].split(","), b = pts[j].split(",");
            double alat = Double.parseDouble(a[0]), alon = Double.parseDouble(a[1]), blat = Double.parseDouble(b[0]), blon = Double.parseDouble(b[1]);
            // Flips on every edge that crosses the point's latitude at a longitude east of the
            // point; an odd number of flips means inside, and points lying exactly on an edge may
            // fall either way.
            if ((alat > lat) != (blat > lat) && lon < (blon - alon) * (lat - alat) / (blat - alat) + alon) in = !in;
        }
        return in;
    }

    private JsonObject station(String id) { return find("stations", id); }

    /**
     * A linear scan where the first matching id wins, with null when none matches.
     */
    private JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    /**
     * A fresh list on every call, so callers may sort or trim it without changing the data; the
     * JsonObjects in it are the data's own.
     */
    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A JSON object from name, value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        // Values pass through Gson's toJsonTree, so strings, numbers and booleans become
        // primitives and JsonElements keep their content; a null value drops its key, which is how
        // optional fields such as distance and message disappear. Arguments must come in pairs, or
        // kv[i + 1] throws.
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        // An empty body parses to null and is treated as an empty object; malformed JSON or a
        // non-object body throws JsonSyntaxException, a runtime error that handle() answers with
        // 400.
        JsonObject o = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8), JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        // Recorded once handled and before the answer leaves, so a test that waits for a request
        // also waits for what it changed, and sees it recorded once its answer has arrived.
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        ex.getResponseHeaders().set("Content-Type", type);
        // For HttpServer a length of -1 means no body and 0 would mean chunked, so an empty answer
        // sends headers only.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        // Closing the response stream completes the exchange, including when the body is empty.
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
