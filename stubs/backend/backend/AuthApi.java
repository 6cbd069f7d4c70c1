/*
 * Part of the backend stand-in (see Backend): starting and logging in — device registration with
 * credentials or a token (IpadData/RegisterDevice, RegisterDeviceV2), login links, the profile,
 * language, disclaimer, registration and e-mail verification (PromoSite/*, User/Register).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


final class AuthApi {
    private AuthApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // Credentials login: a wrong login or password is refused with 401, which LoginPresenter
        // shows as "Incorrect username or password".
        b.open("IpadData/RegisterDevice", r -> {
            JsonObject user = s.userByLogin(r.str("UserName"));
            if (user == null || !String.valueOf(r.str("Password")).equals(Json.str(user, "Password"))
                    || !verified(user)) {
                throw ApiError.unauthorized();
            }
            saveDevice(user, r);
            return registerResult(s, user, s.issueToken(Json.lng(user, "UserID")));
        });
        // Token login (login link, SSO): the token comes in the Authorization header.
        b.route("IpadData/RegisterDeviceV2", r -> {
            saveDevice(r.user, r);
            JsonObject token = new JsonObject();
            token.addProperty("Token", r.token);
            return registerResult(s, r.user, token);
        });
        b.open("IpadData/RetrieveTokenByLink", r -> {
            Long userId = s.useLink(r.str("LinkID"));
            if (userId == null) throw ApiError.notFound("Link");
            JsonObject user = s.user(userId);
            JsonObject out = new JsonObject();
            out.addProperty("Login", Json.str(user, "Login"));
            out.addProperty("UserID", userId);
            out.add("SeminarID", firstSeminar(user));
            out.add("TokenData", s.issueToken(userId));
            return out;
        });
        b.open("IpadData/SendAutoLoginLink", r -> {
            JsonObject user = s.userByLogin(r.str("Email"));
            if (user == null) throw ApiError.notFound("User");
            s.mail(Json.str(user, "Email"), "login link /" + s.issueLink(Json.lng(user, "UserID")) + "/" + firstSeminar(user));
            return null;
        });
        b.open("PromoSite/ForgotPassword", r -> {
            JsonObject user = s.userByLogin(r.str("Email"));
            if (user == null) throw ApiError.notFound("User");
            s.mail(Json.str(user, "Email"), "login link /" + s.issueLink(Json.lng(user, "UserID")));
            return null;
        });

        b.route("Users/Profile", r -> Json.wrap("UserProfile", Store.profile(r.user)));
        b.route("Users/GetUser", r -> {
            JsonObject user = s.user(r.lng("id", -1));
            if (user == null) throw ApiError.notFound("User");
            return new Backend.Raw(Json.wrap("User", userApi(user)));
        });
        b.route("Users/SetLanguage", r -> {
            JsonObject language = language(s, r.str("Code"));
            if (language == null) throw ApiError.invalid("Unknown language " + r.str("Code"));
            r.user.add("Language", language);
            return null;
        });
        b.route("IpadData/GetLanguages", r -> s.arr("Languages"));
        b.route("Users/UpdateSeminarProfile", r -> {
            String newPassword = r.str("NewPassword");
            if (newPassword != null && !newPassword.isEmpty()) {
                if (!newPassword.equals(r.str("ConfirmNewPassword"))
                        || !String.valueOf(r.str("OldPassword")).equals(Json.str(r.user, "Password"))) {
                    throw ApiError.invalid("The password could not be changed");
                }
                r.user.addProperty("Password", newPassword);
            }
            for (String key : new String[]{"FirstName", "LastName", "Email", "Phone", "Biography", "Company", "Position",
                    "Facebook", "Twitter", "LinkedIn", "Instagram", "OfficeAddress", "Snapchat", "MOTTO",
                    "FavoriteMovie", "FavoriteSong", "FavoriteQuote", "AssistantName", "AssistantEmail", "AssistantPhone"}) {
                String v = r.str(key);
                if (v != null) r.user.addProperty(key, v);
            }
            return null;
        });
        b.route("Users/SaveAvatar", r -> {
            if (r.uploads.isEmpty()) throw ApiError.invalid("No file");
            r.user.addProperty("IconPath", Files.save(b, r.uploads.get(0)));
            return null;
        });
        b.route("IpadData/SaveDisclaimerAccepted", r -> {
            r.user.addProperty("DisclaimerAccepted", r.bool("Accepted"));
            return null;
        });
        b.route("IpadData/GetCompanyLegalDisclaimer", r -> s.db.getAsJsonObject("LegalDisclaimer"));

        b.open("PromoSite/GetDictionaryDataItems", r -> {
            JsonObject out = new JsonObject();
            out.add("DictionaryDataItems", s.db.get("DictionaryDataItems"));
            out.add("PrimarySeminarVersionID", s.arr("Seminars").get(0).getAsJsonObject().get("SeminarVersionID"));
            return out;
        });
        b.open("PromoSite/GetUserByEmail", r -> {
            JsonObject user = s.userByLogin(r.str("Email"));
            if (user == null) throw ApiError.notFound("User");
            return Json.wrap("User", userApi(user));
        });
        b.open("PromoSite/IsEmailVerified", r -> {
            JsonObject user = s.userByLogin(r.str("UserEmail"));
            if (user == null) throw ApiError.notFound("User");
            return Json.wrap("IsVerified", new JsonPrimitive(verified(user)));
        });
        b.open("PromoSite/SendEmailVerificationMessage", r -> {
            JsonObject user = s.userByLogin(r.str("Email"));
            if (user == null) throw ApiError.notFound("User");
            mailVerification(b, user);
            return null;
        });
        // The link of the verification mail (the stand-in's own page for it).
        b.open("PromoSite/VerifyEmail", r -> {
            Long userId = s.useLink(r.str("Key"));
            if (userId == null) throw ApiError.notFound("Link");
            JsonObject user = s.user(userId);
            user.addProperty("EmailVerified", true);
            return null;
        });
        // UsersApiService.registerNewUser posts here by absolute URL.
        b.open("User/Register", r -> {
            String email = r.str("Email");
            if (email == null || email.isEmpty() || r.str("Password") == null || r.str("Password").isEmpty()) {
                throw ApiError.invalid("Email and password are required");
            }
            if (s.userByLogin(email) != null) throw ApiError.invalid("A user with this e-mail already exists");
            JsonObject user = new JsonObject();
            user.addProperty("UserID", s.nextId());
            user.addProperty("Login", email);
            user.addProperty("Email", email);
            user.addProperty("Password", r.str("Password"));
            user.addProperty("FirstName", r.str("FirstName"));
            user.addProperty("LastName", r.str("LastName"));
            user.addProperty("Company", r.str("Company"));
            user.addProperty("CreatedDate", Store.now());
            user.addProperty("EmailVerified", false);
            JsonArray seminars = new JsonArray();
            Json.objects(s.arr("Seminars")).stream().filter(x -> Json.bool(x, "PublicRegistration"))
                    .forEach(x -> seminars.add(x.get("SeminarID")));
            user.add("SeminarIDs", seminars);
            s.arr("Users").add(user);
            mailVerification(b, user);
            return null;
        });
    }

    static boolean verified(JsonObject user) {
        JsonElement v = user.get("EmailVerified");
        return v == null || v.getAsBoolean();
    }

    private static void mailVerification(Backend b, JsonObject user) {
        Store s = b.store();
        String key = s.issueLink(Json.lng(user, "UserID"));
        s.mail(Json.str(user, "Email"), "verify " + b.baseUrl() + "PromoSite/VerifyEmail?Key=" + key);
    }

    private static void saveDevice(JsonObject user, Req r) {
        String push = r.str("AndroidPushNotificationToken");
        if (push != null) user.addProperty("AndroidPushNotificationToken", push);
    }

    /** RegisterDeviceResultModel: the profile, language, disclaimer and the session's token. */
    private static JsonObject registerResult(Store s, JsonObject user, JsonObject token) {
        JsonObject result = new JsonObject();
        JsonObject disclaimer = s.db.getAsJsonObject("LegalDisclaimer");
        result.add("LegalDisclaimer", Json.bool(user, "DisclaimerAccepted") ? null : disclaimer);
        result.add("Modalities", new JsonArray());
        result.add("UserLanguage", user.get("Language"));
        result.add("UserProfile", Store.profile(user));
        JsonObject out = new JsonObject();
        out.add("RegisterDeviceResult", result);
        out.add("TokenData", token);
        return out;
    }

    static JsonElement firstSeminar(JsonObject user) {
        JsonArray ids = user.getAsJsonArray("SeminarIDs");
        return ids == null || ids.size() == 0 ? null : ids.get(0);
    }

    static JsonObject userApi(JsonObject user) {
        JsonObject out = Json.pick(user, "UserID", "FirstName", "LastName", "Email", "IconPath", "Position", "Company", "Department");
        out.addProperty("FullName", (Json.str(user, "FirstName") + " " + Json.str(user, "LastName")).trim());
        out.add("SeminarID", firstSeminar(user));
        return out;
    }

    private static JsonObject language(Store s, String code) {
        for (JsonObject l : Json.objects(s.arr("Languages"))) {
            if (l.get("Code").getAsString().equalsIgnoreCase(String.valueOf(code))) return l.deepCopy();
        }
        return null;
    }
}
