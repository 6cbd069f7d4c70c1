/*
 * Part of the backend stand-in (see Backend): the event and company feed — threads with their
 * comments and likes, listed newest first (pinned ones on top) with filters, search and paging,
 * written, edited, liked, pinned and deleted by the app's calls.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

final class FeedApi {
    private FeedApi() {
    }

    /** Filter values of ui/component/eventfeed/refine/FeedsRefineModel. */
    private static final int MY_POSTS = 1;
    private static final int MY_CONNECTIONS = 2;

    static void register(Backend b) {
        Store s = b.store();

        b.route("Seminar/GetActivityFeeds", r -> {
            boolean company = r.bool("CompanyFeedMode");
            Long seminarId = company ? null : Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            Long category = r.lng("ActivityFeedCategoryID");
            String search = r.str("Search");
            Long filter = r.lng("Filter");
            List<JsonObject> threads = new ArrayList<>();
            for (JsonObject t : Json.objects(s.arr("FeedThreads"))) {
                if (!Objects.equals(seminarId, Json.lng(t, "SeminarID"))) continue;
                if (category != null && !category.equals(Json.lng(t, "ActivityFeedCategoryID"))) continue;
                long author = Json.lng(t, "StartedByUserID");
                if (filter != null && filter == MY_POSTS && author != r.userId()) continue;
                if (filter != null && filter == MY_CONNECTIONS && !connected(r.user, author)) continue;
                if (search != null && !search.isEmpty() && !(Json.str(t, "Name") + " " + Json.str(t, "Description"))
                        .toLowerCase().contains(search.toLowerCase())) continue;
                threads.add(t);
            }
            threads.sort(Comparator.comparing((JsonObject t) -> !Json.bool(t, "IsTop"))
                    .thenComparing(t -> Json.str(t, "StartedDate"), Comparator.reverseOrder()));
            int last = (int) r.lng("LoadLastPostsCount", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.page(threads)) out.add(item(s, t, r.userId(), last));
            return out;
        });
        b.route("Seminar/GetActivityFeed", r -> item(s, thread(s, r, r.lng("Id", -1)), r.userId(), 3));
        b.route("Threads/GetThreadPosts", r -> {
            long threadId = Json.lng(thread(s, r, r.lng("ThreadId", -1)), "ThreadID");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : posts(s, threadId)) out.add(Json.wrap("ThreadPost", post(s, p, r.userId())));
            return out;
        });
        // A new comment, or an edit of the author's own when PostID is given.
        b.route("Threads/SavePost", r -> {
            JsonObject t = thread(s, r, r.lng("ThreadID", -1));
            String text = r.str("PostText");
            if (text == null || text.trim().isEmpty()) throw ApiError.invalid("The comment is empty");
            Long postId = r.lng("PostID");
            JsonObject p;
            if (postId != null && postId > 0) {
                p = Json.find(s.arr("Posts"), "PostID", postId);
                if (p == null) throw ApiError.notFound("Post");
                if (Json.lng(p, "PostedByUserID") != r.userId()) throw ApiError.invalid("Only the author can edit a comment");
            } else {
                p = new JsonObject();
                p.addProperty("PostID", s.nextId());
                p.add("ThreadID", t.get("ThreadID"));
                p.addProperty("PostedByUserID", r.userId());
                p.addProperty("PostedByDateTime", Store.now());
                p.add("LikeUserIDs", new JsonArray());
                s.arr("Posts").add(p);
            }
            p.addProperty("PostText", text);
            p.addProperty("Subject", r.str("Subject"));
            p.addProperty("ReplyToPostID", r.lng("ReplyToPostID"));
            p.addProperty("ExternalUrl", r.str("ExternalUrl"));
            // a comment with a place carries its coordinates
            for (String k : new String[]{"Latitude", "Longitude"}) if (r.str(k) != null) p.addProperty(k, Double.valueOf(r.str(k)));
            return Json.wrap("ThreadPost", post(s, p, r.userId()));
        });
        // A new thread in the seminar's feed (or the company feed), or an edit of the author's own.
        b.route("Threads/SaveSeminarActivityFeedThreadV2", r -> {
            Long threadId = r.lng("ThreadID");
            JsonObject t;
            if (threadId != null && threadId > 0) {
                t = thread(s, r, threadId);
                if (Json.lng(t, "StartedByUserID") != r.userId()) throw ApiError.invalid("Only the author can edit a post");
            } else {
                Long seminarId = r.lng("SeminarID");
                if (seminarId != null) SeminarApi.seminar(s, r, seminarId);
                t = new JsonObject();
                t.addProperty("ThreadID", s.nextId());
                t.addProperty("SeminarID", seminarId);
                t.addProperty("CompanyFeedMode", seminarId == null);
                t.addProperty("StartedByUserID", r.userId());
                t.addProperty("StartedDate", Store.now());
                t.addProperty("IsTop", false);
                t.add("LikeUserIDs", new JsonArray());
                s.arr("FeedThreads").add(t);
            }
            String name = r.str("Name");
            String description = r.str("Description");
            if ((name == null || name.isEmpty()) && (description == null || description.isEmpty())
                    && r.str("ExternalUrl") == null && r.str("QuestionText") == null) {
                throw ApiError.invalid("The post is empty");
            }
            t.addProperty("Name", name);
            t.addProperty("Description", description);
            t.addProperty("ActivityFeedCategoryID", r.lng("SeminarActivityFeedCategoryID"));
            t.addProperty("ActivityFeedAttachmentType", r.str("ActivityFeedAttachmentType"));
            t.addProperty("ExternalUrl", r.str("ExternalUrl"));
            t.addProperty("Latitude", r.str("Latitude") == null ? 0 : Double.parseDouble(r.str("Latitude")));
            t.addProperty("Longitude", r.str("Longitude") == null ? 0 : Double.parseDouble(r.str("Longitude")));
            List<String> images = new ArrayList<>();
            JsonElement keys = Json.get(r.body(), "AttachmentsAwsKeys");
            if (keys != null && keys.isJsonArray()) {
                for (JsonElement k : keys.getAsJsonArray()) images.add(k.getAsString().startsWith("http") ? k.getAsString() : Files.url(b, k.getAsString()));
            }
            // a video post: its preview image is the post's image, the video its attachment
            String video = r.str("VideoFileAwsKey");
            if (video != null) {
                images.clear();
                String preview = r.str("VideoPreviewImageFileAwsKey");
                images.add(preview == null || preview.startsWith("http") ? preview : Files.url(b, preview));
                images.add(video.startsWith("http") ? video : Files.url(b, video));
            }
            t.addProperty("ImagePath", images.isEmpty() ? null : images.get(0));
            t.add("PostTextData", Json.get(r.body(), "PostTextData"));
            JsonArray attachments = new JsonArray();
            for (String url : images.subList(Math.min(1, images.size()), images.size())) {
                JsonObject a = new JsonObject();
                a.addProperty("ThreadAttachmentID", s.nextId());
                a.addProperty("AttachmentUrl", url);
                attachments.add(a);
            }
            t.add("Attachments", attachments);
            if (r.str("QuestionText") != null) t.add("QuestionSetID", poll(s, r).get("QuestionSetID"));
            return Json.wrap("SaveSuccess", Json.wrap("Id", t.get("ThreadID")));
        });
        // The outside file storage the composer uploads images to: the stand-in's (see Files.put).
        b.route("IpadData/GetFileSettings", r -> {
            JsonObject settings = new JsonObject();
            settings.addProperty("Bucket", Files.BUCKET);
            settings.addProperty("KeyID", "stand-in");
            settings.addProperty("Key", "stand-in");
            return settings;
        });
        b.route("Threads/ThreadLike", r -> {
            like(thread(s, r, r.lng("ThreadID", -1)), r.userId(), r.bool("IsLike"));
            return null;
        });
        b.route("Threads/PostLike", r -> {
            JsonObject p = Json.find(s.arr("Posts"), "PostID", r.lng("PostID", -1));
            if (p == null) throw ApiError.notFound("Post");
            like(p, r.userId(), r.bool("IsLike"));
            return null;
        });
        b.route("Threads/GetThreadLikeUsers", r -> likers(s, r.user, thread(s, r, r.lng("Id", -1))));
        b.route("Threads/GetPostLikeUsers", r -> {
            JsonObject p = Json.find(s.arr("Posts"), "PostID", r.lng("Id", -1));
            if (p == null) throw ApiError.notFound("Post");
            return likers(s, r.user, p);
        });
        b.route("Threads/DeletePost", r -> {
            JsonObject p = Json.find(s.arr("Posts"), "PostID", r.lng("Id", -1));
            if (p == null) throw ApiError.notFound("Post");
            if (Json.lng(p, "PostedByUserID") != r.userId()) throw ApiError.invalid("Only the author can delete a comment");
            s.arr("Posts").remove(p);
            return true;
        });
        b.route("Threads/DeleteThread", r -> {
            JsonObject t = thread(s, r, r.lng("Id", -1));
            if (Json.lng(t, "StartedByUserID") != r.userId()) throw ApiError.invalid("Only the author can delete a post");
            s.arr("FeedThreads").remove(t);
            posts(s, Json.lng(t, "ThreadID")).forEach(s.arr("Posts")::remove);
            return null;
        });
        b.route("Threads/MarkSeminarActivityFeedAsTop", r -> {
            thread(s, r, r.lng("ThreadID", -1)).addProperty("IsTop", r.bool("IsTop"));
            return null;
        });
    }

    /** A post's poll: a question set of one single-choice question with the post's answers. */
    private static JsonObject poll(Store s, Req r) {
        JsonObject question = new JsonObject();
        question.addProperty("QuestionId", s.nextId());
        question.addProperty("QuestionText", r.str("QuestionText"));
        question.addProperty("QuestionType", "SetOfAnswersWithSingleChoise");
        question.addProperty("Ordinal", 1);
        JsonArray answers = new JsonArray();
        JsonElement given = Json.get(r.body(), "Answers");
        if (given != null && given.isJsonArray()) {
            for (JsonObject a : Json.objects(given.getAsJsonArray())) {
                JsonObject answer = new JsonObject();
                answer.addProperty("AnswerID", s.nextId());
                answer.add("QuestionID", question.get("QuestionId"));
                answer.addProperty("AnswerText", Json.str(a, "AnswerText"));
                answer.addProperty("Ordinal", answers.size() + 1);
                answers.add(Json.wrap("Answer", answer));
            }
        }
        question.add("Answers", answers);
        JsonObject set = new JsonObject();
        set.addProperty("QuestionSetID", s.nextId());
        set.addProperty("SeminarID", r.lng("SeminarID"));
        set.addProperty("Name", r.str("QuestionSetName"));
        set.addProperty("QuestionSetType", "Evaluation");
        JsonArray questions = new JsonArray();
        questions.add(question);
        set.add("QuestionSetQuestions", questions);
        s.arr("QuestionSets").add(set);
        return set;
    }

    /** A thread the user can see: in one of the user's seminars, or in the company feed. */
    static JsonObject thread(Store s, Req r, long id) throws ApiError {
        JsonObject t = Json.find(s.arr("FeedThreads"), "ThreadID", id);
        if (t == null) throw ApiError.notFound("Thread");
        Long seminarId = Json.lng(t, "SeminarID");
        if (seminarId != null) SeminarApi.seminar(s, r, seminarId);
        return t;
    }

    static List<JsonObject> posts(Store s, long threadId) {
        List<JsonObject> out = Json.filter(s.arr("Posts"), p -> Json.lng(p, "ThreadID") == threadId);
        out.sort(Comparator.comparing(p -> Json.str(p, "PostedByDateTime")));
        return out;
    }

    static boolean connected(JsonObject user, long otherId) {
        JsonArray ids = user.getAsJsonArray("ConnectedUserIDs");
        return ids != null && ids.contains(new JsonPrimitive(otherId));
    }

    private static void like(JsonObject o, long userId, boolean like) {
        if (!o.has("LikeUserIDs")) o.add("LikeUserIDs", new JsonArray());
        JsonArray likes = o.getAsJsonArray("LikeUserIDs");
        JsonPrimitive me = new JsonPrimitive(userId);
        likes.remove(me);
        if (like) likes.add(me);
    }

    private static int likes(JsonObject o) {
        return o.has("LikeUserIDs") ? o.getAsJsonArray("LikeUserIDs").size() : 0;
    }

    private static boolean liked(JsonObject o, long userId) {
        return o.has("LikeUserIDs") && o.getAsJsonArray("LikeUserIDs").contains(new JsonPrimitive(userId));
    }

    private static JsonArray likers(Store s, JsonObject me, JsonObject o) {
        JsonArray out = new JsonArray();
        if (o.has("LikeUserIDs")) {
            o.getAsJsonArray("LikeUserIDs").forEach(id -> {
                JsonObject u = new JsonObject();
                u.addProperty("ConnectedState", connected(me, id.getAsLong()) ? 1 : 0);
                u.add("User", AuthApi.userApi(s.user(id.getAsLong())));
                out.add(u);
            });
        }
        return out;
    }

    /** SeminarActivityFeedItemModelApi: the thread with its counts and its last comments. */
    static JsonObject item(Store s, JsonObject t, long userId, int lastPosts) {
        JsonObject thread = Json.pick(t, "ThreadID", "Name", "Description", "StartedDate", "Latitude", "Longitude");
        thread.add("StartedByUser", Json.wrap("User", AuthApi.userApi(s.user(Json.lng(t, "StartedByUserID")))));
        if (t.has("PostTextData") && !t.get("PostTextData").isJsonNull()) thread.add("DescriptionTextData", t.get("PostTextData"));
        thread.add("UpdatedByUser", Json.wrap("User", AuthApi.userApi(s.user(Json.lng(t, "StartedByUserID")))));
        thread.addProperty("LikesCount", likes(t));
        thread.addProperty("IsLiked", liked(t, userId));
        if (likes(t) > 0) {
            JsonArray likers = t.getAsJsonArray("LikeUserIDs");
            thread.add("LastLikeUser", Json.wrap("User", AuthApi.userApi(s.user(likers.get(likers.size() - 1).getAsLong()))));
        }
        List<JsonObject> posts = posts(s, Json.lng(t, "ThreadID"));
        thread.addProperty("RepliesCount", posts.size());
        thread.addProperty("ViewsCount", 0);
        JsonArray last = new JsonArray();
        for (JsonObject p : posts.subList(Math.max(0, posts.size() - lastPosts), posts.size())) last.add(post(s, p, userId));
        thread.add("LastPosts", last);
        if (!posts.isEmpty()) {
            JsonObject p = posts.get(posts.size() - 1);
            thread.add("LastPost", post(s, p, userId));
            thread.add("LastPostID", p.get("PostID"));
            thread.add("LastPostDate", p.get("PostedByDateTime"));
            thread.add("LastPostUser", Json.wrap("User", AuthApi.userApi(s.user(Json.lng(p, "PostedByUserID")))));
        }
        JsonObject out = Json.pick(t, "ActivityFeedCategoryID", "ActivityFeedAttachmentType", "ExternalUrl", "ImagePath", "IsTop");
        if (t.has("QuestionSetID")) out.add("QuestionSet", Json.find(s.arr("QuestionSets"), "QuestionSetID", Json.lng(t, "QuestionSetID")));
        out.addProperty("CompanyFeedMode", Json.bool(t, "CompanyFeedMode"));
        out.add("Thread", thread);
        out.add("Attachments", t.has("Attachments") ? t.get("Attachments") : new JsonArray());
        return out;
    }

    /** ThreadItemComment: the comment with its author under UserWithPosts. */
    static JsonObject post(Store s, JsonObject p, long userId) {
        JsonObject out = Json.pick(p, "PostID", "ThreadID", "PostText", "Subject", "PostedByDateTime", "ReplyToPostID", "ExternalUrl", "Latitude", "Longitude");
        JsonObject author = AuthApi.userApi(s.user(Json.lng(p, "PostedByUserID")));
        out.add("PostedByUser", Json.wrap("UserWithPosts", author));
        out.addProperty("LikesCount", likes(p));
        out.addProperty("IsLiked", liked(p, userId));
        out.addProperty("IsDeleted", false);
        out.add("Attachments", new JsonArray());
        return out;
    }
}
