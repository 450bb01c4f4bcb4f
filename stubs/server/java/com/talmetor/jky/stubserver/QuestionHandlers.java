package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the API stand-in server: questions and answers (all questions or a school's, the
 * recommended ones = those answered, most answers first; asking, answering, an answer's likes,
 * collecting a question; my questions, answers and collections). Likes and collections toggle.
 * Seed: stubs/server/data/community.json (questions, questionAnswers, ...).
 */
public class QuestionHandlers implements AreaHandlers {

    static final String QUESTIONS = "questions";
    static final String ANSWERS = "questionAnswers";
    static final String ANSWER_LIKES = "questionAnswerLikes";
    static final String COLLECTIONS = "questionCollections";

    @Override
    public void register(StubServer s) {
        s.route("/app/intelligentSpecialist/token/queryQuestioin", this::queryQuestions);
        s.route("/app/intelligentSpecialist/token/queryRecommendQuestion", this::recommended);
        s.route("/app/intelligentSpecialist/token/saveQuestioin", this::saveQuestion);
        s.route("/app/intelligentSpecialist/token/answerQuestion", this::answerQuestion);
        s.route("/app/intelligentSpecialist/token/queryAnswer", this::queryAnswer);
        s.route("/app/intelligentSpecialist/token/likeAnswer", this::likeAnswer);
        s.route("/app/intelligentSpecialist/token/collectionQuestion", this::collect);
        s.route("/app/intelligentSpecialist/token/queryCollectionQuestions", this::collections);
        s.route("/app/intelligentSpecialist/token/queryMyAnswers", this::myAnswers);
    }

