/*
 * Part of the backend stand-in (see Backend): uploaded files (avatars, photos, images), kept in
 * memory and served back at the URL the records name. Also a stand-in for the outside file storage
 * (S3) the app's AmazonTmpUseCase puts feed images into: PutObject on /<bucket>/<key>, the object
 * then served at /files/<key>; and the materials' files of the seed (stubs/backend/files).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

final class Files {
    private final Map<String, Req.Upload> files = new HashMap<>();

    /** Keeps the upload and gives the URL it is served at. */
    static String save(Backend b, Req.Upload upload) {
        String name = b.store().nextId() + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        b.files.files.put(name, upload);
        return b.baseUrl().replaceFirst("api/$", "files/") + name;
    }

    /** The storage bucket IpadData/GetFileSettings names. */
    static final String BUCKET = "uploads";

    /** The URL an object put into the storage is served at. */
    static String url(Backend b, String key) {
        return b.baseUrl().replaceFirst("api/$", "files/") + key;
    }

    /**
     * PutObject as the storage client sends it: a path-style address and, signed in chunks, an
     * aws-chunked body ("size;chunk-signature=...\r\n" before each chunk). The ETag answered is
     * the MD5 of the object, which the client checks against what it sent.
     */
    void put(HttpExchange exchange) throws IOException {
        // The bucket named in the path is never checked: the first BUCKET.length() + 2 characters
        // are cut off whatever they say, so an object put to any bucket name of that length is
        // kept. S3, by contrast, answers NoSuchBucket for a bucket that does not exist.
        String key = exchange.getRequestURI().getPath().substring(BUCKET.length() + 2);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int at = 0;
            while (true) {
                int eol = indexOf(body, at);
                // Only the hex size before ";" is read, and each chunk's signature is dropped
                // unchecked. S3 verifies chunk signatures and rejects a request whose signature
                // does not match.
                int size = Integer.parseInt(new String(body, at, eol - at, StandardCharsets.US_ASCII).split(";")[0], 16);
                if (size == 0) break;
                out.write(body, eol + 2, size);
                at = eol + 2 + size + 2;
            }
            body = out.toByteArray();
        }
        files.put(key, new Req.Upload("file", key, exchange.getRequestHeaders().getFirst("Content-Type"), body));
        try {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
            exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private static int indexOf(byte[] body, int from) {
        for (int i = from; i + 1 < body.length; i++) if (body[i] == '\r' && body[i + 1] == '\n') return i;
        throw new IllegalArgumentException("no chunk header at " + from);
    }

    void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Req.Upload upload = files.get(name);
        java.io.File seedFile = new java.io.File(new java.io.File(Backend.SEED).getParentFile(), "files/" + name);
        if (upload == null && seedFile.isFile()) {
            upload = new Req.Upload(name, name, name.endsWith(".html") ? "text/html; charset=utf-8" : null, java.nio.file.Files.readAllBytes(seedFile.toPath()));
        }
        if (upload == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", upload.contentType == null ? "application/octet-stream" : upload.contentType);
        exchange.sendResponseHeaders(200, upload.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(upload.bytes);
        }
    }
}
