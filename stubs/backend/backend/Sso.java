/*
 * Part of the backend stand-in (see Backend): a plain stand-in for the single sign-on portal
 * page that ui/component/login/SSOLoginActivity opens. A sign-in form; on the right login and
 * password it goes to the same page ending in #cmdAuthSuccess, whose GetApiLogin() gives the
 * session token the app then registers with (IpadData/RegisterDeviceV2). Not a real SSO service.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Sso {
    static final String PATH = "/account/ssologon/client";

    private final Store store;

    Sso(Store store) {
        this.store = store;
    }

    void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            String token;
            synchronized (store) {
                JsonObject user = store.userByLogin(form.get("UserName"));
                token = user != null && String.valueOf(form.get("Password")).equals(Json.str(user, "Password")) && AuthApi.verified(user)
                        ? store.issueToken(Json.lng(user, "UserID")).get("Token").getAsString() : null;
            }
            if (token != null) {
                exchange.getResponseHeaders().set("Location", PATH + "?session=" + token + "#cmdAuthSuccess");
                exchange.sendResponseHeaders(303, -1);
                exchange.close();
                return;
            }
            page(exchange, form("Incorrect username or password"));
            return;
        }
        String session = form.get("session");
        page(exchange, session == null ? form("") : "<p>Signed in.</p><script>function GetApiLogin() { return \""
                + session.replaceAll("[^A-Za-z0-9]", "") + "\"; }</script>");
    }

    private static String form(String error) {
        return "<h1>Sign in</h1><p>" + error + "</p><form method=\"post\" action=\"" + PATH + "\">"
                + "<input name=\"UserName\" placeholder=\"E-mail\"><input name=\"Password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Sign in</button></form>";
    }

    private static void page(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
