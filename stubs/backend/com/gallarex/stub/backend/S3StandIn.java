/*
 * Stands in for Amazon S3 (which can't be had here) for the one bucket the app uploads ad videos
 * to, "trust-ad-media" (ui/upload/S3Helper, ImageUploader: AWS Android SDK, TransferUtility). It
 * answers, path-style on this server, the S3 REST calls that upload makes: PUT of an object (or a
 * multipart upload: initiate, upload parts, complete, abort), then GET / HEAD of it back (the app
 * plays the URL S3Helper.getUrl2 builds). No signature is checked; a body the SDK signed in
 * aws-chunked encoding is decoded. The AWS client reaches it with
 *   s3Client.setEndpoint("http://127.0.0.1:<port>");
 *   s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
 * which S3Helper.createS3Client does after its setRegion when the system property
 * gallarex.s3.url is set (BackendServer.pointAppHere sets it).
 */
package com.gallarex.stub.backend;

import com.gallarex.stub.backend.ToolsRecords.S3Object;
import com.gallarex.stub.backend.ToolsRecords.Upload;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class S3StandIn implements HttpHandler {

    /** The bucket S3Helper and ImageUploader use. */
    static final String BUCKET = "trust-ad-media";
    /** The path prefix the server hands to this handler. */
    static final String PATH = "/" + BUCKET + "/";

    private static final String XMLNS = "http://s3.amazonaws.com/doc/2006-03-01/";

    private final Store store;

    S3StandIn(Store store) {
        this.store = store;
    }

    /** The reply to one request. */
    private static final class Reply {
        int status;
        String contentType = "application/xml";
        byte[] body = new byte[0];
        String etag;
        String lastModified;
        String range;
        long length = -1;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String key = Http.decodeSegment(exchange.getRequestURI().getRawPath().substring(PATH.length()));
            Map<String, String> query = Http.parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (store) {
                reply = dispatch(exchange, key, query, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "InternalError", String.valueOf(e), "");
        }
        if (reply.etag != null)
            exchange.getResponseHeaders().set("ETag", reply.etag);
        if (reply.lastModified != null)
            exchange.getResponseHeaders().set("Last-Modified", reply.lastModified);
        if (reply.range != null)
            exchange.getResponseHeaders().set("Content-Range", reply.range);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("x-amz-request-id", Long.toHexString(System.nanoTime()));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(reply.length >= 0 ? reply.length : reply.body.length));
            exchange.sendResponseHeaders(reply.status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange, String key, Map<String, String> query, byte[] body) {
        String method = exchange.getRequestMethod();
        // An empty key gets 400 InvalidRequest here, while S3 answers a GET on the bucket root
        // with a listing of the bucket's objects.
        if (key.isEmpty())
            return error(400, "InvalidRequest", "An object key is required", key);
        String uploadId = query.get("uploadId");
        switch (method) {
            case "PUT":
                // A Content-MD5 header is never compared with the received bytes here, while S3
                // checks it and fails the PUT with BadDigest when they differ.
                byte[] data = decode(exchange, body);
                if (uploadId != null)
                    return uploadPart(key, uploadId, Http.toInt(query.getOrDefault("partNumber", ""), -1), data);
                S3Object object = new S3Object();
                object.bytes = data;
                object.contentType = contentType(exchange);
                object.etag = quote(md5Hex(data));
                object.lastModified = httpDate(new Date());
                store.tools.objects.put(key, object);
                return ok(object.etag);
            case "POST":
                if (query.containsKey("uploads"))
                    return initiate(key, contentType(exchange));
                if (uploadId != null)
                    return complete(key, uploadId);
                return error(400, "InvalidRequest", "Unsupported POST", key);
            case "DELETE":
                // Aborting an upload ID that does not exist still gets 204 here, while S3 answers
                // that case with 404 NoSuchUpload.
                if (uploadId != null)
                    store.tools.uploads.remove(uploadId);
                else
                    store.tools.objects.remove(key);
                Reply deleted = new Reply();
                deleted.status = 204;
                return deleted;
            case "GET":
            case "HEAD":
                return get(exchange, key);
            default:
                return error(405, "MethodNotAllowed", "The method " + method + " is not allowed", key);
        }
    }

    /**
     * If-None-Match, If-Modified-Since and the other conditional headers are ignored, so a stored
     * object is always sent in full or by its range. S3 can instead answer 304 Not Modified or 412
     * Precondition Failed.
     */
    private Reply get(HttpExchange exchange, String key) {
        S3Object object = store.tools.objects.get(key);
        if (object == null)
            return error(404, "NoSuchKey", "The specified key does not exist.", key);
        Reply reply = new Reply();
        reply.status = 200;
        reply.contentType = object.contentType;
        reply.etag = object.etag;
        reply.lastModified = object.lastModified;
        reply.body = object.bytes;
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        int size = object.bytes.length;
        if (m.matches() && size > 0 && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            long from = m.group(1).isEmpty() ? Math.max(0, size - Long.parseLong(m.group(2))) : Long.parseLong(m.group(1));
            long to = m.group(1).isEmpty() || m.group(2).isEmpty() ? size - 1 : Math.min(size - 1, Long.parseLong(m.group(2)));
            if (from >= size || from > to)
                return error(416, "InvalidRange", "The requested range is not satisfiable", key);
            byte[] part = new byte[(int) (to - from + 1)];
            System.arraycopy(object.bytes, (int) from, part, 0, part.length);
            reply.status = 206;
            reply.body = part;
            reply.range = "bytes " + from + "-" + to + "/" + size;
        }
        reply.length = reply.body.length;
        return reply;
    }

    private Reply initiate(String key, String contentType) {
        Upload upload = new Upload();
        upload.key = key;
        upload.contentType = contentType;
        String id = store.tools.newUploadId();
        store.tools.uploads.put(id, upload);
        return xml(200, "<InitiateMultipartUploadResult xmlns=\"" + XMLNS + "\"><Bucket>" + BUCKET + "</Bucket><Key>"
                + escape(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
    }

    private Reply uploadPart(String key, String uploadId, int partNumber, byte[] data) {
        Upload upload = store.tools.uploads.get(uploadId);
        if (upload == null || !upload.key.equals(key))
            return error(404, "NoSuchUpload", "The specified upload does not exist.", key);
        if (partNumber < 1 || partNumber > 10000)
            return error(400, "InvalidArgument", "Part number must be from 1 to 10000", key);
        upload.parts.put(partNumber, data);
        return ok(quote(md5Hex(data)));
    }

    /** Joins the parts in number order (the part list in the body names the same parts). */
    private Reply complete(String key, String uploadId) {
        // The part list in the request body is never read, so every uploaded part is joined. S3
        // joins only the listed parts and fails with InvalidPart when a listed ETag does not
        // match. It also rejects any part but the last that is under 5 MB with EntityTooSmall.
        Upload upload = store.tools.uploads.remove(uploadId);
        if (upload == null || !upload.key.equals(key))
            return error(404, "NoSuchUpload", "The specified upload does not exist.", key);
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        StringBuilder digests = new StringBuilder();
        for (byte[] part : upload.parts.values()) {
            all.write(part, 0, part.length);
            digests.append(md5Hex(part));
        }
        S3Object object = new S3Object();
        object.bytes = all.toByteArray();
        object.contentType = upload.contentType;
        object.etag = quote(md5Hex(hexBytes(digests.toString())) + "-" + upload.parts.size());
        object.lastModified = httpDate(new Date());
        store.tools.objects.put(key, object);
        return xml(200, "<CompleteMultipartUploadResult xmlns=\"" + XMLNS + "\"><Location>" + escape(store.baseUrl + BUCKET
                + "/" + key) + "</Location><Bucket>" + BUCKET + "</Bucket><Key>" + escape(key) + "</Key><ETag>"
                + escape(object.etag) + "</ETag></CompleteMultipartUploadResult>");
    }

    // ---- helpers

    /** The object bytes: the body itself, or the data of its aws-chunked (signed) encoding. */
    private static byte[] decode(HttpExchange exchange, byte[] body) {
        String sha = String.valueOf(exchange.getRequestHeaders().getFirst("x-amz-content-sha256"));
        String encoding = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        if (!sha.startsWith("STREAMING-") && !encoding.contains("aws-chunked"))
            return body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = pos;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n'))
                lineEnd++;
            String header = new String(body, pos, lineEnd - pos, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            pos = lineEnd + 2;
            if (size == 0)
                break;
            out.write(body, pos, size);
            pos += size + 2;
        }
        return out.toByteArray();
    }

    private static String contentType(HttpExchange exchange) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // A missing or empty Content-Type becomes application/octet-stream here, while S3 stores
        // binary/octet-stream in that case.
        return type == null || type.isEmpty() ? "application/octet-stream" : type;
    }

    private static Reply ok(String etag) {
        Reply reply = new Reply();
        reply.status = 200;
        reply.etag = etag;
        return reply;
    }

    private static Reply xml(int status, String xml) {
        Reply reply = new Reply();
        reply.status = status;
        reply.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    private static Reply error(int status, String code, String message, String key) {
        return xml(status, "<Error><Code>" + code + "</Code><Message>" + escape(message) + "</Message><Key>"
                + escape(key) + "</Key><RequestId>" + Long.toHexString(System.nanoTime()) + "</RequestId></Error>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String quote(String etag) {
        return "\"" + etag + "\"";
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hexBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    private static String httpDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(date);
    }
}
