/*
 * Stand-in for the directions web service (GET directions/json?origin=lat,lng&destination=lat,lng&key=...),
 * which can't be had here: computes a route from the two points themselves - first along the
 * parallel, then along the meridian - with real distances, a drive time at 30 km/h and encoded
 * polylines, in the response shape the app's DirectionDto reads. Test code only.
 */
package stubs.backend;

import static stubs.backend.JsonIo.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Directions {
    private static final double METRES_PER_SECOND = 30_000.0 / 3600.0;

    private Directions() {}

    /**
     * Only origin and destination are read, so the "key" and "mode" query parameters are ignored:
     * every request is answered as driving with any key or none, whereas the public directions
     * service rejects a missing or invalid key with status REQUEST_DENIED and honours other travel
     * modes.
     */
    static Map<String, Object> route(Map<String, String> query) {
        double[] from = latLng(query.get("origin"));
        double[] to = latLng(query.get("destination"));
        if (from == null || to == null) {
            return map("geocoded_waypoints", List.of(), "routes", List.of(), "status", "INVALID_REQUEST");
        }
        double[] corner = {from[0], to[1]};
        List<Object> steps = new ArrayList<>();
        long metres = 0, seconds = 0;
        for (double[][] leg : new double[][][] {{from, corner}, {corner, to}}) {
            long m = Math.round(distance(leg[0], leg[1]));
            if (m == 0) continue;
            long s = Math.max(1, Math.round(m / METRES_PER_SECOND));
            metres += m;
            seconds += s;
            String heading = leg[0][0] == leg[1][0]
                    ? (leg[1][1] >= leg[0][1] ? "east" : "west")
                    : (leg[1][0] >= leg[0][0] ? "north" : "south");
            steps.add(map("distance", distanceText(m), "duration", durationText(s), "end_location", point(leg[1]),
                    "html_instructions", "Head <b>" + heading + "</b>", "maneuver", steps.isEmpty() ? null : "turn",
                    "polyline", map("points", encode(leg[0], leg[1])), "start_location", point(leg[0]),
                    "travel_mode", "DRIVING"));
        }
        Map<String, Object> leg = map("distance", distanceText(metres), "duration", durationText(seconds),
                "end_address", text(to), "end_location", point(to), "start_address", text(from),
                "start_location", point(from), "steps", steps, "traffic_speed_entry", List.of(), "via_waypoint", List.of());
        Map<String, Object> route = map(
                "bounds", map("northeast", point(new double[] {Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
                        "southwest", point(new double[] {Math.min(from[0], to[0]), Math.min(from[1], to[1])})),
                "copyrights", "Stand-in routing", "legs", List.of(leg),
                "overview_polyline", map("points", encode(from, corner, to)),
                "summary", "Stand-in route", "warnings", List.of(), "waypoint_order", List.of());
        return map("geocoded_waypoints", List.of(waypoint(from), waypoint(to)), "routes", List.of(route), "status", "OK");
    }

    private static double[] latLng(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[] {lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The encoded polyline format (E5 precision, zig-zag, 5-bit chunks + 63). */
    private static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            chunk(out, lat - lastLat);
            chunk(out, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void chunk(StringBuilder out, long delta) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static Map<String, Object> point(double[] p) {
        return map("lat", p[0], "lng", p[1]);
    }

    private static String text(double[] p) {
        return String.format(Locale.ROOT, "%.5f,%.5f", p[0], p[1]);
    }

    private static Map<String, Object> waypoint(double[] p) {
        return map("geocoder_status", "OK", "place_id", "latlng:" + text(p), "types", List.of("street_address"));
    }

    private static Map<String, Object> distanceText(long metres) {
        String text = metres < 1000 ? metres + " m" : String.format(Locale.ROOT, "%.1f km", metres / 1000.0);
        return map("text", text, "value", metres);
    }

    private static Map<String, Object> durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        return map("text", minutes + (minutes == 1 ? " min" : " mins"), "value", seconds);
    }
}
