/*
 * Part of the backend stand-in (see Backend): uploaded files (avatars, photos, images), kept in
 * memory and served back at the URL the records name; and the materials' files of the seed
 * (stubs/backend/files).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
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

    /** The URL a material's file of the seed is served at. */
    static String url(Backend b, String seedFile) {
        return b.baseUrl().replaceFirst("api/$", "files/") + seedFile;
    }

    void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Req.Upload upload = files.get(name);
        java.io.File seedFile = new java.io.File(new java.io.File(Backend.SEED).getParentFile(), "files/" + name);
        if (upload == null && seedFile.isFile()) {
            upload = new Req.Upload(name, name, null, java.nio.file.Files.readAllBytes(seedFile.toPath()));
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
