// Stand-in for the fleet-tracking server the app talks to (test code; see stubs/server/API.md).
package net.quasanor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import net.quasanor.stub.server.Fleet.Msg;
import net.quasanor.stub.server.Fleet.Unit;
import net.quasanor.stub.server.Fleet.User;
import net.quasanor.stub.server.Fleet.Zone;

/**
 * Stand-in for the fleet-tracking server the app talks to. Every call is
 * {@code GET <url>?svc=<name>&token=..&lang=..&params=<json>} (any path); the names, keys and error
 * shapes are listed in stubs/server/API.md. Listens on 127.0.0.1 only; answers from the data of
 * seed.json (see {@link Fleet}).
 */
public final class StubServer {

    /** A command the app sent (send_cmd, or send_cmd_reefer with type = the reefer command). */
    public static final class SentCommand {
        public final long id, unitId, time;
        public final String login, name, type, text;
        long executed;

        SentCommand(long id, long unitId, long time, String login, String name, String type, String text) {
            this.id = id;
            this.unitId = unitId;
            this.time = time;
            this.login = login;
            this.name = name;
            this.type = type;
            this.text = text;
        }
    }

    private static final class Session { final User user; volatile boolean expired; Session(User u) { user = u; } }

    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** An error answered as HTTP 200 {"error":code,...}, or, for auth, as HTTP 401 {"status":code,...}. */
    private static final class ApiError extends RuntimeException {
        final int code; final boolean auth;
        ApiError(int code, String msg) { this(code, msg, false); }
        ApiError(int code, String msg, boolean auth) { super(msg); this.code = code; this.auth = auth; }
        Reply reply() {
            return auth ? json(401, obj("status", code, "msg", getMessage()))
                    : json(200, obj("error", code, "msg", getMessage(), "data_error", getMessage()));
        }
    }

    private static final long MAX_INTERVAL = 31 * 86400L;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Fleet fleet;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> mediaTokens = new HashMap<>();
    private final Map<String, Set<String>> pushTokens = new HashMap<>();
    private final List<SentCommand> commands = new ArrayList<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Map<Long, Long> awakeUntil = new HashMap<>();
    private final Set<Long> sleeping = new HashSet<>();
    private final List<String> mediaRequests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10_000;
    private volatile boolean log;

