// Stand-in for the fleet-tracking server the app talks to (test code; see stubs/server/API.md).
package net.quasanor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.quasanor.stub.server.Fleet.Msg;
import net.quasanor.stub.server.Fleet.Unit;

import static net.quasanor.stub.server.StubServer.obj;

/**
 * Stand-in for the fleet-tracking server: what it derives from the unit messages — trips and stops,
 * driving violations and quality, ELD duty status and log book, zone and speed notifications,
 * video recording periods.
 */
final class Analysis {
    private Analysis() {
    }

    /**
     * Indexed by Violation.type. violations() only produces types 0 to 3, so entries 4 and 5 are
     * only reached by the counts in quality, which stay zero.
     */
    static final String[] VIOLATION_NAMES = {"Speeding", "Harsh acceleration", "Harsh braking", "Sharp turn", "ADAS", "Other"};
    /**
     * Indexed by duty code 1 to 4 as returned by duty(Msg). Index 0 is the "no status yet" value
     * that dutyEvents starts from, so the first message of a unit always counts as a change.
     */
    static final String[] DUTY = {"", "OFF", "SB", "D", "ON"};

    /**
     * Times here are Msg.time values; the 60, 3600 and 86400 thresholds in this class read them as
     * seconds.
     */
    static final class Trip { long start, end; double meters; int maxSpeed; }
    static final class Stop { long start, end; Msg at; boolean parking; }
    static final class Violation { int type; Msg m; }
    /**
     * type 1 is a duty change and type 2 an hourly intermediate record. code indexes DUTY;
     * intermediate records carry code 1 but are reported as driving by dutyJson.
     */
    static final class Duty { long id, time; int type, code; }

    /** Movement runs: from the last standing message before the first moving one to the first standing one after. */
    static List<Trip> trips(List<Msg> ms) {
        List<Trip> out = new ArrayList<>();
        Trip cur = null;
        Msg prev = null;
        for (Msg m : ms) {
            if (m.speed > 0) {
                if (cur == null) {
                    cur = new Trip();
                    // The trip starts at the standing message just before the first moving one.
                    // Speeds 0,10,20,0 at times 0,30,60,90 give start 0, maxSpeed 20, three legs
                    // of distance and end 90.
                    cur.start = (prev != null ? prev : m).time;
                }
                cur.maxSpeed = Math.max(cur.maxSpeed, m.speed);
            }
            // This runs before the close check below, so the leg into the closing standing message
            // is counted. The leg from the preceding standing message is counted too, since its
            // time equals cur.start. A trip opened at the first message has no such leg.
            if (cur != null && prev != null && prev.time >= cur.start) cur.meters += Geo.dist(prev.lat, prev.lon, m.lat, m.lon);
            // A trip still moving at the last message is closed there, so a trip always has an
            // end.
            if (cur != null && (m.speed == 0 || m == ms.get(ms.size() - 1))) {
                cur.end = m.time;
                out.add(cur);
                cur = null;
            }
            prev = m;
        }
        return out;
    }

    /** Standing runs of at least a minute: parking with the ignition off, a stay with it on. */
    static List<Stop> stops(List<Msg> ms) {
        List<Stop> out = new ArrayList<>();
        Stop cur = null;
        for (Msg m : ms) {
            if (m.speed == 0) {
                // The stop's position is its first standing message. One standing message with the
                // ignition off marks the whole run as parking.
                if (cur == null) { cur = new Stop(); cur.start = m.time; cur.at = m; }
                cur.end = m.time;
                if (!m.ign) cur.parking = true;
            } else if (cur != null) {
                // The end is the first moving message's time. Standing at 0 and 30 then moving at
                // 70 gives 70 s and is kept; moving at 50 gives 50 s and is dropped. A trailing
                // run (467) ends at its last standing message instead.
                cur.end = m.time;
                if (cur.end - cur.start >= 60) out.add(cur);
                cur = null;
            }
        }
        if (cur != null && cur.end - cur.start >= 60) out.add(cur);
        return out;
    }

