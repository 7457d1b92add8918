/*
 * Part of the stand-in for the app's REST backend (which can't be had here): the request and reply
 * types the handlers work with, the multipart/form-data parser, and small JSON helpers.
 */
package com.gallarex.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /**
     * One incoming request: method, decoded path, query, the raw Authorization header and the body.
     */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final String authorization;
        final String contentType;
        final byte[] body;
        /** Path parameters, filled by the router from the route's {name} segments. */
        final Map<String, String> params = new HashMap<>();
        /** Owner of the Authorization token, or null (empty header, GUEST_API_KEY, unknown). */
        Records.User user;
        private JsonElement json;
        private Multipart form;

        Request(String method, String path, Map<String, String> query, String authorization,
                String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization == null ? "" : authorization;
            this.contentType = contentType == null ? "" : contentType;
            this.body = body;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The body parsed as JSON (JsonNull when empty). */
        JsonElement jsonElement() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            }
            return json;
        }

        /** The body as a JSON object; an empty object when the body is empty or not an object. */
        JsonObject json() {
            JsonElement element = jsonElement();
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** The body as multipart/form-data parts. */
        Multipart form() {
            if (form == null)
                form = Multipart.parse(contentType, body);
            return form;
        }
    }

    /**
     * One reply: HTTP status, content type and body bytes.
     */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A file part of a multipart body. */
    static final class FilePart {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        FilePart(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * A parsed multipart/form-data body: text parts by name, file parts (those with a filename) by
     * name, both in the order they were sent.
     */
    static final class Multipart {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, FilePart> files = new LinkedHashMap<>();

        /** The text part, or "" when it was not sent. */
        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        boolean has(String name) {
            return fields.containsKey(name);
        }

        static Multipart parse(String contentType, byte[] body) {
            Multipart result = new Multipart();
            String boundary = null;
            for (String piece : contentType.split(";")) {
                piece = piece.trim();
                if (piece.startsWith("boundary="))
                    boundary = unquote(piece.substring("boundary=".length()));
            }
            if (boundary == null)
                return result;
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                // "--" right after a delimiter closes the body.
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                    break;
                start += 2; // CRLF after the delimiter
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0)
                    break;
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
                if (next < 0)
                    break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] data = new byte[next - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                result.add(headers, data);
                pos = next + 2;
            }
            return result;
        }

        private void add(String headers, byte[] data) {
            String name = null;
            String fileName = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name == null)
                return;
            if (fileName != null)
                files.put(name, new FilePart(fileName, type, data));
            else
                fields.put(name, new String(data, StandardCharsets.UTF_8));
        }

        private static String attribute(String header, String key) {
            for (String piece : header.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "="))
                    return unquote(piece.substring(key.length() + 1));
            }
            return null;
        }

        private static String unquote(String value) {
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
                return value.substring(1, value.length() - 1);
            return value;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++)
                    if (data[i + j] != pattern[j])
                        continue outer;
                return i;
            }
            return -1;
        }
    }

    /** The envelope every typed reply carries (BaseRes: "status" and "msg"). */
    static JsonObject status(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("msg", msg);
        return o;
    }

    /** 200 with a JSON body. */
    static Reply ok(JsonElement body) {
        return json(200, body);
    }

    /** 200 with {"status": false, "msg": msg}: the backend's way of refusing a request. */
    static Reply fail(String msg) {
        return ok(status(false, msg));
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A member as text ("" when absent or null); numbers and booleans give their text. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull())
            return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A member as an int, also from a numeric string; def when absent or not a number. */
    static int integer(JsonObject o, String key, int def) {
        return toInt(str(o, key), def);
    }

    static int toInt(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** A coordinate, or null when the text is not a number. */
    static Double coordinate(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Comma-separated values, trimmed, empty ones dropped. */
    static List<String> csv(String text) {
        List<String> values = new ArrayList<>();
        if (text == null)
            return values;
        for (String piece : text.split(","))
            if (!piece.trim().isEmpty())
                values.add(piece.trim());
        return values;
    }

    /** Comma-separated numbers; pieces that are not numbers are dropped. */
    static List<Integer> csvInts(String text) {
        List<Integer> values = new ArrayList<>();
        for (String piece : csv(text)) {
            int value = toInt(piece, Integer.MIN_VALUE);
            if (value != Integer.MIN_VALUE)
                values.add(value);
        }
        return values;
    }

    /** Percent-decodes a path segment; a '+' stays a '+'. */
    static String decodeSegment(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Decodes form-encoded text ('+' is a space), as the app sends its category search. */
    static String decodeForm(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null)
            return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(decodeForm(key), decodeForm(value));
        }
        return query;
    }
}
