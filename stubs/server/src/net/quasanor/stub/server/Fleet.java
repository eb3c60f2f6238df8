// Stand-in for the fleet-tracking server the app talks to (test code; see stubs/server/API.md).
package net.quasanor.stub.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the fleet-tracking server (its data side): the model loaded from seed.json, and the
 * message history of every unit, generated from the seed routes for the last days (departures in
 * the morning, stops, a long stay at the far end, the way back, Sundays off).
 */
final class Fleet {

    static final class Place { String name, road, city, country; double lat, lon; }
    static final class Route { String id; double alt; List<String> places; transient Place[] pts; transient double[] cum; }
    static final class CustomField { String name, value; }
    static final class User {
        long id; String login, password, phone, email, balance; List<Long> units;
        List<CustomField> customFields; Map<String, String> datetimeFormat;
        boolean metricSpeed() { return !"mph".equals(field("speed_units")); }
        boolean metricDistance() { return !"mi".equals(field("distance_units")); }
        String field(String name) {
            if (customFields != null) for (CustomField f : customFields) if (name.equals(f.name)) return f.value;
            return null;
        }
    }
    static final class SensorDef { long id; String name, type, msgParam, measure; }
    static final class Template { long id; String name, text, type; }
    static final class Person { long id; String name, phone; }
    static final class Eld { long hosDriverId; String hosUserName; long hosRuleSetId; }
    static final class Driver { long id; String name, phone; Eld eld; }
    static final class Unit {
        long id, creator, driver; String hwId, name, phone, phone2, info, route; boolean apolloEld;
        double startHour, speedKmh, fuelCapacity, consumption, motohours; Double setpoint;
        List<Person> passengers = new ArrayList<>(); List<SensorDef> sensors = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        transient List<Msg> msgs = new ArrayList<>();
        transient long setpointSince; transient double newSetpoint;
        boolean hasReefer() { for (SensorDef s : sensors) if (s.name.startsWith("Ibox")) return true; return false; }
    }
    static final class Group { long id, creator; String name; List<Long> units = new ArrayList<>(); }
    static final class ZoneGroup { long id, creator; String name; List<Long> zones = new ArrayList<>(); }
    static final class Zone { long id, creator; String name, descr = "", color = "#3F51B5", points; double radius, maxSpeed; }
    static final class Rule {
        long id, creator; String name, kind, text = ""; int type; double maxSpeed; boolean createdInMobile;
        List<Long> units = new ArrayList<>(), geozones = new ArrayList<>(), unitGroups = new ArrayList<>();
    }
    static final class ReportTemplate { long id; String name, type; }
    static final class Channel { long camera; String name; }
    static final class VideoEvent { long id; String eventType, name; double hoursAgo; List<Long> cameras; transient long time; }
    static final class Video { long unitId; String cameraid, cameratype, videotype; List<Channel> channels; List<VideoEvent> events; }
    static final class CmdSeed { long unit, template; double hoursAgo; }
    static final class Seed {
        int historyDays; List<Place> places; List<Route> routes; List<User> users; List<Unit> units; List<Driver> drivers;
        List<Group> unitGroups; List<ZoneGroup> zoneGroups; List<Zone> zones; List<Rule> notificationRules;
        List<ReportTemplate> reportTemplates; List<Video> video; List<CmdSeed> commandHistory;
    }

    /** One message of a unit; sv holds the values of the unit's sensors, in their order. */
    static final class Msg { long id, time, lastMove; double lat, lon, alt; int speed, course, sats; boolean ign; double[] sv; }

    final Seed seed;
    final long loadTime;
    final Map<Long, Unit> units = new LinkedHashMap<>();

    private Fleet(Seed seed, long now) {
        this.seed = seed;
        this.loadTime = now;
        Map<String, Place> places = new LinkedHashMap<>();
        for (Place p : seed.places) places.put(p.name, p);
        Map<String, Route> routes = new LinkedHashMap<>();
        for (Route r : seed.routes) {
            r.pts = new Place[r.places.size()];
            r.cum = new double[r.pts.length];
            for (int i = 0; i < r.pts.length; i++) {
                r.pts[i] = places.get(r.places.get(i));
                if (r.pts[i] == null) throw new IllegalStateException("route " + r.id + ": unknown place " + r.places.get(i));
                if (i > 0) r.cum[i] = r.cum[i - 1] + Geo.dist(r.pts[i - 1].lat, r.pts[i - 1].lon, r.pts[i].lat, r.pts[i].lon);
            }
            routes.put(r.id, r);
        }
        for (Unit u : seed.units) {
            units.put(u.id, u);
            new Sim(u, routes.get(u.route)).run(now - seed.historyDays * 86400L, now + 86400L);
        }
        for (Video v : seed.video) for (VideoEvent e : v.events) e.time = now - (long) (e.hoursAgo * 3600);
    }

