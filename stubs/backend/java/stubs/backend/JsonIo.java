/*
 * Stand-in for the field-service backend, which can't be had here: the JSON (Moshi), form and
 * multipart handling of the stand-in server (StandInBackend). Test code only, never part of the app.
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns request bodies into plain Java values and replies back into JSON for the server in the
 * same package. JSON text goes through one shared Moshi adapter for Object and then through
 * normalize. Shape checks throw HttpError with status 400 when a value is not the expected map,
 * list or string, and the server turns that into a JSON error answer. Form bodies and query
 * strings are split on & and =, and multipart bodies are cut at their boundary by a byte search
 * into Part records.
 */
final class JsonIo {
    private JsonIo() {}

    /** An HTTP error answer: its status and the message put into the error body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One part of a multipart/form-data body. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final JsonAdapter<Object> ANY =
            new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    /** Parses JSON into maps, lists, strings, booleans, Long (whole numbers) and Double. */
    static Object parse(String json) {
        try {
            return normalize(ANY.fromJson(json));
        } catch (IOException | JsonDataException e) {
            throw new HttpError(400, "Malformed JSON: " + e.getMessage());
        }
    }

    static String write(Object value) {
        return ANY.toJson(value);
    }

    /** A deep copy in which whole numbers are Long, so they are written without a fraction. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> copy.put(k, normalize(v)));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object v : (List<Object>) value) copy.add(normalize(v));
            return copy;
        }
        // Moshi's Object adapter reads every JSON number as a Double, so this copy turns whole
        // values below 9e15 into Long. For example 42.0 becomes 42, while 2.5 and 1e16 stay
        // Double.
        if (value instanceof Double d && d == Math.rint(d) && Math.abs(d) < 9.0e15) {
            return d.longValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object value, String what) {
        if (value instanceof Map) return (Map<String, Object>) value;
        throw new HttpError(400, what + " must be a JSON object");
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value, String what) {
        if (value instanceof List) return (List<Object>) value;
        throw new HttpError(400, what + " must be a JSON array");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> objects(Object value, String what) {
        List<Object> items = list(value, what);
        for (Object item : items) obj(item, what + " entry");
        return (List<Map<String, Object>>) (List<?>) items;
    }

    static String str(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (value instanceof String s) return s;
        throw new HttpError(400, "Field '" + key + "' is required and must be a string");
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** Decodes an application/x-www-form-urlencoded body or query string. */
    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> multipart(String contentType, byte[] body) {
        String boundary = headerParam(contentType, "boundary");
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/") || boundary == null) {
            throw new HttpError(400, "Expected a multipart/form-data body");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new HttpError(400, "Multipart body without its boundary");
        pos += delimiter.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) throw new HttpError(400, "Multipart part without headers");
            int dataEnd = indexOf(body, nextDelimiter, headersEnd + 4);
            if (dataEnd < 0) throw new HttpError(400, "Multipart part without its closing boundary");
            String name = null, filename = null, type = null;
            for (String line : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    name = headerParam(value, "name");
                    filename = headerParam(value, "filename");
                } else if (header.equals("content-type")) {
                    type = value;
                }
            }
            parts.add(new Part(name, filename, type, Arrays.copyOfRange(body, headersEnd + 4, dataEnd)));
            pos = dataEnd + nextDelimiter.length;
        }
        return parts;
    }

    /** The value of a `key=value` parameter in a header such as Content-Type or Content-Disposition. */
    private static String headerParam(String header, String key) {
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String value = p.substring(eq + 1).trim();
                return value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
