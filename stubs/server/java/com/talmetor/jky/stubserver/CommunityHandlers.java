package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmetor.jky.BuildConfig;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Part of the API stand-in server: the community (modules, feeds by module, school and newest, the
 * top posts, search, my posts and the posts I replied to, a post with its replies, publishing,
 * replying, liking, deleting, blocking an author, reporting) and the compressing picture upload.
 * Posts and replies share the table communityPosts: a reply has ownerId (its post) and parentId
 * (the post or the reply it answers); a post has neither. Likes toggle, one per user and post.
 * Seed: stubs/server/data/community.json.
 */
public class CommunityHandlers implements AreaHandlers {

    static final String POSTS = "communityPosts";
    static final String LIKES = "communityLikes";
    static final String BLACKLIST = "communityBlacklist";
    static final String REPORTS = "communityReports";
    static final String MODULES = "communityModules";

    /** The two modules the app fills itself: all posts, newest first, and the user's school. */
    static final String NEWEST = "学车心情";
    static final String MY_SCHOOL = "我的驾校";

    /** Long side of the compressed copy of an uploaded picture. */
    private static final int COMPRESSED_SIDE = 400;

    @Override
    public void register(StubServer s) {
        s.route("/app/community/queryCommunityModule", this::modules);
        s.route("/app/community/queryCommunityPosts4Show", this::postsShow);
        s.route("/app/community/queryCommunityPosts", this::queryPosts);
        s.route("/app/community/queryTopThreeCommunityPosts", this::topThree);
        s.route("/app/community/queryCommunityPostsById", this::postById);
        s.route("/app/community/addCommunityPosts", this::addPost);
        s.route("/app/community/likeCommunityPosts", this::like);
        s.route("/app/community/token/delete", this::delete);
        s.route("/app/community/token/saveCommunityBlacklist", this::blacklist);
        s.route("/app/community/token/saveCommunityComplaint", this::report);
        s.route("/oss/upload/image/compress", this::uploadAndCompress);
        // the area's questions and answers, complaints and suggestions
        new QuestionHandlers().register(s);
        new ComplaintHandlers().register(s);
    }

    // ---------------------------------------------------------------- feeds

    private StubReply modules(StubRequest req, StubState state) {
        return StubReply.ok(modulesOf(state));
    }