    static double meters(List<Msg> ms) {
        double d = 0;
        for (int i = 1; i < ms.size(); i++) {
            Msg a = ms.get(i - 1), b = ms.get(i);
            // A leg counts when either end is moving, so legs into and out of a stop are included,
            // and position drift between two standing messages is not.
            if (a.speed > 0 || b.speed > 0) d += Geo.dist(a.lat, a.lon, b.lat, b.lon);
        }
        return d;
    }

    static long movingSeconds(List<Msg> ms) {
        long s = 0;
        // Each gap is credited when the earlier message of the pair is moving.
        for (int i = 1; i < ms.size(); i++) if (ms.get(i - 1).speed > 0) s += ms.get(i).time - ms.get(i - 1).time;
        return s;
    }

    /** Speeding onsets above maxKmh, speed changes of 25 km/h or more within 90 s, course changes over 60 degrees above 30 km/h. */
    static List<Violation> violations(List<Msg> ms, double maxKmh) {
        List<Violation> out = new ArrayList<>();
        for (int i = 1; i < ms.size(); i++) {
            Msg a = ms.get(i - 1), b = ms.get(i);
            // A speeding onset is checked before the filter below, so it is also reported after a
            // long gap or when starting from standstill.
            if (b.speed > maxKmh && a.speed <= maxKmh) out.add(violation(0, b));
            // The other checks need two consecutive moving messages at most 90 s apart.
            if (b.time - a.time > 90 || a.speed == 0 || b.speed == 0) continue;
            // 30 then 55 km/h within 90 s is acceleration (type 1); 55 then 30 is braking (type
            // 2).
            if (b.speed - a.speed >= 25) out.add(violation(1, b));
            if (b.speed - a.speed <= -25) out.add(violation(2, b));
            int dc = Math.abs(a.course - b.course) % 360;
            // The smaller angle between the two courses is used: 350 and 10 give 340, then
            // min(340, 20) = 20, which is no turn.
            if (a.speed > 30 && b.speed > 30 && Math.min(dc, 360 - dc) > 60) out.add(violation(3, b));
        }
        return out;
    }

    private static Violation violation(int type, Msg m) {
        Violation v = new Violation();
        v.type = type;
        v.m = m;
        return v;
    }