    /** Loads seed.json from the class path (test resources), or from stubs/server/resources when run from the project root. */
    static Fleet load(long now) {
        try (InputStream in = open()) {
            Seed seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    .fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            return new Fleet(seed, now);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Fleet.class.getResourceAsStream("/seed.json");
        return in != null ? in : new FileInputStream("stubs/server/resources/seed.json");
    }

    Driver driver(long id) {
        for (Driver d : seed.drivers) if (d.id == id) return d;
        return null;
    }

    Video video(long unitId) {
        for (Video v : seed.video) if (v.unitId == unitId) return v;
        return null;
    }

    /** Messages of u with from <= time <= min(to, now), in time order. */
    List<Msg> range(Unit u, long from, long to, long now) {
        long end = Math.min(to, now);
        List<Msg> m = u.msgs;
        int lo = 0, hi = m.size();
        while (lo < hi) { int mid = (lo + hi) >>> 1; if (m.get(mid).time < from) lo = mid + 1; else hi = mid; }
        int a = lo;
        while (lo < m.size() && m.get(lo).time <= end) lo++;
        return m.subList(a, Math.max(a, lo));
    }

    /** The last message at or before time t, or null. */
    Msg last(Unit u, long t) {
        Msg r = null;
        for (Msg m : u.msgs) { if (m.time > t) break; r = m; }
        return r;
    }

    /** Value of sensor i of a message; a reefer setpoint sent by command shifts the readings after it. */
    double value(Unit u, Msg m, int i) {
        SensorDef s = u.sensors.get(i);
        double v = m.sv[i];
        if (u.setpointSince > 0 && m.time >= u.setpointSince && u.setpoint != null && s.name.startsWith("Ibox")) {
            if (s.name.equals("IboxTemperatureSetpoint")) return u.newSetpoint;
            if (s.name.matches("Ibox(ExternalTemperature|ReturnAir1|SupplyDischarge1|EvaporatorCoil1)")) {
                double k = 1 - Math.exp(-(m.time - u.setpointSince) / 1800.0);
                return Geo.round(v + (u.newSetpoint - u.setpoint) * k, 1);
            }
        }
        return v;
    }

    /** The unit reports at time t (e.g. answering a command): a copy of its last message, inserted in time order. */
    void report(Unit u, long t) {
        Msg last = last(u, t);
        if (last == null) return;
        Msg m = new Msg();
        m.id = u.id * 10_000_000L + 9_000_000L + u.msgs.size();
        m.time = t;
        m.lastMove = last.lastMove;
        m.lat = last.lat;
        m.lon = last.lon;
        m.alt = last.alt;
        m.speed = last.speed;
        m.course = last.course;
        m.sats = last.sats;
        m.ign = last.ign;
        m.sv = last.sv.clone();
        u.msgs.add(u.msgs.indexOf(last) + 1, m);
    }

    /** Nearest seed place, within 40 km, as "road, city, country"; "" when none is near. */
    String address(double lat, double lon) {
        Place best = null;
        double bd = 40000;
        for (Place p : seed.places) {
            double d = Geo.dist(lat, lon, p.lat, p.lon);
            if (d < bd) { bd = d; best = p; }
        }
        if (best == null) return "";
        return (bd < 2500 ? best.road : "near " + best.road) + ", " + best.city + ", " + best.country;
    }

    /** Generates one unit's messages: one per minute while the ignition is on, one per 10 minutes while parked. */
    private static final class Sim {
        final Unit u; final Route r; final Random rnd;
        long t; double s, fuel, eng = 15, box; int speed, course; boolean ign, fwd = true, fast; long lastMove, fastUntil;

        Sim(Unit u, Route r) {
            this.u = u;
            this.r = r;
            this.rnd = new Random(u.id);
            fuel = u.fuelCapacity * 0.8;
            box = u.setpoint == null ? 0 : u.setpoint;
        }

        void run(long from, long to) {
            t = from - from % 600;
            double lonOffset = r.pts[0].lon / 15 * 3600;
            boolean drives = u.startHour >= 0 && r.pts.length > 1;
            for (long day = Math.floorDiv(t + (long) lonOffset, 86400); drives; day++) {
                long midnight = day * 86400 - (long) lonOffset;
                if (midnight > to) break;
                if ((day + 4) % 7 == 0) continue; // Sunday
                Random dr = new Random(u.id * 1_000_003L + day);
                double len = r.cum[r.cum.length - 1];
                park(midnight + (long) (u.startHour * 3600) + dr.nextInt(1800) - 900);
                if (fuel < u.fuelCapacity * 0.4) fuel = u.fuelCapacity * 0.95;
                idle(t + 180 + dr.nextInt(240));
                drive(len * (0.4 + 0.1 * dr.nextDouble()));
                idle(t + 180 + dr.nextInt(300));
                drive(len);
                park(t + 5400 + dr.nextInt(5400));
                idle(t + 120 + dr.nextInt(180));
                drive(len * 0.5);
                park(t + 1800 + dr.nextInt(900));
                idle(t + 120);
                drive(0);
            }
            park(to);
        }

        void park(long until) {
            ign = false;
            speed = 0;
            while (t + 600 < until) { t += 600; emit(); }
            if (until > t) { t = until; emit(); }
        }

        void idle(long until) {
            ign = true;
            speed = 0;
            while (t + 60 < until) { t += 60; emit(); }
            if (until > t) { t = until; emit(); }
        }

        /** Drives along the route to distance target, speed changing by at most 22 km/h a minute except harsh events. */
        void drive(double target) {
            ign = true;
            fwd = target >= s;
            double cruise = u.speedKmh;
            while (Math.abs(target - s) > 0.5) {
                double rem = Math.abs(target - s);
                double x = rnd.nextDouble();
                if (!fast && x < 0.04) { fast = true; fastUntil = t + 180 + rnd.nextInt(240); }
                if (fast && t > fastUntil) fast = false;
                int want = rem < 1500 ? (int) (cruise * 0.35) : (int) (fast ? cruise + 18 + rnd.nextInt(12) : cruise * (0.95 + 0.1 * rnd.nextDouble()));
                int next;
                if (speed > 50 && x > 0.99) next = speed - 32 - rnd.nextInt(8);            // harsh braking
                else if (speed > 0 && speed < want - 30 && x > 0.985) next = speed + 30 + rnd.nextInt(6); // harsh acceleration
                else next = speed + Math.max(-22, Math.min(22, want - speed));
                speed = Math.max(6, next);
                double step = speed / 3.6 * 60;
                long dt = 60;
                boolean arrive = step >= rem;
                if (arrive) { dt = Math.max(5, Math.round(rem / (speed / 3.6))); step = rem; }
                s += fwd ? step : -step;
                t += dt;
                fuel = Math.max(0, fuel - step / 1000 * u.consumption / 100);
                if (arrive) speed = 0;
                emit();
            }
            s = target;
        }

        void emit() {
            double len = r.cum[r.cum.length - 1];
            int i = 0;
            while (i < r.pts.length - 2 && r.cum[i + 1] < s) i++;
            Place a = r.pts[i], b = r.pts[Math.min(i + 1, r.pts.length - 1)];
            double seg = r.cum[Math.min(i + 1, r.pts.length - 1)] - r.cum[i];
            double f = seg <= 0 ? 0 : Math.max(0, Math.min(1, (s - r.cum[i]) / seg));
            if (speed > 0) {
                int bearing = (int) Math.round(Geo.bearing(a.lat, a.lon, b.lat, b.lon));
                course = fwd ? bearing : (bearing + 180) % 360;
                lastMove = t;
            }
            if (ign && speed == 0) fuel = Math.max(0, fuel - u.consumption / 1000);
            double ambient = 12 + 6 * Math.sin((t % 86400) / 86400.0 * 2 * Math.PI - Math.PI / 2);
            eng += ign ? (88 - eng) * 0.25 : (ambient - eng) * 0.35;
            if (u.setpoint != null) box = u.setpoint + 0.6 * Math.sin(t / 2400.0) + (rnd.nextDouble() - 0.5) * 0.4;
            Msg m = new Msg();
            m.id = u.id * 10_000_000L + u.msgs.size();
            m.time = t;
            m.lat = Geo.round(a.lat + f * (b.lat - a.lat), 6);
            m.lon = Geo.round(a.lon + f * (b.lon - a.lon), 6);
            m.alt = Geo.round(r.alt + 6 * Math.sin(s / 3000) + rnd.nextDouble(), 1);
            m.speed = speed;
            m.course = course;
            m.sats = (ign ? 9 : 7) + rnd.nextInt(5);
            m.ign = ign;
            m.lastMove = lastMove;
            m.sv = new double[u.sensors.size()];
            for (int k = 0; k < m.sv.length; k++) m.sv[k] = sensor(u.sensors.get(k));
            u.msgs.add(m);
            if (len == 0) speed = 0;
        }

        double sensor(SensorDef d) {
            switch (d.type) {
                case "ign": return ign ? 1 : 0;
                case "fuel": return Geo.round(fuel, 1);
                case "voltage": return Geo.round(ign ? 13.8 + rnd.nextDouble() * 0.3 : 12.4 + rnd.nextDouble() * 0.2, 2);
                case "temp": return Geo.round(d.name.startsWith("Ibox") ? box : eng, 1);
                default: break;
            }
            switch (d.name) {
                case "IboxTemperatureSetpoint": return u.setpoint;
                case "IboxReturnAir1": return Geo.round(box + 1.2, 1);
                case "IboxSupplyDischarge1": return Geo.round(box - 2.4, 1);
                case "IboxEvaporatorCoil1": return Geo.round(box - 5.1, 1);
                case "IboxBattery": return Geo.round(ign ? 13.6 : 12.6, 1);
                case "IboxFuel": return Geo.round(u.fuelCapacity > 0 ? 100 * fuel / u.fuelCapacity : 0, 0);
                case "IboxInHighSpeedStatus": return box - u.setpoint > 0.5 ? 1 : 0;
                case "IboxInContinousOperationMode": return 1;
                case "IboxOperatingMode": return 1;
                default: return 0;
            }
        }
    }
}