    private static JsonArray modulesOf(StubState state) {
        JsonArray list = new JsonArray();
        for (JsonObject m : state.rows(MODULES)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(StubState.text(m, "id")));
            item.addProperty("name", StubState.text(m, "name"));
            list.add(item);
        }
        return list;
    }

    /** The first page of every module's feed, in module order: [{name, communityPostsPage{list}}]. */
    private StubReply postsShow(StubRequest req, StubState state) {
        JsonObject user = state.userByToken(req.param("token"));
        int pageNum = req.intParam("pageNum", 1);
        int pageSize = req.intParam("pageSize", 10);
        JsonArray list = new JsonArray();
        for (JsonObject m : state.rows(MODULES)) {
            String name = StubState.text(m, "name");
            List<JsonObject> posts;
            if (NEWEST.equals(name)) {
                posts = feed(state, user, null, null);
            } else if (MY_SCHOOL.equals(name)) {
                posts = user == null ? new ArrayList<JsonObject>() : feed(state, user, "schoolId", schoolId(user));
            } else {
                posts = feed(state, user, "moduleId", StubState.text(m, "id"));
            }
            JsonObject page = new JsonObject();
            page.add("list", listBeans(state, user, page(posts, pageNum, pageSize)));
            JsonObject tab = new JsonObject();
            tab.addProperty("name", name);
            tab.add("communityPostsPage", page);
            list.add(tab);
        }
        return StubReply.ok(list);
    }

    /**
     * One page of posts, newest first: all of them, or those of a module (moduleId), of a school
     * (schoolId), of an author (userId), those a user replied to (replyUserId), or those whose text
     * holds a word (content).
     */
    private StubReply queryPosts(StubRequest req, StubState state) {
        JsonObject user = state.userByToken(req.param("token"));
        List<JsonObject> posts;
        String replyUserId = req.param("replyUserId", "");
        if (!replyUserId.isEmpty()) {
            posts = new ArrayList<>();
            for (JsonObject post : feed(state, user, null, null)) {
                for (JsonObject reply : state.findAll(POSTS, "ownerId", StubState.text(post, "id"))) {
                    if (replyUserId.equals(StubState.text(reply, "userId"))) {
                        posts.add(post);
                        break;
                    }
                }
            }
        } else if (!req.param("userId", "").isEmpty()) {
            posts = feed(state, user, "userId", req.param("userId"));
        } else if (!req.param("schoolId", "").isEmpty()) {
            posts = feed(state, user, "schoolId", req.param("schoolId"));
        } else if (!req.param("moduleId", "").isEmpty()) {
            posts = feed(state, user, "moduleId", req.param("moduleId"));
        } else {
            posts = feed(state, user, null, null);
        }
        String content = req.param("content", "");
        if (!content.isEmpty()) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject post : posts) {
                if (StubState.text(post, "content").contains(content)) {
                    found.add(post);
                }
            }
            posts = found;
        }
        JsonObject result = new JsonObject();
        result.add("list", listBeans(state, user, page(posts, req.intParam("pageNum", 1), req.intParam("pageSize", 10))));
        return StubReply.ok(result);
    }

    /** The stuck posts (isStick "1"), newest first, at most three. */
    private StubReply topThree(StubRequest req, StubState state) {
        JsonArray list = new JsonArray();
        for (JsonObject post : feed(state, null, "isStick", "1")) {
            if (list.size() == 3) {
                break;
            }
            list.add(detailsBean(state, null, post));
        }
        return StubReply.ok(list);
    }

    /** Posts (not replies) newest first, optionally only those whose field has a value, without the authors the user blocked. */
    private static List<JsonObject> feed(StubState state, JsonObject user, String field, String value) {
        List<String> blocked = new ArrayList<>();
        if (user != null) {
            for (JsonObject b : state.findAll(BLACKLIST, "userId", StubState.text(user, "id"))) {
                blocked.add(StubState.text(b, "dislikeUserId"));
            }
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : state.rows(POSTS)) {
            if (!StubState.text(post, "ownerId").isEmpty() || blocked.contains(StubState.text(post, "userId"))) {
                continue;
            }
            if (field == null || value.equals(StubState.text(post, field))) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> Long.compare(number(b), number(a)));
        return posts;
    }

    private static JsonArray listBeans(StubState state, JsonObject user, List<JsonObject> posts) {
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", number(post));
            bean.addProperty("content", StubState.text(post, "content"));
            author(state, post, bean);
            bean.addProperty("moduleName", StubState.text(post, "moduleName"));
            bean.addProperty("createTime", StubState.text(post, "createTime"));
            bean.addProperty("postsPicture", StubState.text(post, "postsPicture"));
            bean.addProperty("postsConstringentPicture", StubState.text(post, "postsConstringentPicture"));
            likes(state, user, post, bean);
            bean.addProperty("replyCount", state.findAll(POSTS, "ownerId", StubState.text(post, "id")).size());
            bean.addProperty("isStick", "1".equals(StubState.text(post, "isStick")) ? "1" : "0");
            bean.addProperty("isOfficialCertification", "1".equals(StubState.text(post, "isOfficialCertification")) ? "1" : "0");
            list.add(bean);
        }
        return list;
    }

    // ---------------------------------------------------------------- one post

    private StubReply postById(StubRequest req, StubState state) {
        JsonObject user = state.userByToken(req.param("token"));
        JsonObject post = state.find(POSTS, "id", req.param("postsId", ""));
        if (post == null || !StubState.text(post, "ownerId").isEmpty()) {
            return StubReply.fail(-1, "该帖子已删除");
        }
        return StubReply.ok(detailsBean(state, user, post));
    }

    /** CommunityDetailsBean: the post with its replies (childPosts) in the order they were sent. */
    private static JsonObject detailsBean(StubState state, JsonObject user, JsonObject post) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", StubState.text(post, "id"));
        bean.addProperty("userId", StubState.text(post, "userId"));
        bean.addProperty("moduleId", StubState.text(post, "moduleId"));
        bean.addProperty("moduleName", StubState.text(post, "moduleName"));
        bean.addProperty("content", StubState.text(post, "content"));
        author(state, post, bean);
        bean.addProperty("createTime", StubState.text(post, "createTime"));
        bean.addProperty("postsPicture", StubState.text(post, "postsPicture"));
        likes(state, user, post, bean);
        List<JsonObject> replies = state.findAll(POSTS, "ownerId", StubState.text(post, "id"));
        bean.addProperty("replyCount", replies.size());
        JsonArray children = new JsonArray();
        for (JsonObject reply : replies) {
            JsonObject child = new JsonObject();
            child.addProperty("id", StubState.text(reply, "id"));
            child.addProperty("content", StubState.text(reply, "content"));
            author(state, reply, child);
            child.addProperty("createTime", StubState.text(reply, "createTime"));
            String parentId = StubState.text(reply, "parentId");
            if (!parentId.equals(StubState.text(post, "id"))) {
                JsonObject parent = state.find(POSTS, "id", parentId);
                if (parent != null) {
                    JsonObject parentAuthor = new JsonObject();
                    author(state, parent, parentAuthor);
                    child.addProperty("replyedRealname", StubState.text(parentAuthor, "realname"));
                    child.addProperty("replyedContent", StubState.text(parent, "content"));
                }
            }
            likes(state, user, reply, child);
            child.addProperty("replyCount", state.findAll(POSTS, "parentId", StubState.text(reply, "id")).size());
            child.addProperty("isOfficialCertification", "1".equals(StubState.text(reply, "isOfficialCertification")) ? "1" : "0");
            children.add(child);
        }
        bean.add("childPosts", children);
        return bean;
    }

    /** A new post (addCommunity: no ownerId) or a reply (ownerId = the post, parentId = what it answers). */
    private StubReply addPost(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return StubReply.fail(30001, "内容不能为空");
        }
        JsonObject row = new JsonObject();
        String ownerId = req.param("ownerId", "");
        if (ownerId.isEmpty()) {
            JsonObject module = state.find(MODULES, "id", req.param("moduleId", ""));
            if (module == null) {
                return StubReply.fail(30002, "请选择要发布的模块");
            }
            row.addProperty("moduleId", StubState.text(module, "id"));
            row.addProperty("moduleName", StubState.text(module, "name"));
            row.addProperty("postsPicture", req.param("postsPicture", ""));
            row.addProperty("postsConstringentPicture", req.param("postsConstringentPicture", ""));
        } else {
            JsonObject post = state.find(POSTS, "id", ownerId);
            String parentId = req.param("parentId", "");
            JsonObject parent = parentId.isEmpty() ? post : state.find(POSTS, "id", parentId);
            if (post == null || !StubState.text(post, "ownerId").isEmpty() || parent == null) {
                return StubReply.fail(-1, "该帖子已删除");
            }
            row.addProperty("ownerId", ownerId);
            row.addProperty("parentId", StubState.text(parent, "id"));
            row.addProperty("moduleId", StubState.text(post, "moduleId"));
            row.addProperty("moduleName", StubState.text(post, "moduleName"));
        }
        row.addProperty("id", state.nextId(POSTS));
        row.addProperty("userId", StubState.text(user, "id"));
        row.addProperty("schoolId", schoolId(user));
        row.addProperty("content", content);
        row.addProperty("createTime", now());
        state.insert(POSTS, row);
        JsonObject message = new JsonObject();
        message.addProperty("nullMessage", ownerId.isEmpty() ? "发布成功" : "回复成功");
        return StubReply.ok(message);
    }

    /** Likes a post or a reply, or takes the user's like back when there is one. */
    private StubReply like(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String postsId = req.param("postsId", "");
        if (state.find(POSTS, "id", postsId) == null) {
            return StubReply.fail(-1, "该帖子已删除");
        }
        return StubReply.ok(null, toggle(state, LIKES, "postsId", postsId, user) ? "点赞成功" : "已取消点赞");
    }

    /** Deletes the user's own post with its replies and likes. */
    private StubReply delete(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonObject post = state.find(POSTS, "id", req.param("id", ""));
        if (post == null) {
            return StubReply.fail(-1, "该帖子已删除");
        }
        if (!StubState.text(user, "id").equals(StubState.text(post, "userId"))) {
            return StubReply.fail(30003, "只能删除自己的帖子");
        }
        String id = StubState.text(post, "id");
        for (JsonObject reply : state.findAll(POSTS, "ownerId", id)) {
            state.delete(LIKES, "postsId", StubState.text(reply, "id"));
        }
        state.delete(POSTS, "ownerId", id);
        state.delete(LIKES, "postsId", id);
        state.delete(POSTS, "id", id);
        return StubReply.ok(null, "删除成功");
    }

    /** The user no longer sees the posts of dislikeUserId. */
    private StubReply blacklist(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String dislikeUserId = req.param("dislikeUserId", "");
        if (dislikeUserId.isEmpty() || dislikeUserId.equals(StubState.text(user, "id"))) {
            return StubReply.fail(30004, "不能屏蔽该用户");
        }
        for (JsonObject b : state.findAll(BLACKLIST, "userId", StubState.text(user, "id"))) {
            if (dislikeUserId.equals(StubState.text(b, "dislikeUserId"))) {
                return StubReply.ok(new JsonObject(), "已屏蔽");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", StubState.text(user, "id"));
        row.addProperty("dislikeUserId", dislikeUserId);
        state.insert(BLACKLIST, row);
        return StubReply.ok(new JsonObject(), "已屏蔽");
    }

    private StubReply report(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonObject post = state.find(POSTS, "id", req.param("postsId", ""));
        if (post == null) {
            return StubReply.fail(-1, "该帖子已删除");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", StubState.text(user, "id"));
        row.addProperty("postsId", StubState.text(post, "id"));
        row.addProperty("content", req.param("content", ""));
        row.addProperty("createTime", now());
        state.insert(REPORTS, row);
        return StubReply.ok(new JsonObject(), "举报成功");
    }

    // ---------------------------------------------------------------- upload

    /**
     * Keeps the picture (multipart "file") and a smaller JPEG copy; answers both addresses, the copy's
     * with the OSS resize query the app reads (commas in it; the file is served by its path).
     */
    private StubReply uploadAndCompress(StubRequest req, StubState state) throws IOException {
        StubRequest.Part file = req.file("file");
        if (file == null || file.data.length == 0) {
            return StubReply.fail(30005, "请选择图片");
        }
        String id = state.nextId("communityUploads");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", file.filename);
        state.insert("communityUploads", row);
        JsonObject bean = new JsonObject();
        bean.addProperty("originalUrl", storeFile(state, "/upload/community/image-" + id + ".jpg",
                file.contentType == null ? "image/jpeg" : file.contentType, file.data));
        byte[] small = compress(file.data);
        bean.addProperty("constringentUrl", storeFile(state, "/upload/community/image-" + id + "-s.jpg",
                "image/jpeg", small == null ? file.data : small)
                + "?x-oss-process=image/resize,m_lfit,w_" + COMPRESSED_SIDE + ",h_" + COMPRESSED_SIDE);
        return StubReply.ok(bean, "上传成功");
    }

    /** Serves the bytes at that path (core's files table) and answers their address. */
    static String storeFile(StubState state, String path, String contentType, byte[] data) {
        JsonObject stored = new JsonObject();
        stored.addProperty("path", path);
        stored.addProperty("contentType", contentType);
        stored.addProperty("base64", Base64.getEncoder().encodeToString(data));
        state.table("files").add(stored);
        return BuildConfig.HOST_SERVER.replaceAll("/+$", "") + path;
    }

    /** The picture scaled down to COMPRESSED_SIDE as JPEG, or null when it is no picture. */
    private static byte[] compress(byte[] data) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            return null;
        }
        double scale = Math.min(1d, COMPRESSED_SIDE / (double) Math.max(image.getWidth(), image.getHeight()));
        int w = Math.max(1, (int) (image.getWidth() * scale));
        int h = Math.max(1, (int) (image.getHeight() * scale));
        BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "jpg", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- shared with Q&A and complaints

    /** realname, headPortrait and schoolName of a row's author (the user, else the row's own fields). */
    static void author(StubState state, JsonObject row, JsonObject bean) {
        JsonObject user = state.user(StubState.text(row, "userId"));
        if (user != null) {
            JsonObject info = user.getAsJsonObject("info");
            JsonObject school = user.getAsJsonObject("school");
            bean.addProperty("realname", StubState.text(info, "realname"));
            bean.addProperty("headPortrait", StubState.text(info, "image"));
            bean.addProperty("schoolName", StubState.text(school, "name"));
        } else {
            bean.addProperty("realname", StubState.text(row, "realname"));
            bean.addProperty("headPortrait", StubState.text(row, "headPortrait"));
            bean.addProperty("schoolName", StubState.text(row, "schoolName"));
        }
    }

    static String schoolId(JsonObject user) {
        return StubState.text(user.getAsJsonObject("school"), "id");
    }

    private static void likes(StubState state, JsonObject user, JsonObject post, JsonObject bean) {
        String postsId = StubState.text(post, "id");
        JsonObject mine = user == null ? null : mine(state, LIKES, "postsId", postsId, user);
        bean.addProperty("likedId", mine == null ? "" : StubState.text(mine, "id"));
        bean.addProperty("likeCount", state.findAll(LIKES, "postsId", postsId).size());
    }

    /** The user's row of a like or collection table for that item, or null. */
    static JsonObject mine(StubState state, String table, String field, String value, JsonObject user) {
        for (JsonObject row : state.findAll(table, field, value)) {
            if (StubState.text(user, "id").equals(StubState.text(row, "userId"))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the user's row of a like or collection table for that item, or takes it back: true when added. */
    static boolean toggle(StubState state, String table, String field, String value, JsonObject user) {
        JsonObject mine = mine(state, table, field, value, user);
        if (mine != null) {
            state.delete(table, "id", StubState.text(mine, "id"));
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty(field, value);
        row.addProperty("userId", StubState.text(user, "id"));
        state.insert(table, row);
        return true;
    }

    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        if (pageSize <= 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return rows.subList(from, Math.min(rows.size(), from + pageSize));
    }

    static long number(JsonObject row) {
        try {
            return Long.parseLong(StubState.text(row, "id"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