    /** Newest first: a user's questions (userId), a school's (schoolId) or all of them. */
    private StubReply queryQuestions(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<JsonObject> questions = newestFirst(state);
        String userId = req.param("userId", "");
        String schoolId = req.param("schoolId", "");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject q : questions) {
            if ((userId.isEmpty() || userId.equals(StubState.text(q, "userId")))
                    && (schoolId.isEmpty() || schoolId.equals(StubState.text(q, "schoolId")))) {
                chosen.add(q);
            }
        }
        return StubReply.ok(list(state, user, CommunityHandlers.page(chosen,
                req.intParam("pageNum", 1), req.intParam("pageSize", 10))));
    }

    private StubReply recommended(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<JsonObject> answered = new ArrayList<>();
        for (JsonObject q : newestFirst(state)) {
            if (answerCount(state, q) > 0) {
                answered.add(q);
            }
        }
        answered.sort((a, b) -> answerCount(state, b) - answerCount(state, a));
        return StubReply.ok(list(state, user, CommunityHandlers.page(answered,
                req.intParam("pageNum", 1), req.intParam("pageSize", 10))));
    }

    private StubReply saveQuestion(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String title = req.param("questionTitle", "").trim();
        if (title.length() < 4) {
            return StubReply.fail(40001, "问题不能少于4个字");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", state.nextId(QUESTIONS));
        row.addProperty("userId", StubState.text(user, "id"));
        row.addProperty("schoolId", CommunityHandlers.schoolId(user));
        row.addProperty("questionTitle", title);
        row.addProperty("description", req.param("description", ""));
        row.addProperty("moduleId", req.param("moduleId", ""));
        row.addProperty("moduleName", req.param("moduleName", ""));
        row.addProperty("questionPicture", req.param("questionPicture", ""));
        row.addProperty("createTime", CommunityHandlers.now());
        state.insert(QUESTIONS, row);
        return StubReply.ok(null, "发布成功");
    }

    private StubReply answerQuestion(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        if (state.find(QUESTIONS, "id", req.param("questionId", "")) == null) {
            return StubReply.fail(40002, "问题不存在");
        }
        String content = req.param("answerContent", "").trim();
        if (content.isEmpty()) {
            return StubReply.fail(40003, "回答不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("questionId", req.param("questionId"));
        row.addProperty("userId", StubState.text(user, "id"));
        row.addProperty("answerContent", content);
        row.addProperty("answerPicture", req.param("answerPicture", ""));
        row.addProperty("createTime", CommunityHandlers.now());
        state.insert(ANSWERS, row);
        return StubReply.ok(null, "发布成功");
    }

    /** QuestionDetailsBean: the question's answers, oldest first, with the user's likes. */
    private StubReply queryAnswer(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonArray list = new JsonArray();
        for (JsonObject a : state.findAll(ANSWERS, "questionId", req.param("questionId", ""))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", CommunityHandlers.number(a));
            bean.addProperty("answerContent", StubState.text(a, "answerContent"));
            bean.addProperty("answerPicture", StubState.text(a, "answerPicture"));
            CommunityHandlers.author(state, a, bean);
            bean.addProperty("createTime", StubState.text(a, "createTime"));
            JsonObject mine = CommunityHandlers.mine(state, ANSWER_LIKES, "answerId", StubState.text(a, "id"), user);
            bean.addProperty("likedId", mine == null ? "" : StubState.text(mine, "id"));
            bean.addProperty("likeCount", state.findAll(ANSWER_LIKES, "answerId", StubState.text(a, "id")).size());
            list.add(bean);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return StubReply.ok(result);
    }

    private StubReply likeAnswer(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String answerId = req.param("answerId", "");
        if (state.find(ANSWERS, "id", answerId) == null) {
            return StubReply.fail(40004, "回答不存在");
        }
        return StubReply.ok(null, CommunityHandlers.toggle(state, ANSWER_LIKES, "answerId", answerId, user) ? "点赞成功" : "已取消点赞");
    }

    /** Collects the question, or takes the collection back: CollectionBean status 1 / -1. */
    private StubReply collect(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String questionId = req.param("questionId", "");
        if (state.find(QUESTIONS, "id", questionId) == null) {
            return StubReply.fail(40002, "问题不存在");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("status", CommunityHandlers.toggle(state, COLLECTIONS, "questionId", questionId, user) ? 1 : -1);
        return StubReply.ok(bean);
    }

    private StubReply collections(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<JsonObject> collected = new ArrayList<>();
        for (JsonObject q : newestFirst(state)) {
            if (CommunityHandlers.mine(state, COLLECTIONS, "questionId", StubState.text(q, "id"), user) != null) {
                collected.add(q);
            }
        }
        return StubReply.ok(list(state, user, CommunityHandlers.page(collected,
                req.intParam("pageNum", 1), req.intParam("pageSize", 10))));
    }

    /** MyAnswersBean: the questions the user answered (newest answer first) and the likes those answers got. */
    private StubReply myAnswers(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<JsonObject> answers = state.findAll(ANSWERS, "userId", StubState.text(user, "id"));
        answers.sort((a, b) -> Long.compare(CommunityHandlers.number(b), CommunityHandlers.number(a)));
        int liked = 0;
        List<String> seen = new ArrayList<>();
        JsonArray questionList = new JsonArray();
        for (JsonObject a : answers) {
            liked += state.findAll(ANSWER_LIKES, "answerId", StubState.text(a, "id")).size();
            String questionId = StubState.text(a, "questionId");
            JsonObject q = state.find(QUESTIONS, "id", questionId);
            if (q == null || seen.contains(questionId)) {
                continue;
            }
            seen.add(questionId);
            JsonObject bean = bean(state, user, q);
            bean.addProperty("userId", CommunityHandlers.number(user));
            bean.addProperty("myAnswer", StubState.text(a, "answerContent"));
            questionList.add(bean);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalAnswered", answers.size());
        result.addProperty("totalLiked", liked);
        result.add("questionList", questionList);
        return StubReply.ok(result);
    }

    private static List<JsonObject> newestFirst(StubState state) {
        List<JsonObject> questions = state.rows(QUESTIONS);
        questions.sort((a, b) -> Long.compare(CommunityHandlers.number(b), CommunityHandlers.number(a)));
        return questions;
    }

    /** QuestionsAndAnswersBean {list}. */
    private static JsonObject list(StubState state, JsonObject user, List<JsonObject> questions) {
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            list.add(bean(state, user, q));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private static JsonObject bean(StubState state, JsonObject user, JsonObject q) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", CommunityHandlers.number(q));
        bean.addProperty("questionTitle", StubState.text(q, "questionTitle"));
        bean.addProperty("description", StubState.text(q, "description"));
        bean.addProperty("questionPicture", StubState.text(q, "questionPicture"));
        CommunityHandlers.author(state, q, bean);
        bean.addProperty("createTime", StubState.text(q, "createTime"));
        JsonObject collection = CommunityHandlers.mine(state, COLLECTIONS, "questionId", StubState.text(q, "id"), user);
        bean.addProperty("collectionId", collection == null ? "-1" : StubState.text(collection, "id"));
        bean.addProperty("answerCount", answerCount(state, q));
        return bean;
    }

    private static int answerCount(StubState state, JsonObject q) {
        return state.findAll(ANSWERS, "questionId", StubState.text(q, "id")).size();
    }
}