    /** The "result" of get_driving_quality_of_driver, from the messages of the driver's units. */
    static JsonObject quality(Fleet f, Fleet.Driver d, List<Unit> units, long from, long to, long now,
                              double maxSpeed, boolean mph, boolean mi) {
        // Message speeds are km/h, while maxSpeed is in the user's unit. k converts mph to km/h,
        // and severe means 20 user units above the limit.
        double k = mph ? 1.609344 : 1;
        double maxKmh = maxSpeed * k, severeKmh = (maxSpeed + 20) * k;
        String su = mph ? " mph" : " km/h";
        long[] rangeCount = new long[4];
        long moving = 0, eff = 0, med = 0, ineff = 0, motion = 0, day = 0, night = 0;
        long[] idle = new long[3];
        double meters = 0, top = 0;
        int[] vstat = new int[6];
        int severe = 0;
        JsonArray list = new JsonArray();
        for (Unit u : units) {
            // All units' messages feed shared totals, so the result is one set of statistics per
            // driver.
            List<Msg> ms = f.range(u, from, to, now);
            List<Violation> vs = violations(ms, maxKmh);
            meters += meters(ms);
            Set<Msg> harsh = new HashSet<>();
            for (Violation v : vs) {
                vstat[v.type]++;
                // Messages that end a harsh acceleration or braking later count as inefficient in
                // the per-message split below.
                if (v.type == 1 || v.type == 2) harsh.add(v.m);
                if (v.type == 0 && v.m.speed > severeKmh) severe++;
                list.add(obj("driver", d.name, "unit", u.name, "mn_type", v.type, "mn_type_name", VIOLATION_NAMES[v.type],
                        "lat", v.m.lat, "lon", v.m.lon, "date", v.m.time, "address", f.address(v.m.lat, v.m.lon)));
            }
            long idleRun = 0;
            for (int i = 0; i < ms.size(); i++) {
                Msg a = ms.get(i);
                if (a.speed > 0) {
                    moving++;
                    double v = a.speed / k;
                    top = Math.max(top, v);
                    // Buckets are in the user's unit. For maxSpeed 60 they are below 30, 30-60,
                    // above 60 up to 80, and above 80. Counts are per moving message, not per unit
                    // of time.
                    rangeCount[v < maxSpeed / 2 ? 0 : v <= maxSpeed ? 1 : v <= maxSpeed + 20 ? 2 : 3]++;
                    // Inefficient is above the severe speed or a harsh event, medium is above the
                    // limit, and everything else moving is efficient.
                    if (a.speed > severeKmh || harsh.contains(a)) ineff++; else if (a.speed > maxKmh) med++; else eff++;
                }
                // The last message still counts as moving above but has no following leg.
                if (i + 1 == ms.size()) break;
                Msg b = ms.get(i + 1);
                long dt = b.time - a.time;
                if (a.speed > 0) {
                    motion += dt;
                    double h = Geo.localHour(a.time, a.lon);
                    if (h >= 6 && h < 22) day += dt; else night += dt;
                }
                // Idle means ignition on, standing, and the next message within 120 s. A longer
                // gap ends the run without adding to it.
                boolean idling = a.ign && a.speed == 0 && dt <= 120;
                if (idling) idleRun += dt;
                // A run is closed on the first non-idle leg or at the unit's last leg (i + 2 ==
                // size). This way idleRun never carries over to the next unit.
                if ((!idling || i + 2 == ms.size()) && idleRun > 0) {
                    // Buckets are under 5 min, 5 to 15 min and over 15 min. The array holds
                    // seconds, which are also reported as "count" below.
                    idle[idleRun < 300 ? 0 : idleRun <= 900 ? 1 : 2] += idleRun;
                    idleRun = 0;
                }
            }
        }
        long idleTotal = idle[0] + idle[1] + idle[2];
        String[] idleNames = {"< 5 min", "5-15 min", "> 15 min"};
        JsonArray idleArr = new JsonArray();
        for (int i = 0; i < 3; i++) idleArr.add(obj("ranges", idleNames[i], "percent", pct(idle[i], idleTotal), "count", idle[i]));
        // The labels truncate maxSpeed: 62.5 gives "0-31", "31-62", "62-82", "> 82".
        int half = (int) (maxSpeed / 2), max = (int) maxSpeed, hi = (int) maxSpeed + 20;
        String[] rangeNames = {"0-" + half + su, half + "-" + max + su, max + "-" + hi + su, "> " + hi + su};
        JsonArray speed = new JsonArray();
        for (int i = 0; i < 4; i++) speed.add(obj("ranges", rangeNames[i], "percent", pct(rangeCount[i], moving), "count", rangeCount[i]));
        float pe = pct(eff, moving), pm = pct(med, moving), pi = pct(ineff, moving);
        // Half credit goes to medium messages. 80% efficient and 10% medium give 85, which ranks
        // B. No moving messages gives "-".
        double score = pe + pm / 2;
        String rank = moving == 0 ? "-" : score >= 90 ? "A" : score >= 80 ? "B" : score >= 65 ? "C" : score >= 50 ? "D" : "E";
        return obj("driver_id", d.id, "driver_name", d.name, "speed", speed,
                "statistics", obj("max_speed", (float) Geo.round(top, 1), "time_idle", idleArr, "time_in_motion", motion,
                        "mileage", Geo.round(meters / 1000 / (mi ? 1.609344 : 1), 2), "day_driving", day, "night_driving", night,
                        "aggressive_mn", vstat[1] + vstat[3], "dangerous_mn", vstat[2] + severe),
                "quality", obj("ranking", rank, "inefficiently", pi, "medium", pm, "efficiently", pe),
                "violation_statistics", obj("speeding", vstat[0], "acceleration", vstat[1], "braking", vstat[2],
                        "turns", vstat[3], "adas", vstat[4], "other", vstat[5]),
                "violation", list);
    }

    static float pct(long part, long total) {
        // Percent is rounded to one decimal place, for example 1 of 3 gives 33.3. An empty total
        // gives 0 rather than a division by zero.
        return total == 0 ? 0f : (float) Geo.round(100.0 * part / total, 1);
    }

    // ---- ELD ----

