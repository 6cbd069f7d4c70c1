/*
 * Part of the backend stand-in (see Backend): compete — scoreboards whose points come from the
 * codes attendees scan, ranked by user and by team; a user's row links to the page of their
 * points where the seed names one (DetailsPages: user id to a file of stubs/backend/files) — and
 * question sets (assessments, evaluations, feed polls): a session per user and set, answers saved
 * and checked, submitted, and the answer statistics of a question.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class CompeteApi {
    private CompeteApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("SeminarCompete/GetScoreboardConfig", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            JsonArray list = new JsonArray();
            for (JsonObject sb : Json.filter(s.arr("Scoreboards"), x -> Json.lng(x, "SeminarID") == seminarId)) {
                list.add(Json.without(sb, "SeminarID", "DetailsPages"));
            }
            return Json.wrap("Scoreboards", list);
        });
        b.route("SeminarCompete/GetScoreboardInfo", r -> {
            JsonObject sb = scoreboard(s, r);
            Long teamId = r.lng("TeamID");
            JsonArray list = new JsonArray();
            for (Map.Entry<Long, Integer> e : ranked(userScores(s, sb)).entrySet()) {
                if (teamId != null && !inTeam(s, teamId, e.getKey())) continue;
                JsonObject item = new JsonObject();
                item.addProperty("Rank", rank(userScores(s, sb), e.getValue()));
                item.addProperty("Score", e.getValue());
                item.add("User", AuthApi.userApi(s.user(e.getKey())));
                JsonObject pages = sb.getAsJsonObject("DetailsPages");
                if (pages != null && pages.has(e.getKey().toString())) item.addProperty("DetailsUrl", Files.url(b, Json.str(pages, e.getKey().toString())));
                list.add(Json.wrap("ScoreboardInfo", item));
            }
            JsonObject out = new JsonObject();
            out.add("ScoreboardID", sb.get("ScoreboardID"));
            out.add("ScoreboardInfoList", list);
            return Json.wrap("ScoreboardInfoData", out);
        });
        b.route("SeminarCompete/GetScoreboardInfoByTeam", r -> {
            JsonObject sb = scoreboard(s, r);
            Map<Long, Integer> users = userScores(s, sb);
            Map<Long, Integer> teams = new LinkedHashMap<>();
            for (JsonObject t : Json.filter(s.arr("Teams"), x -> x.get("SeminarID").equals(sb.get("SeminarID")))) {
                int sum = 0;
                for (JsonElement id : t.getAsJsonArray("UserIDs")) sum += users.getOrDefault(id.getAsLong(), 0);
                teams.put(Json.lng(t, "TeamID"), sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Long, Integer> e : ranked(teams).entrySet()) {
                JsonObject t = Json.find(s.arr("Teams"), "TeamID", e.getKey());
                JsonObject team = new JsonObject();
                team.add("TeamVersionID", t.get("TeamID"));
                team.add("Name", t.get("TeamName"));
                team.addProperty("Description", Json.str(t, "Motto") == null ? "" : Json.str(t, "Motto"));
                team.addProperty("CompeteIcon", Json.str(t, "CompeteIcon") == null ? "" : Json.str(t, "CompeteIcon"));
                team.addProperty("UsersCount", t.getAsJsonArray("UserIDs").size());
                JsonObject item = new JsonObject();
                item.addProperty("Rank", rank(teams, e.getValue()));
                item.addProperty("Score", e.getValue());
                item.add("Team", Json.wrap("Team", team));
                list.add(Json.wrap("ScoreboardByTeamInfo", item));
            }
            JsonObject out = new JsonObject();
            out.add("ScoreboardID", sb.get("ScoreboardID"));
            out.add("ScoreboardByTeamInfoList", list);
            return Json.wrap("ScoreboardByTeamData", out);
        });
        // A code counts once per user; its points go to its scoreboard.
        b.route("SeminarCompete/RegisterScoreboardScan", r -> {
            String code = r.str("ScanCode");
            JsonObject scan = null;
            for (JsonObject c : Json.objects(s.arr("ScanCodes"))) {
                if (c.get("ScanCode").getAsString().equals(code) && SeminarApi.member(r.user, Json.find(s.arr("Seminars"), "SeminarID", Json.lng(c, "SeminarID")))) scan = c;
            }
            if (scan == null) throw ApiError.notFound("Code");
            if (!scan.has("ScannedByUserIDs")) scan.add("ScannedByUserIDs", new JsonArray());
            JsonArray by = scan.getAsJsonArray("ScannedByUserIDs");
            if (by.contains(new JsonPrimitive(r.userId()))) throw ApiError.invalid("This code was already scanned");
            by.add(r.userId());
            return Json.pick(scan, "DialogName", "DialogDescription", "CallToActionName", "NavigationData");
        });

        // The user's session of a question set, made on first use.
        b.route("Question/GetOrCreateQuestionSetSession", r -> {
            JsonObject set = Json.find(s.arr("QuestionSets"), "QuestionSetID", r.lng("QuestionSetId", -1));
            if (set == null) throw ApiError.notFound("Question set");
            SeminarApi.seminar(s, r, Json.lng(set, "SeminarID"));
            JsonObject session = null;
            for (JsonObject x : Json.objects(s.arr("QuestionSessions"))) {
                if (Json.lng(x, "UserID") == r.userId() && x.get("QuestionSetID").equals(set.get("QuestionSetID"))) session = x;
            }
            if (session == null) {
                session = new JsonObject();
                session.addProperty("QuestionSessionID", s.nextId());
                session.add("QuestionSetID", set.get("QuestionSetID"));
                session.addProperty("UserID", r.userId());
                session.addProperty("Attempts", 1);
                session.add("Answers", new JsonObject());
                session.addProperty("Submitted", false);
                s.arr("QuestionSessions").add(session);
            }
            JsonObject out = new JsonObject();
            JsonObject setOut = Json.without(set, "SeminarID", "CorrectAnswerIDs");
            if (r.has("LoadQuestionSetQuestions") && !r.bool("LoadQuestionSetQuestions")) setOut.remove("QuestionSetQuestions");
            // answers shown as pictures are served with the seed's files
            for (JsonObject q : Json.objects(setOut.getAsJsonArray("QuestionSetQuestions"))) {
                for (JsonObject a : Json.objects(q.getAsJsonArray("Answers"))) {
                    JsonObject answer = a.getAsJsonObject("Answer");
                    if (Json.str(answer, "AnswerImage") != null) answer.addProperty("AnswerImage", Files.url(b, Json.str(answer, "AnswerImage")));
                }
            }
            out.add("QuestionSet", setOut);
            JsonObject sessionOut = Json.pick(session, "QuestionSessionID", "Attempts");
            sessionOut.addProperty("AssessmentStartingScreen", Json.bool(session, "Submitted") ? "Result"
                    : session.getAsJsonObject("Answers").size() > 0 ? "Questions" : "StartScreen");
            out.add("QuestionSession", sessionOut);
            JsonArray selected = new JsonArray();
            for (Map.Entry<String, JsonElement> a : session.getAsJsonObject("Answers").entrySet()) {
                for (JsonElement id : a.getValue().getAsJsonArray()) {
                    JsonObject x = new JsonObject();
                    x.addProperty("QuestionID", Long.parseLong(a.getKey()));
                    x.add("AnswerID", id);
                    selected.add(x);
                }
            }
            out.add("ChecklistSelectedAnswers", selected);
            out.addProperty("IsAbleToShare", false);
            return out;
        });
        b.route("Question/SaveQuestionSessionAnswer", r -> {
            JsonObject session = r.lng("QuestionSessionId") == null && r.lng("SeminarARSInstanceID") != null
                    ? arsSession(s, r, r.lng("SeminarARSInstanceID")) : session(s, r, r.lng("QuestionSessionId", -1));
            if (Json.bool(session, "Submitted")) throw ApiError.invalid("The answers were already submitted");
            JsonObject set = Json.find(s.arr("QuestionSets"), "QuestionSetID", Json.lng(session, "QuestionSetID"));
            long questionId = r.lng("QuestionID", -1);
            JsonObject question = question(set, questionId);
            if (question == null) throw ApiError.notFound("Question");
            List<JsonObject> given = Json.objects(Json.get(r.body(), "Answers").getAsJsonArray());
            // an ordered question's answer is the order the user put the answers in
            if ("SetOfAnswersWithOrderedChoise".equals(Json.str(question, "QuestionType"))) {
                given.sort(Comparator.comparing(a -> Json.lng(a, "Ordinal")));
            }
            JsonArray ids = new JsonArray();
            JsonArray texts = new JsonArray();
            for (JsonObject a : given) {
                Long id = Json.lng(a, "AnswerId");
                if (id == null || !answerIds(question).contains(id)) throw ApiError.invalid("Unknown answer");
                ids.add(id);
                if (Json.str(a, "AnswerTextValue") != null) texts.add(Json.str(a, "AnswerTextValue"));
            }
            session.getAsJsonObject("Answers").add(String.valueOf(questionId), ids);
            // what the user typed (free text, word cloud)
            if (texts.size() > 0) {
                if (!session.has("AnswerTexts")) session.add("AnswerTexts", new JsonObject());
                session.getAsJsonObject("AnswerTexts").add(String.valueOf(questionId), texts);
            }
            int all = set.getAsJsonArray("QuestionSetQuestions").size();
            int answered = session.getAsJsonObject("Answers").size();
            int correct = 0;
            for (Map.Entry<String, JsonElement> a : session.getAsJsonObject("Answers").entrySet()) {
                if (correct(set, Long.parseLong(a.getKey()), a.getValue().getAsJsonArray())) correct++;
            }
            JsonObject result = new JsonObject();
            result.addProperty("IsAllQuestionsAnswered", answered == all);
            result.addProperty("AllQuestionsCount", all);
            result.addProperty("AnsweredQuestionsCount", answered);
            result.addProperty("CorrectAnsweredQuestionsCount", correct);
            result.addProperty("NotCorrectAnsweredQuestionsCount", answered - correct);
            result.addProperty("IsCurrentAnswersCorrect", correct(set, questionId, ids));
            // a set showing the participants' responses answers with how all answered the question
            // (counts of picked answers; typed answers have none)
            String type = Json.str(question, "QuestionType");
            if (Json.bool(set, "ShowParticipantsResponses") && !"FreeText".equals(type) && !"WordCloud".equals(type)) {
                result.add("QuestionAnswerReportStatistics", statistic(s, set, question));
            }
            return Json.wrap("SaveQuestionSessionAnswerResult", result);
        });
        b.route("Question/SubmitQuestionSessionQuestions", r -> {
            session(s, r, r.lng("questionSessionId", -1)).addProperty("Submitted", true);
            return null;
        });
        // How the attendees answered a question: counts and shares per answer.
        b.route("Question/GetQuestionSessionStatistics", r -> {
            JsonObject session = session(s, r, r.lng("QuestionSessionID", -1));
            JsonObject set = Json.find(s.arr("QuestionSets"), "QuestionSetID", Json.lng(session, "QuestionSetID"));
            JsonArray out = new JsonArray();
            for (JsonObject q : Json.objects(set.getAsJsonArray("QuestionSetQuestions"))) {
                long qid = Json.lng(q, "QuestionId");
                if (r.lng("QuestionID") != null && r.lng("QuestionID") != qid) continue;
                JsonObject stat = statistic(s, set, q);
                JsonObject model = new JsonObject();
                model.addProperty("QuestionID", qid);
                model.add("Statistics", stat);
                model.add("CorrectAnswers", answers(correctIds(set, qid)));
                JsonElement mine = Json.get(session.getAsJsonObject("Answers"), String.valueOf(qid));
                List<Long> mineIds = new ArrayList<>();
                if (mine != null) mine.getAsJsonArray().forEach(x -> mineIds.add(x.getAsLong()));
                model.add("UserAnswers", answers(mineIds));
                out.add(model);
            }
            return Json.wrap("Items", out);
        });

        b.route("Seminar/GetMaps", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            JsonArray maps = new JsonArray();
            Json.filter(s.arr("Maps"), m -> Json.lng(m, "SeminarID") == seminarId).forEach(m -> maps.add(SeminarApi.mapItem(b, m)));
            return Json.wrap("MapsWithDevice", Json.wrap("Maps", maps));
        });
        b.route("IpadData/SaveContentDisclaimerAccepted", r -> {
            if (!r.user.has("AcceptedContentDisclaimers")) r.user.add("AcceptedContentDisclaimers", new JsonArray());
            r.user.getAsJsonArray("AcceptedContentDisclaimers").add(r.body().deepCopy());
            return null;
        });
    }

    private static JsonObject scoreboard(Store s, Req r) throws ApiError {
        JsonObject sb = Json.find(s.arr("Scoreboards"), "ScoreboardID", r.lng("ScoreboardID", -1));
        if (sb == null) throw ApiError.notFound("Scoreboard");
        SeminarApi.seminar(s, r, Json.lng(sb, "SeminarID"));
        return sb;
    }

    /** Points per user on the scoreboard, from the codes each scanned. */
    private static Map<Long, Integer> userScores(Store s, JsonObject sb) {
        Map<Long, Integer> scores = new LinkedHashMap<>();
        for (JsonObject u : SeminarApi.attendees(s, Json.find(s.arr("Seminars"), "SeminarID", Json.lng(sb, "SeminarID")))) {
            scores.put(Json.lng(u, "UserID"), 0);
        }
        for (JsonObject c : Json.filter(s.arr("ScanCodes"), c -> c.get("ScoreboardID").equals(sb.get("ScoreboardID")))) {
            if (!c.has("ScannedByUserIDs")) continue;
            for (JsonElement id : c.getAsJsonArray("ScannedByUserIDs")) scores.merge(id.getAsLong(), Json.lng(c, "Points").intValue(), Integer::sum);
        }
        return scores;
    }

    private static Map<Long, Integer> ranked(Map<Long, Integer> scores) {
        List<Map.Entry<Long, Integer>> list = new ArrayList<>(scores.entrySet());
        list.sort(Map.Entry.<Long, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        Map<Long, Integer> out = new LinkedHashMap<>();
        list.forEach(e -> out.put(e.getKey(), e.getValue()));
        return out;
    }

    /** 1 plus the number of higher scores, so equal scores share a rank. */
    private static int rank(Map<Long, Integer> scores, int score) {
        return 1 + (int) scores.values().stream().filter(v -> v > score).count();
    }

    private static boolean inTeam(Store s, long teamId, long userId) {
        JsonObject t = Json.find(s.arr("Teams"), "TeamID", teamId);
        return t != null && t.getAsJsonArray("UserIDs").contains(new JsonPrimitive(userId));
    }

    /** A vote in a live poll: the user's session of the poll's question set, made on the first vote. */
    private static JsonObject arsSession(Store s, Req r, long arsId) throws ApiError {
        JsonObject ars = Json.find(s.arr("ArsInstances"), "SeminarARSInstanceID", arsId);
        if (ars == null) throw ApiError.notFound("Live poll");
        SeminarApi.seminar(s, r, Json.lng(ars, "SeminarID"));
        for (JsonObject x : Json.objects(s.arr("QuestionSessions"))) {
            if (Json.lng(x, "UserID") == r.userId() && x.get("QuestionSetID").equals(ars.get("QuestionSetID"))) return x;
        }
        JsonObject session = new JsonObject();
        session.addProperty("QuestionSessionID", s.nextId());
        session.add("QuestionSetID", ars.get("QuestionSetID"));
        session.addProperty("UserID", r.userId());
        session.add("Answers", new JsonObject());
        session.addProperty("Submitted", false);
        s.arr("QuestionSessions").add(session);
        return session;
    }

    /** How all the set's sessions answered question [q]: a count and a share per answer. */
    private static JsonObject statistic(Store s, JsonObject set, JsonObject q) {
        long qid = Json.lng(q, "QuestionId");
        Map<Long, Integer> counts = new LinkedHashMap<>();
        answerIds(q).forEach(id -> counts.put(id, 0));
        int total = 0;
        for (JsonObject other : Json.filter(s.arr("QuestionSessions"), x -> x.get("QuestionSetID").equals(set.get("QuestionSetID")))) {
            JsonElement given = Json.get(other.getAsJsonObject("Answers"), String.valueOf(qid));
            if (given == null) continue;
            total++;
            for (JsonElement id : given.getAsJsonArray()) counts.merge(id.getAsLong(), 1, Integer::sum);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<Long, Integer> c : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("AnswerUniqueID", String.valueOf(c.getKey()));
            JsonArray ids = new JsonArray();
            ids.add(c.getKey());
            item.add("AnswerIds", ids);
            item.addProperty("AnswerLabel", answerText(q, c.getKey()));
            item.addProperty("Count", c.getValue());
            float percent = total == 0 ? 0 : 100f * c.getValue() / total;
            item.addProperty("Percent", percent);
            item.addProperty("PercentFormatted", Math.round(percent) + "%");
            item.addProperty("IsCorrect", correctIds(set, qid).contains(c.getKey()));
            items.add(item);
        }
        JsonObject stat = new JsonObject();
        stat.add("Question", q.get("QuestionText"));
        stat.addProperty("QuestionID", qid);
        stat.add("Items", items);
        return stat;
    }

    private static JsonObject session(Store s, Req r, long id) throws ApiError {
        JsonObject session = Json.find(s.arr("QuestionSessions"), "QuestionSessionID", id);
        if (session == null || Json.lng(session, "UserID") != r.userId()) throw ApiError.notFound("Question session");
        return session;
    }

    private static JsonObject question(JsonObject set, long questionId) {
        for (JsonObject q : Json.objects(set.getAsJsonArray("QuestionSetQuestions"))) {
            if (Json.lng(q, "QuestionId") == questionId) return q;
        }
        return null;
    }

    private static List<Long> answerIds(JsonObject question) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject a : Json.objects(question.getAsJsonArray("Answers"))) ids.add(Json.lng(a.getAsJsonObject("Answer"), "AnswerID"));
        return ids;
    }

    private static String answerText(JsonObject question, long answerId) {
        for (JsonObject a : Json.objects(question.getAsJsonArray("Answers"))) {
            if (Json.lng(a.getAsJsonObject("Answer"), "AnswerID") == answerId) return Json.str(a.getAsJsonObject("Answer"), "AnswerText");
        }
        return null;
    }

    private static Set<Long> correctIds(JsonObject set, long questionId) {
        Set<Long> ids = new TreeSet<>();
        JsonElement c = set.has("CorrectAnswerIDs") ? Json.get(set.getAsJsonObject("CorrectAnswerIDs"), String.valueOf(questionId)) : null;
        if (c != null) c.getAsJsonArray().forEach(x -> ids.add(x.getAsLong()));
        return ids;
    }

    /** A question without correct answers (a poll, an evaluation) takes any answer as right. */
    private static boolean correct(JsonObject set, long questionId, JsonArray given) {
        Set<Long> right = correctIds(set, questionId);
        if (right.isEmpty()) return true;
        Set<Long> mine = new TreeSet<>();
        given.forEach(x -> mine.add(x.getAsLong()));
        return right.equals(mine);
    }

    private static JsonArray answers(Iterable<Long> ids) {
        JsonArray out = new JsonArray();
        for (long id : ids) {
            JsonObject a = new JsonObject();
            a.addProperty("AnswerId", id);
            out.add(a);
        }
        return out;
    }
}