    private StubServer(int port) throws IOException {
        fleet = Fleet.load(now());
        for (Fleet.CmdSeed c : fleet.seed.commandHistory) {
            Unit u = fleet.units.get(c.unit);
            for (Fleet.Template t : u.templates) {
                if (t.id != c.template) continue;
                SentCommand sc = new SentCommand(nextId++, u.id, fleet.loadTime - (long) (c.hoursAgo * 3600), "", t.name, t.type, t.text);
                sc.executed = sc.time + 4;
                commands.add(sc);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL, e.g. "http://127.0.0.1:18080/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last command sent by the app, or null. */
    public synchronized SentCommand lastCommand() {
        SentCommand last = null;
        for (SentCommand c : commands) if (!c.login.isEmpty()) last = c;
        return last;
    }

    /** Push tokens registered for a login (add_push_token minus delete_push_token). */
    public synchronized Set<String> pushTokens(String login) {
        return new LinkedHashSet<>(pushTokens.getOrDefault(login, new LinkedHashSet<>()));
    }

    /** How many calls of this svc the server has received so far. */
    public synchronized int calls(String svc) {
        return calls.getOrDefault(svc, 0);
    }

    /** Makes every issued token time out: the next call with one gets 401 {"status":39}. */
    public void expireTokens() {
        for (Session s : sessions.values()) s.expired = true;
    }

    /** Ends every session: the next call with an issued token gets 401 {"status":2}. */
    public void revokeTokens() {
        sessions.clear();
    }

    /** Puts the unit's camera to sleep: it reports "standby" until it is woken (for ten minutes). */
    public synchronized void standBy(long unit) {
        awakeUntil.remove(unit);
        sleeping.add(unit);
    }

    /** The media/... requests the app made (path and query), oldest first. */
    public synchronized List<String> mediaRequests() {
        return new ArrayList<>(mediaRequests);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        s.log = true;
        StringBuilder users = new StringBuilder();
        for (User u : s.fleet.seed.users) users.append(users.length() == 0 ? "" : ", ").append(u.login).append('/').append(u.password);
        System.out.println("Stand-in fleet server on " + s.url() + " (users: " + users + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String svc = null;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            svc = q.get("svc");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.startsWith("/media/")) mediaRequests.add(ex.getRequestURI().toString());
                calls.merge(String.valueOf(svc), 1, Integer::sum);
                reply = path.startsWith("/media/") ? media(path) : call(svc, q, base);
            }
        } catch (ApiError e) {
            reply = e.reply();
        } catch (RuntimeException e) {
            reply = new ApiError(13, "Server error: " + e).reply();
        }
        if (log) System.out.println(ex.getRequestURI().getPath() + " svc=" + svc + " -> " + reply.status + " " + reply.type + " " + reply.body.length + " B");
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                throw new ApiError(8, "Malformed query");
            }
        }
        return q;
    }

    private static Reply json(JsonElement e) {
        return json(200, e);
    }

    private static Reply json(int status, JsonElement e) {
        return new Reply(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- dispatch ----

    private Reply call(String svc, Map<String, String> q, String base) {
        if (svc == null) throw new ApiError(1, "No service given");
        JsonObject p = params(q.get("params"));
        if (svc.equals("get_token")) return json(token(q));
        if (svc.equals("get_address")) return json(obj("address", fleet.address(dbl(p, "lat"), dbl(p, "lon"))));
        Session s = sessions.get(q.getOrDefault("token", ""));
        if (s == null) throw new ApiError(2, "Invalid or missing token", true);
        if (s.expired) throw new ApiError(39, "Token timed out", true);
        User u = s.user;
        long now = now();
        switch (svc) {
            // login
            case "get_user_info": return json(userJson(u));
            case "add_push_token": return json(addPushToken(u, p));
            case "delete_push_token": {
                Set<String> set = pushTokens.getOrDefault(u.login, new LinkedHashSet<>());
                return json(obj("result", set.remove(str(p, "push_token", "")) ? 1 : 0));
            }
            case "create_user": return json(createUser(p));
            case "get_user_balance": {
                if (lng(p, "user_id") != u.id) throw new ApiError(12, "User does not exist");
                return json(obj("ballance", u.balance));
            }
            // objects
            case "get_units_count": return json(obj("count", units(u).size()));
            case "get_units_paging": {
                long page = lng(p, "page"), limit = p.has("limit") ? lng(p, "limit") : 100;
                if (page < 1 || limit < 1) throw new ApiError(8, "page and limit start at 1");
                List<Unit> all = units(u);
                JsonArray a = new JsonArray();
                for (long i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) a.add(unitJson(all.get((int) i), now));
                return json(a);
            }
            case "get_units": {
                JsonArray a = new JsonArray();
                List<Long> ids = p.has("id_group") ? group(u, lng(p, "id_group")).units : u.units;
                for (Unit unit : units(u)) if (ids.contains(unit.id)) a.add(unitJson(unit, now));
                return json(a);
            }
            case "get_unit_info": return json(unitJson(unit(u, lng(p, "id")), now));
            case "get_groups_ids": {
                JsonArray a = new JsonArray();
                for (Fleet.Group g : groups(u)) a.add(g.id);
                return json(a);
            }
            case "get_groups": {
                JsonArray a = new JsonArray();
                List<Long> ids = ids(p, "ids");
                for (Fleet.Group g : groups(u)) {
                    if (!ids.contains(g.id)) continue;
                    List<Long> visible = new ArrayList<>(g.units);
                    visible.retainAll(u.units);
                    a.add(obj("id", g.id, "creator", g.creator, "name", g.name, "units", visible));
                }
                return json(a);
            }
            case "get_unit_msgs": return json(messages(u, p, now));
            case "get_templates_cmd": {
                JsonArray a = new JsonArray();
                for (Fleet.Template t : unit(u, lng(p, "id")).templates) a.add(templateJson(t));
                return json(a);
            }
            case "get_history_cmd": {
                Unit unit = unit(u, lng(p, "id_unit"));
                long[] iv = interval(p);
                JsonArray a = new JsonArray();
                commands.sort(Comparator.comparingLong(c -> c.time));
                for (SentCommand c : commands) {
                    if (c.unitId != unit.id || c.time < iv[0] || c.time > iv[1]) continue;
                    a.add(obj("id", c.id, "id_unit", c.unitId, "name_cmd", c.name, "text_cmd", c.text, "type_cmd", c.type,
                            "time_cmd", c.time, "time_send", c.executed <= now ? c.executed : 0));
                }
                return json(a);
            }
            case "send_cmd": return json(sendCommand(u, p, now));
            case "send_cmd_reefer": return json(sendReefer(u, p, now));
            case "create_unit": return json(createUnit(u, p));
            case "delete_unit": {
                Unit unit = unit(u, lng(p, "id"));
                fleet.units.remove(unit.id);
                for (User x : fleet.seed.users) x.units.remove(unit.id);
                for (Fleet.Group g : fleet.seed.unitGroups) g.units.remove(unit.id);
                return json(obj("result", true));
            }
            case "rename_unit": {
                Unit unit = unit(u, lng(p, "id"));
                unit.name = required(p, "name");
                return json(obj("result", true));
            }
            // zones
            case "get_geozones_groups": {
                JsonArray a = new JsonArray();
                Set<Long> grouped = new HashSet<>();
                for (Fleet.ZoneGroup g : fleet.seed.zoneGroups) {
                    if (g.creator != u.id) continue;
                    a.add(obj("id", g.id, "name", g.name, "zones", g.zones));
                    grouped.addAll(g.zones);
                }
                // The user's zones in no group go under group id 0, which the client names itself.
                List<Long> ungrouped = new ArrayList<>();
                for (Zone z : zones(u)) if (!grouped.contains(z.id)) ungrouped.add(z.id);
                if (!ungrouped.isEmpty()) a.add(obj("id", 0, "name", "", "zones", ungrouped));
                return json(a);
            }
            case "get_geozones": {
                JsonArray a = new JsonArray();
                for (Zone z : zones(u)) a.add(zoneJson(z));
                return json(a);
            }
            case "create_geozone": return json(createZone(u, p));
            case "edit_geozone": {
                Zone z = zone(u, lng(p, "id"));
                if (has(p, "name")) z.name = required(p, "name");
                if (has(p, "radius")) z.radius = dbl(p, "radius");
                if (has(p, "points")) z.points = checkedPoints(required(p, "points"), z.radius);
                if (has(p, "group_id")) setZoneGroups(u, z, ids(p, "group_id"));
                return json(obj("result", true));
            }
            case "delete_geozone": {
                Zone z = zone(u, lng(p, "id"));
                fleet.seed.zones.remove(z);
                for (Fleet.ZoneGroup g : fleet.seed.zoneGroups) g.zones.remove(z.id);
                return json(obj("result", true));
            }
            // analytics
            case "get_drivers": {
                JsonArray a = new JsonArray();
                for (Fleet.Driver d : drivers(u)) a.add(obj("id", d.id, "name", d.name));
                return json(obj("result", a));
            }
            case "get_driving_quality_of_driver": {
                Fleet.Driver d = driver(u, lng(p, "driver_id"));
                long[] iv = interval(p);
                List<Unit> driven = new ArrayList<>();
                for (Unit unit : units(u)) if (unit.driver == d.id) driven.add(unit);
                double max = Double.parseDouble(str(p, "max_speed", "90"));
                return json(obj("result", Analysis.quality(fleet, d, driven, iv[0], iv[1], now, max,
                        "mph".equals(str(p, "measure_of_speed", null)), "mi".equals(str(p, "measure_of_distance", null)))));
            }
            case "get_graph": return json(graph(u, p, now));
            case "get_trip_info": return json(tripInfo(u, p, now));
            // eld
            case "get_eld_data": {
                Fleet.Driver d = driver(u, lng(p, "driver_id"));
                JsonArray a = new JsonArray();
                if (d.eld != null) a.add(Analysis.eld(fleet, d, now));
                return json(a);
            }
            case "get_logbook": {
                Fleet.Driver d = driver(u, lng(p, "driver_id"));
                long[] iv = interval(p);
                return json(d.eld == null ? new JsonArray() : Analysis.logbook(Analysis.dutyEvents(fleet, d.id, now), iv[0], iv[1]));
            }
            // notifications
            case "get_stats_notifications": {
                long[] iv = interval(p);
                return json(Analysis.notifications(fleet, rules(u), zones(u), new LinkedHashSet<>(u.units), groups(u),
                        u.metricSpeed(), iv[0], iv[1], now));
            }
            case "get_list_notification": {
                JsonArray a = new JsonArray();
                for (Fleet.Rule r : rules(u)) a.add(ruleJson(r));
                return json(a);
            }
            case "create_notification": {
                Fleet.Rule r = new Fleet.Rule();
                r.id = nextId++;
                r.creator = u.id;
                r.kind = "zone";
                editRule(u, r, p);
                fleet.seed.notificationRules.add(r);
                return json(obj("result", true));
            }
            case "edit_notification": editRule(u, rule(u, lng(p, "notif_id")), p); return json(obj("result", true));
            case "delete_notification": fleet.seed.notificationRules.remove(rule(u, lng(p, "id_notification"))); return json(obj("result", true));
            // reports
            case "get_list_new_reports": {
                JsonArray a = new JsonArray();
                for (Fleet.ReportTemplate t : fleet.seed.reportTemplates) a.add(obj("id", t.id, "name", t.name, "type", t.type));
                return json(obj("reports", a));
            }
            case "export_report": {
                Unit unit = unit(u, lng(p, "id_unit"));
                return report(u, p, unit.name, List.of(unit), "id_geozones", now);
            }
            case "export_report_group": {
                Fleet.Group g = group(u, lng(p, "id_group"));
                return report(u, p, g.name, units(u).stream().filter(x -> g.units.contains(x.id)).collect(Collectors.toList()), "id_zones", now);
            }
            // video
            case "get_video_live": return json(live(u, p, base, now));
            case "wake_up_device": {
                awakeUntil.put(unit(u, lng(p, "id_unit")).id, now + 600);
                return json(live(u, p, base, now));
            }
            case "get_video_events": return json(videoEvents(u, p, base, now));
            case "get_surfsight_url": return json(surfsightUrl(u, p, base, now));
            case "get_video_playback": return json(playback(u, p, base, now));
            default: throw new ApiError(1, "Unknown service: " + svc);
        }
    }

    // ---- login ----

    private JsonObject token(Map<String, String> q) {
        String login = q.get("login"), password = q.get("password");
        if (login == null || login.isEmpty() || password == null) throw new ApiError(8, "Login and password are required");
        for (User u : fleet.seed.users) {
            if (u.login.equals(login) && u.password.equals(password)) {
                String t = hex(16);
                sessions.put(t, new Session(u));
                return obj("token", t);
            }
        }
        throw new ApiError(3, "Wrong login or password");
    }

    /** n random bytes as lower-case hex (session and media tokens). */
    private String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        return t.toString();
    }

    private static JsonObject userJson(User u) {
        JsonArray fields = new JsonArray();
        if (u.customFields != null) for (Fleet.CustomField f : u.customFields) fields.add(obj("name", f.name, "value", f.value));
        JsonObject format = new JsonObject();
        if (u.datetimeFormat != null) u.datetimeFormat.forEach(format::addProperty);
        return obj("id", u.id, "login", u.login, "phone", u.phone, "email", u.email, "custom_fields", fields, "datetime_format", format);
    }

    private JsonObject addPushToken(User u, JsonObject p) {
        String token = required(p, "push_token");
        if (!u.login.equals(str(p, "login", u.login))) return obj("data_error", "Login does not match the session");
        pushTokens.computeIfAbsent(u.login, k -> new LinkedHashSet<>()).add(token);
        return obj("result", true);
    }

    private JsonObject createUser(JsonObject p) {
        String login = required(p, "login"), password = required(p, "password");
        for (User x : fleet.seed.users) if (x.login.equals(login)) throw new ApiError(4, "User with this login already exists");
        User n = new User();
        n.id = nextId++;
        n.login = login;
        n.password = password;
        n.email = str(p, "email", "");
        n.phone = str(p, "phone", "");
        n.balance = "0.00";
        n.units = new ArrayList<>();
        fleet.seed.users.add(n);
        return obj("result", true, "id", n.id);
    }

    // ---- objects ----

    private List<Unit> units(User u) {
        List<Unit> list = new ArrayList<>();
        for (Unit unit : fleet.units.values()) if (u.units.contains(unit.id)) list.add(unit);
        return list;
    }

    private Unit unit(User u, long id) {
        Unit unit = fleet.units.get(id);
        if (unit == null || !u.units.contains(id)) throw new ApiError(9, "Unit " + id + " does not exist");
        return unit;
    }

    private List<Fleet.Group> groups(User u) {
        List<Fleet.Group> list = new ArrayList<>();
        for (Fleet.Group g : fleet.seed.unitGroups) if (g.creator == u.id) list.add(g);
        return list;
    }

    private Fleet.Group group(User u, long id) {
        for (Fleet.Group g : groups(u)) if (g.id == id) return g;
        throw new ApiError(7, "Group " + id + " does not exist");
    }

    private JsonObject unitJson(Unit unit, long now) {
        JsonArray sensors = new JsonArray();
        for (Fleet.SensorDef s : unit.sensors) {
            sensors.add(obj("id", s.id, "name", s.name, "type", s.type, "msg_param", s.msgParam, "measure", s.measure, "is_visible", 1));
        }
        JsonArray templates = new JsonArray();
        for (Fleet.Template t : unit.templates) templates.add(templateJson(t));
        JsonArray passengers = new JsonArray();
        for (Fleet.Person x : unit.passengers) passengers.add(obj("id", x.id, "name", x.name));
        Fleet.Driver d = fleet.driver(unit.driver);
        Msg last = fleet.last(unit, now);
        List<Msg> history = fleet.range(unit, 0, now, now);
        double engine = 0;
        for (int i = 1; i < history.size(); i++) {
            long dt = history.get(i).time - history.get(i - 1).time;
            if (history.get(i - 1).ign && dt <= 900) engine += dt;
        }
        double today = 0;
        if (last != null) {
            long midnight = now - (long) (Geo.localHour(now, last.lon) * 3600);
            today = Analysis.meters(fleet.range(unit, midnight, now, now)) / 1000;
        }
        JsonObject o = obj("id", unit.id, "creator", unit.creator, "name", unit.name, "info", unit.info, "phone", unit.phone,
                "phone2", unit.phone2, "is_free", 0, "removed", 0, "ApolloELD", unit.apolloEld, "unit_icon", "",
                "sensors", sensors, "template_cmd", templates, "passengers", passengers,
                "driver", d == null ? obj("id", 0, "name", "", "phone", "") : obj("id", d.id, "name", d.name, "phone", d.phone),
                "counters", obj("motohours", Geo.round(unit.motohours + engine / 3600, 2), "mileage", (float) Geo.round(today, 2)));
        if (last != null) o.add("lmsg", msgJson(unit, last, null));
        return o;
    }

    private static JsonObject templateJson(Fleet.Template t) {
        return obj("id", t.id, "name", t.name, "text", t.text, "type", t.type);
    }

    /** A message; fields (e.g. "lat,lon,time,speed") limits the keys, id, unit_id and time are always there. */
    private JsonObject msgJson(Unit unit, Msg m, Set<String> fields) {
        JsonObject o = obj("id", m.id, "unit_id", unit.id, "time", m.time);
        if (fields == null || fields.contains("time_speed")) o.addProperty("time_speed", m.lastMove);
        if (fields == null || fields.contains("lat")) o.addProperty("lat", m.lat);
        if (fields == null || fields.contains("lon")) o.addProperty("lon", m.lon);
        if (fields == null || fields.contains("speed")) o.addProperty("speed", m.speed);
        if (fields == null || fields.contains("course")) o.addProperty("course", m.course);
        if (fields == null || fields.contains("sats")) o.addProperty("sats", m.sats);
        if (fields == null || fields.contains("height")) o.addProperty("height", m.alt);
        if (fields == null || fields.contains("address")) o.addProperty("address", fleet.address(m.lat, m.lon));
        if (fields == null || fields.contains("sensors")) {
            JsonArray a = new JsonArray();
            for (int i = 0; i < unit.sensors.size(); i++) {
                Fleet.SensorDef s = unit.sensors.get(i);
                double v = fleet.value(unit, m, i);
                String value, text = "";
                if (s.type.equals("ign")) { value = v > 0 ? "1" : "0"; text = v > 0 ? "On" : "Off"; }
                else if (s.name.equals("IboxInHighSpeedStatus") || s.name.equals("IboxInContinousOperationMode")) { value = v > 0 ? "true" : "false"; text = v > 0 ? "Yes" : "No"; }
                else if (s.name.equals("IboxOperatingMode")) { value = String.valueOf((int) v); text = v == 1 ? "Cooling" : "Heating"; }
                else if (s.name.equals("IboxAlarm")) { value = String.valueOf((int) v); text = v == 0 ? "No alarm" : "Alarm " + (int) v; }
                else value = String.valueOf(v);
                a.add(obj("id", s.id, "name", s.name, "type", s.type, "value", value, "textValue", text));
            }
            o.add("sensors", a);
        }
        return o;
    }

    private JsonArray messages(User u, JsonObject p, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        long[] iv = interval(p);
        String f = str(p, "fields", null);
        Set<String> fields = f == null || f.trim().isEmpty() ? null : new LinkedHashSet<>(List.of(f.replace(" ", "").split(",")));
        JsonArray a = new JsonArray();
        for (Msg m : fleet.range(unit, iv[0], iv[1], now)) a.add(msgJson(unit, m, fields));
        return a;
    }

    private JsonObject sendCommand(User u, JsonObject p, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        String type = required(p, "type"), text = str(p, "text", "");
        Fleet.Template template = null;
        for (Fleet.Template t : unit.templates) if (t.type.equals(type)) template = t;
        if (template == null) throw new ApiError(29, "Command type " + type + " is not allowed for " + unit.name);
        SentCommand c = new SentCommand(nextId++, unit.id, now, u.login, template.name, type, text);
        Msg last = fleet.last(unit, now);
        if (last != null && now - last.time <= 900) c.executed = now + 3;
        commands.add(c);
        return obj("result", true, "savedCommandId", c.id, "time_cmd", c.time);
    }

    private JsonObject sendReefer(User u, JsonObject p, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        if (!unit.hasReefer()) throw new ApiError(29, unit.name + " has no reefer unit");
        String cmd = required(p, "cmd");
        if (!List.of("StartTrip", "StartPti", "StartDefrost", "SetTemperature", "SetHumidity", "SetCO2", "SetO2").contains(cmd)) {
            throw new ApiError(29, "Unknown reefer command " + cmd);
        }
        String text = "";
        if (cmd.startsWith("Set")) {
            double value = dbl(p, "value");
            String measure = str(p, "measure", "C");
            text = value + " " + measure;
            if (cmd.equals("SetTemperature")) {
                double c = "F".equalsIgnoreCase(measure) ? (value - 32) / 1.8 : "K".equalsIgnoreCase(measure) ? value - 273.15 : value;
                if (c < -40 || c > 40) throw new ApiError(19, "Setpoint out of range (-40..40 C)");
                unit.newSetpoint = Geo.round(c, 1);
                unit.setpointSince = now + 3;
                fleet.report(unit, now + 3);
            }
        }
        SentCommand sc = new SentCommand(nextId++, unit.id, now, u.login, cmd, cmd, text);
        sc.executed = now + 3;
        commands.add(sc);
        return obj("result", true);
    }

    private JsonObject createUnit(User u, JsonObject p) {
        String hw = required(p, "hw_id");
        for (Unit x : fleet.units.values()) if (hw.equals(x.hwId)) throw new ApiError(6, "Unit with this ID already exists");
        Unit n = new Unit();
        n.id = nextId++;
        n.creator = u.id;
        n.hwId = hw;
        n.name = required(p, "name");
        n.phone = str(p, "phone", "");
        n.phone2 = "";
        n.info = "";
        fleet.units.put(n.id, n);
        u.units.add(n.id);
        return obj("unit_id", n.id);
    }

    // ---- zones ----

    private List<Zone> zones(User u) {
        List<Zone> list = new ArrayList<>();
        for (Zone z : fleet.seed.zones) if (z.creator == u.id) list.add(z);
        return list;
    }

    private Zone zone(User u, long id) {
        for (Zone z : zones(u)) if (z.id == id) return z;
        throw new ApiError(10, "Geozone " + id + " does not exist");
    }

    private static JsonObject zoneJson(Zone z) {
        return obj("id", z.id, "name", z.name, "radius", String.valueOf(z.radius), "descr", z.descr, "max_speed", (float) z.maxSpeed,
                "color", z.color, "points", z.points);
    }

    private static String checkedPoints(String points, double radius) {
        String norm;
        try {
            norm = Geo.normalize(points);
        } catch (IllegalArgumentException e) {
            throw new ApiError(19, "Invalid points: " + e.getMessage());
        }
        int n = norm.isEmpty() ? 0 : norm.split(";").length;
        if (n == 0) throw new ApiError(19, "A geozone needs at least one point");
        if (n < 3 && radius <= 0) throw new ApiError(19, "A geozone of " + n + " point(s) needs a radius");
        return norm;
    }

    private JsonObject createZone(User u, JsonObject p) {
        Zone z = new Zone();
        z.id = nextId++;
        z.creator = u.id;
        z.name = required(p, "name");
        z.radius = has(p, "radius") ? dbl(p, "radius") : 0;
        z.points = checkedPoints(required(p, "points"), z.radius);
        if (has(p, "color")) z.color = str(p, "color", z.color);
        List<Long> groups = ids(p, "group_id");
        setZoneGroups(u, z, groups);
        fleet.seed.zones.add(z);
        return obj("id", String.valueOf(z.id));
    }

    private void setZoneGroups(User u, Zone z, List<Long> groupIds) {
        List<Fleet.ZoneGroup> target = new ArrayList<>();
        for (long id : groupIds) {
            Fleet.ZoneGroup found = null;
            for (Fleet.ZoneGroup g : fleet.seed.zoneGroups) if (g.id == id && g.creator == u.id) found = g;
            if (found == null) throw new ApiError(7, "Geozone group " + id + " does not exist");
            target.add(found);
        }
        for (Fleet.ZoneGroup g : fleet.seed.zoneGroups) if (g.creator == u.id) g.zones.remove(z.id);
        for (Fleet.ZoneGroup g : target) g.zones.add(z.id);
    }

    // ---- analytics ----

    private List<Fleet.Driver> drivers(User u) {
        List<Fleet.Driver> list = new ArrayList<>();
        for (Unit unit : units(u)) {
            Fleet.Driver d = fleet.driver(unit.driver);
            if (d != null && !list.contains(d)) list.add(d);
        }
        return list;
    }

    private Fleet.Driver driver(User u, long id) {
        for (Fleet.Driver d : drivers(u)) if (d.id == id) return d;
        throw new ApiError(28, "Driver " + id + " does not exist");
    }

    /** One sample per message: "time", "f-<field>" (speed, course, sats, height) and "s-<sensor id>" values, null where none. */
    private JsonArray graph(User u, JsonObject p, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        long[] iv = interval(p);
        List<String> fields = strings(p, "fields"), sensors = strings(p, "sensors_ids");
        JsonArray a = new JsonArray();
        for (Msg m : fleet.range(unit, iv[0], iv[1], now)) {
            JsonObject o = obj("time", m.time);
            for (String f : fields) {
                Number v = f.equals("speed") ? m.speed : f.equals("course") ? m.course : f.equals("sats") ? m.sats : f.equals("height") ? (Number) m.alt : null;
                o.add("f-" + f, v == null ? JsonNull.INSTANCE : new JsonPrimitive(v));
            }
            for (String s : sensors) {
                JsonElement v = JsonNull.INSTANCE;
                for (int i = 0; i < unit.sensors.size(); i++) {
                    if (String.valueOf(unit.sensors.get(i).id).equals(s)) v = new JsonPrimitive(fleet.value(unit, m, i));
                }
                o.add("s-" + s, v);
            }
            a.add(o);
        }
        return a;
    }

    private JsonObject tripInfo(User u, JsonObject p, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        long[] iv = interval(p);
        List<Msg> ms = fleet.range(unit, iv[0], iv[1], now);
        JsonArray parking = new JsonArray(), stay = new JsonArray();
        for (Analysis.Stop s : Analysis.stops(ms)) {
            long d = s.end - s.start;
            (s.parking ? parking : stay).add(obj("time_start", s.start, "time_end", s.end, "coords", s.at.lat + "," + s.at.lon,
                    "duration", String.format(Locale.ROOT, "%02d:%02d:%02d", d / 3600, d % 3600 / 60, d % 60)));
        }
        return obj("parking", parking, "stay", stay, "distance", Geo.round(Analysis.meters(ms) / 1000, 2),
                "motion_time", Analysis.movingSeconds(ms));
    }

    // ---- notifications ----

    private List<Fleet.Rule> rules(User u) {
        List<Fleet.Rule> list = new ArrayList<>();
        for (Fleet.Rule r : fleet.seed.notificationRules) if (r.creator == u.id) list.add(r);
        return list;
    }

    private Fleet.Rule rule(User u, long id) {
        for (Fleet.Rule r : rules(u)) if (r.id == id) return r;
        throw new ApiError(28, "Notification " + id + " does not exist");
    }

    private static JsonObject ruleJson(Fleet.Rule r) {
        JsonObject params = "speed".equals(r.kind) ? obj("type", 1, "max_speed", r.maxSpeed) : obj("type", r.type);
        JsonObject data = obj("actions", List.of(obj("action", 3, "text_message", r.text)), "params", List.of(params));
        return obj("id", r.id, "geozones", r.geozones, "unit_groups_are_primary", r.unitGroups.isEmpty() ? 0 : 1, "units", r.units,
                "unitsGroups", r.unitGroups, "name", r.name, "json_data", data.toString(), "created_in_mobile", r.createdInMobile);
    }

    private void editRule(User u, Fleet.Rule r, JsonObject p) {
        if (has(p, "name_notification") || r.name == null) r.name = required(p, "name_notification");
        if (has(p, "text_notification")) r.text = str(p, "text_notification", "");
        if (has(p, "notif_type")) {
            List<Long> types = ids(p, "notif_type");
            if (types.isEmpty() || !List.of(2L, 3L, 15L).contains(types.get(0))) throw new ApiError(19, "notif_type must be 2, 3 or 15");
            r.kind = "zone";
            r.type = types.get(0).intValue();
        } else if (r.type == 0 && "zone".equals(r.kind)) {
            throw new ApiError(8, "Missing parameter: notif_type");
        }
        if (has(p, "id_geozone")) r.geozones = new ArrayList<>(List.of(zone(u, lng(p, "id_geozone")).id));
        if (has(p, "id_units") || has(p, "id_groups")) {
            r.units = new ArrayList<>();
            for (long id : ids(p, "id_units")) r.units.add(unit(u, id).id);
            r.unitGroups = new ArrayList<>();
            for (long id : ids(p, "id_groups")) r.unitGroups.add(group(u, id).id);
        }
        if (has(p, "for_mobile")) r.createdInMobile = lng(p, "for_mobile") == 1;
    }

    // ---- reports ----

    private Reply report(User u, JsonObject p, String subject, List<Unit> list, String zonesKey, long now) {
        long[] iv = interval(p);
        long id = lng(p, "id_report");
        Fleet.ReportTemplate t = null;
        for (Fleet.ReportTemplate x : fleet.seed.reportTemplates) if (x.id == id) t = x;
        if (t == null) throw new ApiError(28, "Report template " + id + " does not exist");
        if (!"pdf".equalsIgnoreCase(str(p, "export_type", "pdf"))) throw new ApiError(20, "Only pdf export is supported");
        List<Zone> zones = new ArrayList<>();
        for (long z : ids(p, zonesKey)) zones.add(zone(u, z));
        if (t.type.equals("geozones") && zones.isEmpty()) throw new ApiError(8, "Choose at least one geozone");
        boolean km = u.metricDistance(), kmh = u.metricSpeed();
        String du = km ? "km" : "mi", su = kmh ? "km/h" : "mph";
        double dk = km ? 1000 : 1609.344, sk = kmh ? 1 : 1.609344;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        TimeZone tz = TimeZone.getDefault();
        fmt.setTimeZone(tz);
        List<String> lines = new ArrayList<>();
        lines.add((list.size() == 1 ? "Unit: " : "Group: ") + subject);
        lines.add("Interval: " + fmt.format(new Date(iv[0] * 1000)) + " - " + fmt.format(new Date(iv[1] * 1000)) + " (" + tz.getID() + ")");
        lines.add("Template: " + t.name);
        for (Unit unit : list) {
            List<Msg> ms = fleet.range(unit, iv[0], iv[1], now);
            lines.add("");
            if (list.size() > 1) lines.add("== " + unit.name + " ==");
            int before = lines.size();
            switch (t.type) {
                case "trips":
                    for (Analysis.Trip tr : Analysis.trips(ms)) {
                        lines.add(String.format(Locale.ROOT, "%s - %s   %.1f %s   max %d %s", fmt.format(new Date(tr.start * 1000)),
                                fmt.format(new Date(tr.end * 1000)), tr.meters / dk, du, Math.round(tr.maxSpeed / sk), su));
                    }
                    break;
                case "geozones":
                    for (Zone z : zones) {
                        long in = -1;
                        Msg lastIn = null;
                        for (Msg m : ms) {
                            boolean inside = Geo.inside(z, m.lat, m.lon);
                            if (inside && in < 0) in = m.time;
                            if (inside) lastIn = m;
                            if (!inside && in >= 0) { lines.add(visit(fmt, z, in, m.time)); in = -1; }
                        }
                        if (in >= 0) lines.add(visit(fmt, z, in, lastIn.time) + " (still inside)");
                    }
                    break;
                case "speeding":
                    for (Analysis.Violation v : Analysis.violations(ms, 90)) {
                        if (v.type != 0) continue;
                        lines.add(String.format(Locale.ROOT, "%s   %d %s   %s", fmt.format(new Date(v.m.time * 1000)),
                                Math.round(v.m.speed / sk), su, fleet.address(v.m.lat, v.m.lon)));
                    }
                    break;
                default:
                    if (ms.isEmpty()) break;
                    int top = 0;
                    long parking = 0;
                    for (Msg m : ms) top = Math.max(top, m.speed);
                    for (Analysis.Stop s : Analysis.stops(ms)) if (s.parking) parking += s.end - s.start;
                    long moving = Analysis.movingSeconds(ms);
                    double dist = Analysis.meters(ms);
                    lines.add(String.format(Locale.ROOT, "Mileage: %.1f %s", dist / dk, du));
                    lines.add("Moving time: " + hm(moving) + "   Parking time: " + hm(parking));
                    lines.add(String.format(Locale.ROOT, "Max speed: %d %s   Average moving speed: %.0f %s", Math.round(top / sk), su,
                            moving == 0 ? 0 : dist / moving * 3.6 / sk, su));
                    lines.add("Trips: " + Analysis.trips(ms).size());
            }
            if (lines.size() == before) lines.add("No data for this interval");
        }
        return new Reply(200, "application/pdf", PdfWriter.onePage(t.name + " - " + subject, lines));
    }

    private static String visit(SimpleDateFormat fmt, Zone z, long in, long out) {
        return z.name + ": " + fmt.format(new Date(in * 1000)) + " - " + fmt.format(new Date(out * 1000)) + "   " + hm(out - in);
    }

    private static String hm(long s) {
        return String.format(Locale.ROOT, "%d h %02d min", s / 3600, s % 3600 / 60);
    }

    // ---- video ----

    private Fleet.Video video(Unit unit) {
        Fleet.Video v = fleet.video(unit.id);
        if (v == null) throw new ApiError(40, unit.name + " has no video device");
        return v;
    }

    private JsonObject live(User u, JsonObject p, String base, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        Fleet.Video v = video(unit);
        Msg last = fleet.last(unit, now);
        boolean recent = last != null && now - last.time <= 900;
        boolean asleep = sleeping.contains(unit.id) && awakeUntil.getOrDefault(unit.id, 0L) <= now;
        String status = asleep ? "standby" : awakeUntil.getOrDefault(unit.id, 0L) > now || (recent && last.ign) ? "online" : recent ? "standby" : "offline";
        JsonArray channels = new JsonArray();
        for (Fleet.Channel c : v.channels) {
            channels.add(obj("name", c.name, "url", base + "media/live/" + unit.id + "/" + c.camera + "/index.m3u8"));
        }
        return obj("unit_id", unit.id, "cameraid", v.cameraid, "cameratype", v.cameratype, "videotype", v.videotype,
                "status", status, "channels", channels);
    }

    /** Seed events and the unit's harsh acceleration/braking moments in [from, to]: {id, time, type, name, cameras}. */
    private List<Object[]> eventList(Unit unit, Fleet.Video v, long from, long to, long now) {
        List<Object[]> list = new ArrayList<>();
        for (Fleet.VideoEvent e : v.events) if (e.time >= from && e.time <= to && e.time <= now) list.add(new Object[]{e.id, e.time, e.eventType, e.name, e.cameras});
        List<Long> all = new ArrayList<>();
        for (Fleet.Channel c : v.channels) all.add(c.camera);
        for (Analysis.Violation x : Analysis.violations(fleet.range(unit, from, to, now), Double.MAX_VALUE)) {
            if (x.type == 1 || x.type == 2) list.add(new Object[]{x.m.id, x.m.time, x.type == 1 ? "harshAcceleration" : "harshBraking", Analysis.VIOLATION_NAMES[x.type], all});
        }
        list.sort(Comparator.comparingLong(o -> (Long) o[1]));
        return list;
    }

    @SuppressWarnings("unchecked")
    private JsonObject videoEvents(User u, JsonObject p, String base, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        Fleet.Video v = video(unit);
        long[] iv = interval(p);
        boolean surfsight = "surfsight".equalsIgnoreCase(v.cameratype);
        SimpleDateFormat fmt = new SimpleDateFormat(surfsight ? "yyyy-MM-dd'T'HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonArray events = new JsonArray();
        for (Object[] e : eventList(unit, v, iv[0], iv[1], now)) {
            long id = (Long) e[0];
            String time = fmt.format(new Date((Long) e[1] * 1000));
            JsonArray files = new JsonArray();
            for (Long cam : (List<Long>) e[4]) {
                files.add(surfsight ? obj("cameraId", String.valueOf(cam), "fileId", id + "-" + cam, "fileType", "video")
                        : obj("cameraId", cam, "url", base + "media/event/" + unit.id + "/" + id + "-" + cam + ".mp4", "fileType", "video"));
            }
            if (surfsight) {
                events.add(obj("id", id, "cameraid", v.cameraid, "eventType", e[2], "time", time, "name", e[3], "files", files,
                        "file", files.size() > 0 ? files.get(0) : null));
            } else {
                events.add(obj("eid", String.valueOf(id), "terid", v.cameraid, "alarmtype", e[2].hashCode() & 0xff, "time", time,
                        "name", e[3], "files", files));
            }
        }
        return obj("unit_id", unit.id, "cameraid", v.cameraid, "cameratype", v.cameratype, "events", events);
    }

    private JsonObject surfsightUrl(User u, JsonObject p, String base, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        Fleet.Video v = video(unit);
        String file = required(p, "file_id");
        for (Object[] e : eventList(unit, v, 0, now, now)) {
            for (Object cam : (List<?>) e[4]) {
                if (file.equals(e[0] + "-" + cam)) return obj("data", obj("url", base + "media/event/" + unit.id + "/" + file + ".mp4"));
            }
        }
        throw new ApiError(13, "Video file " + file + " not found");
    }

    private JsonObject playback(User u, JsonObject p, String base, long now) {
        Unit unit = unit(u, lng(p, "id_unit"));
        Fleet.Video v = video(unit);
        long[] iv = interval(p);
        String token = hex(12);
        mediaTokens.put(token, unit.id);
        boolean surfsight = "surfsight".equalsIgnoreCase(v.cameratype);
        JsonArray videos = new JsonArray();
        for (long[] r : Analysis.recordings(fleet, unit, iv[0], iv[1], now)) {
            for (Fleet.Channel c : v.channels) {
                videos.add(obj("camera", c.camera, "start", r[0], "end", r[1], "next_url", base + "media/playback/" + unit.id + "/"
                        + c.camera + "/" + token + "?start={start}&" + (surfsight ? "duration={duration}" : "end={end}")));
            }
        }
        return obj("unit_id", unit.id, "cameraid", v.cameraid, "cameratype", v.cameratype,
                "streams_url", base + "media/streams/" + token, "videos", videos);
    }

    /** media/streams/<token> wakes the device ({"code":0}); other media paths have no video in the stand-in. */
    private Reply media(String path) {
        String[] parts = path.split("/");
        if (parts.length >= 4 && (parts[2].equals("streams") || parts[2].equals("playback"))) {
            Long unit = mediaTokens.get(parts[parts.length - 1]);
            if (unit == null) return json(401, obj("code", 401, "msg", "Invalid media token"));
            if (parts[2].equals("streams")) {
                awakeUntil.put(unit, now() + 600);
                return json(obj("code", 0));
            }
        }
        return json(404, obj("code", 404, "msg", "No video data in the stand-in server"));
    }

    // ---- params ----

    private static JsonObject params(String raw) {
        if (raw == null || raw.isEmpty() || raw.equals("null")) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(raw);
            if (!e.isJsonObject()) throw new ApiError(8, "params must be a JSON object");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new ApiError(8, "Malformed params");
        }
    }

    private static boolean has(JsonObject p, String k) {
        return p.has(k) && !p.get(k).isJsonNull();
    }

    private static long lng(JsonObject p, String k) {
        if (!has(p, k)) throw new ApiError(8, "Missing parameter: " + k);
        try {
            return p.get(k).getAsLong();
        } catch (RuntimeException e) {
            throw new ApiError(8, "Bad parameter: " + k);
        }
    }

    private static double dbl(JsonObject p, String k) {
        if (!has(p, k)) throw new ApiError(8, "Missing parameter: " + k);
        try {
            return p.get(k).getAsDouble();
        } catch (RuntimeException e) {
            throw new ApiError(8, "Bad parameter: " + k);
        }
    }

    private static String str(JsonObject p, String k, String def) {
        return has(p, k) ? p.get(k).getAsString() : def;
    }

    private static String required(JsonObject p, String k) {
        String s = str(p, k, null);
        if (s == null || s.trim().isEmpty()) throw new ApiError(8, "Missing parameter: " + k);
        return s;
    }

    /** A list of ids given as an array or as one number; none when absent. */
    private static List<Long> ids(JsonObject p, String k) {
        List<Long> list = new ArrayList<>();
        if (!has(p, k)) return list;
        try {
            JsonElement e = p.get(k);
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsLong());
            else list.add(e.getAsLong());
        } catch (RuntimeException e) {
            throw new ApiError(8, "Bad parameter: " + k);
        }
        return list;
    }

    private static List<String> strings(JsonObject p, String k) {
        List<String> list = new ArrayList<>();
        if (!has(p, k)) return list;
        JsonElement e = p.get(k);
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsString());
        else for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) list.add(s.trim());
        return list;
    }

    /** {from, to} in epoch seconds; at most 31 days apart. */
    private static long[] interval(JsonObject p) {
        long from = lng(p, "from"), to = lng(p, "to");
        if (to - from > MAX_INTERVAL) throw new ApiError(38, "Time interval is too large (31 days at most)");
        return new long[]{from, to};
    }

    // ---- JSON ----

    /** A JSON object from key/value pairs: numbers, booleans, strings, JsonElements, collections, null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], element(kv[i + 1]));
        return o;
    }

    private static JsonElement element(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(element(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }
}