    /** Duty status of a message: D while moving, ON with the ignition on, SB parked at night (21-5 local), else OFF. */
    static int duty(Msg m) {
        // Moving takes precedence over ignition. Night uses the local hour derived from longitude.
        if (m.speed > 0) return 3;
        if (m.ign) return 4;
        double h = Geo.localHour(m.time, m.lon);
        return h >= 21 || h < 5 ? 2 : 1;
    }

    /** Log book of a driver up to now: a type-1 event per duty change, a type-2 (intermediate) event each driving hour. */
    static List<Duty> dutyEvents(Fleet f, long driverId, long now) {
        List<Duty> out = new ArrayList<>();
        for (Unit u : f.units.values()) {
            // Only the driver's ELD units count. Each unit is tracked separately, so its first
            // message always yields a change event.
            if (!u.apolloEld || u.driver != driverId) continue;
            int cur = 0;
            long lastLog = 0;
            for (Msg m : f.range(u, 0, Long.MAX_VALUE, now)) {
                int st = duty(m);
                if (st != cur) {
                    out.add(duty(m.time, 1, st));
                    cur = st;
                    lastLog = m.time;
                } else if (st == 3 && m.time - lastLog >= 3600) {
                    out.add(duty(m.time, 2, 1));
                    lastLog = m.time;
                }
            }
        }
        // Events of several units are merged by time. List.sort is stable, so ties keep unit
        // order.
        out.sort(Comparator.comparingLong(e -> e.time));
        return out;
    }

    private static Duty duty(long time, int type, int code) {
        Duty d = new Duty();
        // Adding the type keeps a change and an intermediate record at the same second apart: time
        // 1000, type 2 gives 10002.
        d.id = time * 10 + type;
        d.time = time;
        d.type = type;
        d.code = code;
        return d;
    }

    static JsonObject dutyJson(Duty d) {
        return obj("HOSEventId", d.id, "EpochTimestamp", d.time, "EventType", d.type, "EventCode", d.code,
                "NewDriverStatus", d.type == 1 ? DUTY[d.code] : "D");
    }

    /** Events in [from, to], led by the duty change in force at from. */
    static JsonArray logbook(List<Duty> all, long from, long to) {
        JsonArray out = new JsonArray();
        Duty before = null;
        // Events are sorted by time, so the last match is the change in force at from.
        for (Duty d : all) if (d.type == 1 && d.time < from) before = d;
        if (before != null) out.add(dutyJson(before));
        for (Duty d : all) {
            // While nothing has been added, intermediate records are skipped. The book therefore
            // always opens with a duty change.
            if (d.time < from || d.time > to || (out.size() == 0 && d.type != 1)) continue;
            out.add(dutyJson(d));
        }
        return out;
    }

