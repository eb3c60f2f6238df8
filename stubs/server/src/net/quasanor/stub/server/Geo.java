// Stand-in for the fleet-tracking server the app talks to (test code; see stubs/server/API.md).
package net.quasanor.stub.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fleet-tracking server: distances, bearings and geozone geometry
 * ("lat,lon;lat,lon;..." polygons, or a point with a radius).
 */
final class Geo {
    private Geo() {
    }

    /** Great-circle distance in metres. */
    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Initial bearing in degrees, 0 = north, 90 = east. */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    /**
     * Parses "lat,lon;lat,lon;..." (empty segments, e.g. after a trailing ';', are skipped; a third
     * value per point is ignored). Throws IllegalArgumentException on anything else.
     */
    static List<double[]> points(String points) {
        List<double[]> list = new ArrayList<>();
        if (points == null) return list;
        for (String seg : points.split(";")) {
            if (seg.trim().isEmpty()) continue;
            String[] p = seg.split(",");
            if (p.length < 2) throw new IllegalArgumentException("bad point: " + seg);
            double lat = Double.parseDouble(p[0].trim()), lon = Double.parseDouble(p[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new IllegalArgumentException("point out of range: " + seg);
            list.add(new double[]{lat, lon});
        }
        return list;
    }

    /** Same points, written as the client parses them: "lat,lon" joined by ';', no trailing ';'. */
    static String normalize(String points) {
        StringBuilder b = new StringBuilder();
        for (double[] p : points(points)) b.append(b.length() == 0 ? "" : ";").append(p[0]).append(',').append(p[1]);
        return b.toString();
    }

    /** Polygon (3+ points, ray casting) or, with fewer points, within radius metres of any point. */
    static boolean inside(Fleet.Zone z, double lat, double lon) {
        List<double[]> p = points(z.points);
        if (p.size() >= 3) {
            boolean in = false;
            for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
                double[] a = p.get(i), b = p.get(j);
                if ((a[1] > lon) != (b[1] > lon) && lat < (b[0] - a[0]) * (lon - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
            }
            return in;
        }
        for (double[] c : p) if (dist(c[0], c[1], lat, lon) <= z.radius) return true;
        return false;
    }

    /** Local solar hour (0..24) at longitude lon, so "day" and "night" follow the sun, not the server's zone. */
    static double localHour(long time, double lon) {
        return Math.floorMod(time + (long) (lon / 15 * 3600), 86400) / 3600.0;
    }
}
