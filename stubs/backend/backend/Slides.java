/*
 * Part of the backend stand-in (see Backend): a presentation's slides package, made from its
 * record (Slides, AspectRatio) as the app unpacks it: the page, metadata/config.txt, one title
 * file a slide (metadata/titles/<position>-<slide id>.txt, UTF-16) and the previews folder.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Slides {
    static final String PATH = "/slides/";
    private final Store store;

    Slides(Store store) {
        this.store = store;
    }

    void serve(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(PATH.length()).replace(".zip", "");
        JsonObject p;
        synchronized (store) {
            p = id.matches("\\d+") ? Json.find(store.arr("Presentations"), "SeminarPresentationID", Long.parseLong(id)) : null;
        }
        if (p == null || !p.has("Slides")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            JsonArray slides = p.getAsJsonArray("Slides");
            JsonArray ratio = p.getAsJsonArray("AspectRatio");
            StringBuilder page = new StringBuilder("<html><body>");
            for (int i = 0; i < slides.size(); i++) page.append("<section>").append(slides.get(i).getAsString()).append("</section>");
            put(zip, "index.html", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            put(zip, "metadata/config.txt", ("{\"AspectRatioWidth\":" + ratio.get(0) + ",\"AspectRatioHeight\":" + ratio.get(1) + "}").getBytes(StandardCharsets.UTF_16));
            for (String folder : new String[]{"metadata/", "metadata/titles/", "metadata/previews/"}) zip.putNextEntry(new ZipEntry(folder));
            for (int i = 0; i < slides.size(); i++) {
                put(zip, "metadata/titles/" + (i + 1) + "-" + (Long.parseLong(id) * 100 + i + 1) + ".txt", slides.get(i).getAsString().getBytes(StandardCharsets.UTF_16));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private static void put(ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content);
        zip.closeEntry();
    }
}