    /**
     * Hours-of-service clocks at now: driving in the shift against 11 h, the 14-h on-duty window, on-duty
     * time in the last 8 days against 70 h; a shift starts after 10 h of rest (OFF or SB), a break is
     * 30 min not driving, and the next break is due after 8 h of driving.
     */
    static JsonObject eld(Fleet f, Fleet.Driver d, long now) {
        List<long[]> iv = new ArrayList<>(); // {start, end, code}
        List<Duty> events = dutyEvents(f, d.id, now);
        for (Duty e : events) {
            if (e.type != 1) continue;
            // Each change closes the previous interval. The last one stays open until now.
            if (!iv.isEmpty()) iv.get(iv.size() - 1)[1] = e.time;
            iv.add(new long[]{e.time, now, e.code});
        }
        long shiftStart = iv.isEmpty() ? now : iv.get(0)[0], restStart = -1;
        for (long[] i : iv) {
            boolean rest = i[2] == 1 || i[2] == 2;
            // restStart is kept across consecutive OFF and SB intervals, so they join into one
            // rest.
            if (rest && restStart < 0) restStart = i[0];
            if (!rest && restStart >= 0) {
                // OFF from 0 and driving at 40000 gives 40000 s of rest, at least 10 h, so the
                // shift starts at 40000. Shorter rests leave shiftStart unchanged.
                if (i[0] - restStart >= 36000) shiftStart = i[0];
                restStart = -1;
            }
        }
        // A rest still running at now for 10 h or more ends the shift. So does having no events at
        // all.
        boolean inShift = !(restStart >= 0 && now - restStart >= 36000) && !iv.isEmpty();
        long driving = 0, week = 0, breakEnd = shiftStart, sinceBreak = 0, notDrivingStart = -1;
        for (long[] i : iv) {
            // The 8-day on-duty sum covers every interval, including those before the shift.
            if (i[2] == 3 || i[2] == 4) week += overlap(i, now - 8 * 86400L, now);
            if (i[1] <= shiftStart) continue;
            if (i[2] == 3) {
                driving += overlap(i, shiftStart, now);
                // A non-driving stretch of at least 30 min before this driving interval is a
                // break: the break clock restarts at this interval's start.
                if (notDrivingStart >= 0 && i[0] - notDrivingStart >= 1800) { breakEnd = i[0]; sinceBreak = 0; }
                notDrivingStart = -1;
                sinceBreak += overlap(i, breakEnd, now);
            } else if (notDrivingStart < 0) {
                // Non-driving time is measured from the shift start at the earliest.
                notDrivingStart = Math.max(i[0], shiftStart);
            }
        }
        if (!inShift) driving = 0;
        long window = inShift ? now - shiftStart : 0;
        // With no events the status is OFF (1). statusColor is indexed like DUTY.
        int status = iv.isEmpty() ? 1 : (int) iv.get(iv.size() - 1)[2];
        String[] statusColor = {"", "#616161", "#7B1FA2", "#1976D2", "#FFA000"};
        Unit eldUnit = null;
        // If several ELD units match, the last in iteration order is used for the location.
        for (Unit u : f.units.values()) if (u.apolloEld && u.driver == d.id) eldUnit = u;
        Msg last = eldUnit == null ? null : f.last(eldUnit, now);
        return obj("driverId", d.id,
                "LastLocation", last == null ? "" : f.address(last.lat, last.lon),
                "LastUpdateTimestamp", last == null ? 0 : last.time,
                "DriverName", d.name, "HOSDriverId", d.eld.hosDriverId, "HOSUserName", d.eld.hosUserName,
                "HOSRuleSetId", d.eld.hosRuleSetId,
                "DrivingAmount", Geo.round(driving / 3600.0, 2), "DrivingString", clock(driving, 11 * 3600L),
                "DrivingColor", color(11 * 3600L - driving),
                "OnDutyAmount", Geo.round(window / 3600.0, 2), "OnDutyString", clock(window, 14 * 3600L),
                "OnDutyColor", color(14 * 3600L - window),
                "OnDutyWeekAmount", Geo.round(week / 3600.0, 2), "OnDutyWeekString", clock(week, 70 * 3600L),
                "OnDutyWeekColor", color(70 * 3600L - week),
                "CurrentDutyStatus", DUTY[status].toLowerCase(Locale.ROOT),
                "CurrentDutyStatusColor", statusColor[status],
                "Next30BreakTimestamp", inShift ? now + Math.max(0, 8 * 3600L - sinceBreak) : 0);
    }

    private static long overlap(long[] i, long from, long to) {
        // [100, 500] against [300, 1000] gives 200. Disjoint intervals give 0.
        return Math.max(0, Math.min(i[1], to) - Math.max(i[0], from));
    }

    /** "used/left" as "HH:MM/HH:MM". */
    private static String clock(long used, long limit) {
        long left = Math.max(0, limit - used);
        // 41400 s used against 39600 gives "11:30/00:00"; the time left is never negative.
        return String.format(Locale.ROOT, "%02d:%02d/%02d:%02d", used / 3600, used % 3600 / 60, left / 3600, left % 3600 / 60);
    }

    private static String color(long left) {
        // Three tiers by time left: at least 2 h, at least 30 min, and less.
        return left >= 7200 ? "#4CAF50" : left >= 1800 ? "#FFA000" : "#D32F2F";
    }

    // ---- notifications ----

