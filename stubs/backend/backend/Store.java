/*
 * Part of the backend stand-in (see Backend): its whole state, in memory. Collections of records
 * in the API's JSON shape (users with their passwords, seminars, events, rooms, reservations,
 * feed threads, inbox messages, home sections…), seeded from a JSON file and changed by the
 * calls; the tokens it has issued; the mails it would have sent.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** The wire format of dates (retrofit/DateDeserializer): UTC, no zone suffix. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DATE_TO_STRING = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.US);
    private static final DateTimeFormatter[] GSON_DATE = {
            DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm:ss a", java.util.Locale.US),
            DateTimeFormatter.ofPattern("MMM d, yyyy h:mm:ss a", java.util.Locale.US)};
    /** Seed dates relative to the day the stand-in starts: "@day+1T09:30" is tomorrow 09:30 UTC. */
    private static final Pattern RELATIVE = Pattern.compile("@day([+-]\\d+)T(\\d\\d):(\\d\\d)");

    /** How long a session token lasts. */
    static final int TOKEN_DAYS = 30;

    final JsonObject db;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, LocalDateTime> expiries = new HashMap<>();
    private final Map<String, Long> links = new HashMap<>();
    public final List<String> mails = new ArrayList<>();
    public volatile Consumer<String> mailListener;
    private long nextId = 100000;

    Store(JsonObject db) {
        this.db = db;
    }

    public static Store load(File seed) {
        try {
            JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            resolveDates(db, LocalDateTime.now(ZoneOffset.UTC));
            return new Store(db);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the seed " + seed.getAbsolutePath(), e);
        }
    }

    /** The seed's same-day times (the latest 13:30) have all passed from this hour of the day on. */
    private static final int SEED_DAY_PASSED = 14 * 3600;

    /**
     * Resolves the seed's relative dates against now. Before 14:00 UTC the same-day times are drawn
     * into the part of today that has passed, in their order, so "earlier today" is past at any hour.
     */
    private static void resolveDates(JsonElement e, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher r = RELATIVE.matcher(v.getAsString());
                    if (r.matches()) {
                        long days = Long.parseLong(r.group(1));
                        int second = Integer.parseInt(r.group(2)) * 3600 + Integer.parseInt(r.group(3)) * 60;
                        int passed = now.toLocalTime().toSecondOfDay();
                        if (days == 0 && passed < SEED_DAY_PASSED) second = (int) ((long) second * passed / SEED_DAY_PASSED);
                        LocalDateTime t = today.plusDays(days).atStartOfDay().plusSeconds(second);
                        m.setValue(new JsonPrimitive(DATE.format(t)));
                    }
                } else {
                    resolveDates(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> resolveDates(x, now));
        }
    }

    /** A collection of the seed, created empty when the seed has none. */
    public JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public synchronized long nextId() {
        return nextId++;
    }

    // Users and tokens

    public JsonObject user(long id) {
        return Json.find(arr("Users"), "UserID", id);
    }

    public JsonObject userByLogin(String login) {
        if (login == null) return null;
        for (JsonObject u : Json.objects(arr("Users"))) {
            if (login.equalsIgnoreCase(Json.str(u, "Login")) || login.equalsIgnoreCase(Json.str(u, "Email"))) return u;
        }
        return null;
    }

    /** The user of a token issued here and not expired. */
    JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        if (id == null || expiries.get(token).isBefore(LocalDateTime.now(ZoneOffset.UTC))) return null;
        return user(id);
    }

    /** A new session token for the user, as TokenData. */
    JsonObject issueToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        LocalDateTime expires = LocalDateTime.now(ZoneOffset.UTC).plusDays(TOKEN_DAYS).truncatedTo(ChronoUnit.SECONDS);
        tokens.put(token, userId);
        expiries.put(token, expires);
        JsonObject data = new JsonObject();
        data.addProperty("Token", token);
        data.addProperty("TokenExpiresAt", DATE.format(expires));
        return data;
    }

    /** A one-time login link key for the user (IpadData/SendAutoLoginLink, RetrieveTokenByLink). */
    String issueLink(long userId) {
        String key = UUID.randomUUID().toString().replace("-", "");
        links.put(key, userId);
        return key;
    }

    Long useLink(String key) {
        return key == null ? null : links.remove(key);
    }

    /** The user's profile as the API gives it: the record without what only the server keeps. */
    static JsonObject profile(JsonObject user) {
        return Json.without(user, "Password", "Barcode", "EmailVerified", "ActivityCertificates", "PodcastProgress", "DigitalPrintProgress", "VideoProgress", "AcceptedContentDisclaimers", "SeminarIDs", "AdminSeminarIDs", "ConnectedUserIDs", "DisclaimerAccepted", "AndroidPushNotificationToken");
    }

    /** Records a mail the real server would send; the stand-in only keeps (and main() prints) it. */
    void mail(String to, String text) {
        String mail = to + ": " + text;
        mails.add(mail);
        Consumer<String> listener = mailListener;
        if (listener != null) listener.accept(mail);
    }

    // Dates

    static String now() {
        return DATE.format(LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
    }

    /** Reads the date forms the app sends: ISO with or without zone and fraction, or the wire format. */
    static Instant parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException e2) {
                try {
                    // java.util.Date.toString(), as Retrofit writes a Date form field.
                    return java.time.ZonedDateTime.parse(s, DATE_TO_STRING).toInstant();
                } catch (DateTimeParseException e3) {
                    // Gson's default Date format (the app's Gson has no Date serializer), in the
                    // zone of this machine, which the app under Robolectric shares.
                    String plain = s.replace('\u202f', ' ').replace('\u00a0', ' ');
                    for (DateTimeFormatter f : GSON_DATE) {
                        try {
                            return LocalDateTime.parse(plain, f).atZone(java.time.ZoneId.systemDefault()).toInstant();
                        } catch (DateTimeParseException ignored) {
                            // try the next form
                        }
                    }
                    return LocalDate.parse(s.substring(0, Math.min(10, s.length()))).atStartOfDay().toInstant(ZoneOffset.UTC);
                }
            }
        }
    }
}