    /** Zone entries/exits and speeding onsets of the rules' units in [from, to], oldest first. */
    static JsonArray notifications(Fleet f, List<Fleet.Rule> rules, List<Fleet.Zone> zones, Set<Long> visible,
                                   List<Fleet.Group> groups, boolean metric, long from, long to, long now) {
        List<Object[]> found = new ArrayList<>(); // {time, json}
        for (Fleet.Rule r : rules) {
            // The rule's own units come first, then the members of its groups. The set drops
            // duplicates, so each unit is checked once per rule.
            Set<Long> ids = new LinkedHashSet<>(r.units);
            for (Fleet.Group g : groups) if (r.unitGroups.contains(g.id)) ids.addAll(g.units);
            for (long id : ids) {
                Unit u = f.units.get(id);
                if (u == null || !visible.contains(id)) continue;
                // The last message before from sets the starting state, so an onset or crossing at
                // the first message in range is judged against it.
                Msg prev = f.last(u, from - 1);
                List<Msg> ms = f.range(u, from, to, now);
                if ("speed".equals(r.kind)) {
                    for (Msg m : ms) {
                        if (m.speed > r.maxSpeed && (prev == null || prev.speed <= r.maxSpeed)) {
                            // r.maxSpeed is compared in km/h and only converted for the text.
                            String limit = metric ? (int) r.maxSpeed + " km/h" : Math.round(r.maxSpeed / 1.609344) + " mph";
                            String sp = metric ? m.speed + " km/h" : Math.round(m.speed / 1.609344) + " mph";
                            found.add(note(r, u, m, 0, u.name + " exceeded " + limit + ": " + sp));
                        }
                        prev = m;
                    }
                    continue;
                }
                // zi numbers only this rule's zones, from 1, in zones order. Speed notes use 0.
                // The number feeds the id.
                int zi = 0;
                for (Fleet.Zone z : zones) {
                    if (!r.geozones.contains(z.id)) continue;
                    zi++;
                    boolean was = prev != null && Geo.inside(z, prev.lat, prev.lon);
                    for (Msg m : ms) {
                        boolean in = Geo.inside(z, m.lat, m.lon);
                        // Rule type 2 reports entries, 3 exits, and 15 both.
                        if (in && !was && (r.type == 2 || r.type == 15)) found.add(note(r, u, m, zi, u.name + " entered " + z.name));
                        if (!in && was && (r.type == 3 || r.type == 15)) found.add(note(r, u, m, zi, u.name + " left " + z.name));
                        was = in;
                    }
                }
            }
        }
        // The sort is stable, so notes at the same time keep rule, unit and zone order.
        found.sort(Comparator.comparingLong(o -> (Long) o[0]));
        JsonArray out = new JsonArray();
        for (Object[] o : found) out.add((JsonObject) o[1]);
        return out;
    }

    private static Object[] note(Fleet.Rule r, Unit u, Msg m, int zone, String text) {
        // Time 1000, rule 123, zone 2 and unit 4567 give 1000000000 + 230000 + 2000 + 567 =
        // 1000232567.
        long id = m.time * 1_000_000L + (r.id % 100) * 10_000 + (zone % 10) * 1000 + u.id % 1000;
        // A rule's own text prefixes the generated text.
        String t = r.text == null || r.text.isEmpty() ? text : r.text + ": " + text;
        return new Object[]{m.time, obj("id", id, "unit_id", u.id, "time", m.time, "text", t,
                "coords", m.lat + "," + m.lon)};
    }

    // ---- video ----

    /** Recording periods of a camera unit: its ignition-on runs of a minute or more overlapping [from, to]. */
    static List<long[]> recordings(Fleet f, Unit u, long from, long to, long now) {
        List<long[]> out = new ArrayList<>();
        long start = -1, end = -1;
        for (Msg m : f.range(u, 0, Long.MAX_VALUE, now)) {
            if (m.ign) {
                if (start < 0) start = m.time;
                end = m.time;
            } else if (start >= 0) {
                // Unlike stops, the run ends at its last ignition-on message. A run is kept if any
                // part of it lies within [from, to].
                if (end - start >= 60 && end >= from && start <= to) out.add(new long[]{start, end});
                start = -1;
            }
        }
        // A run still on at the last message is closed here.
        if (start >= 0 && end - start >= 60 && end >= from && start <= to) out.add(new long[]{start, end});
        return out;
    }
}
