/*
 * Loads the practice questions for one KM and CX pair on a background thread and merges in
 * progress saved earlier. loadInBackground reads a JSON list from ACache under saveKey and queries
 * the database rows. It converts each row to a WenMangTiKu, indexes the results by question id and
 * copies saved answers and counts onto the matching entries. The returned list keeps database
 * order; the saved list only changes field values and never adds or removes questions.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.content.AsyncTaskLoader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 做题AsyncTaskLoader
* */
public class ZuoTiAsyncTaskLoader extends AsyncTaskLoader<ArrayList<WenMangTiKu>> {

    private Activity mActivity;
    private ACache mAcache;
    /**
     * Cache key read for a JSON list of previously saved WenMangTiKu objects.
     */
    private String saveKey;
    /**
     * Filters passed to searchKaoLaAll to choose which rows are loaded.
     */
    private String  KM;
    private String CX;

    public ZuoTiAsyncTaskLoader(@NonNull Activity context,ACache aCache,String saveKey,String KM,String CX) {
        super(context);
        this.mActivity=context;
        this.mAcache=aCache;
        this.saveKey=saveKey;
        this.KM=KM;
        this.CX=CX;
    }

    /**
     * Calls forceLoad on every start, so each start runs a fresh query and merge instead of
     * reusing a delivered result.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }

    @Nullable
    @Override
    public ArrayList<WenMangTiKu> loadInBackground() {

        ArrayList<WenMangTiKu> questions = new ArrayList<WenMangTiKu>();
        ArrayList<WenMangTiKu> savedQuestions = new ArrayList<WenMangTiKu>();
        String asString = mAcache.getAsString(saveKey);
        // A missing, empty or unparsable cache entry leaves savedQuestions empty, so the database rows
        // are returned with their own answers and counts.
        if (!StringUtils.isEmpty(asString)) {
            //已经保存过
            try {
                Gson gson = new Gson();
                List<WenMangTiKu> userlist = gson.fromJson(asString, new TypeToken<List<WenMangTiKu>>() {
                }.getType());
                if (userlist != null) {
                    // Gson builds an ArrayList for a List type, and the cast relies on that; a
                    // null parse result keeps the empty default list.
                    savedQuestions = (ArrayList<WenMangTiKu>) gson.fromJson(asString, new TypeToken<List<WenMangTiKu>>() {
                    }.getType());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Each row is converted with typeTiku "0", and saved entries may overwrite that value
        // during the merge.
        List<KaoLaTiKu> tkTiKus = DBController.getInstance(mActivity).searchKaoLaAll(KM,CX);
        for (int i = 0; i < tkTiKus.size(); i++) {
            questions.add(tiKuToWenMangTiku(tkTiKus.get(i), "0"));
        }

        int size = questions.size();
        // The map holds the same objects as questions, so setting fields through it updates the
        // returned list. If two rows share an id, the later row wins and only that row receives
        // saved progress.
        HashMap<Long,WenMangTiKu> questionsById = new HashMap<Long, WenMangTiKu>();
        for(int i=0;i<size;i++){
            questionsById.put(questions.get(i).getQuestionId(),questions.get(i));
        }
        // Merging is skipped when nothing was saved or the query returned no rows.
        if (!savedQuestions.isEmpty() && size != 0) {
            // 获取到上次保存的答案
            int size1 = savedQuestions.size();
            for (int i = 0; i < size1; i++) {
                WenMangTiKu tiKu = savedQuestions.get(i);
                long questionId = tiKu.getQuestionId();
                WenMangTiKu wenMangTiKu = questionsById.get(questionId);
                if(wenMangTiKu==null){
                    // id with "0000" appended
                    questionId=questionId*10000;
                    wenMangTiKu=questionsById.get(questionId);
                }
                // Saved entries that match neither id are ignored, and rows without a saved entry
                // keep their database values.
                if(wenMangTiKu!=null){
                    // Only the answer, type, count, rate, choice and collection fields come from
                    // the saved copy; question text, options and media stay as read from the
                    // database.
                    wenMangTiKu.setAnswer(tiKu.getAnswer());
                    wenMangTiKu.setOptionType(tiKu.getOptionType());
                    wenMangTiKu.setType_(tiKu.getType_());
                    wenMangTiKu.setFalseCount(tiKu.getFalseCount());
                    wenMangTiKu.setTrueCount(tiKu.getTrueCount());
                    wenMangTiKu.setWrongRate(tiKu.getWrongRate());
                    wenMangTiKu.setXzda(tiKu.getXzda());
                    wenMangTiKu.setTureOrFalse(tiKu.getTureOrFalse());
                    wenMangTiKu.setCollection(tiKu.getCollection());
                    wenMangTiKu.setTypeTiku(tiKu.getTypeTiku());
                }
            }
        }
        return questions;
    }

    /**
     * Passes the result through to the base class unchanged.
     */
    @Override
    public void deliverResult(ArrayList<WenMangTiKu> data) {
        super.deliverResult(data);
    }
    /**
     * 将考啦题库转换为网盟题库
     */
    private WenMangTiKu tiKuToWenMangTiku(KaoLaTiKu kaoLaTiku, String typeTiKu) {


        // Copies the row field by field into a new object and sets typeTiku from the argument; the
        // answer and counts copied here are the defaults that the merge may replace.
        WenMangTiKu wenMangTiKu = new WenMangTiKu();
        wenMangTiKu.setTypeTiku(typeTiKu);
        wenMangTiKu.setAsk_img(kaoLaTiku.getAsk_img());
        wenMangTiKu.setExplain_(kaoLaTiku.getExplain_());
        wenMangTiKu.setQuestionId(kaoLaTiku.getQuestionId());
        wenMangTiKu.setQuestion(kaoLaTiku.getQuestion());
        wenMangTiKu.setMediaContent(kaoLaTiku.getMediaContent());
        wenMangTiKu.setSubject(kaoLaTiku.getSubject());

        wenMangTiKu.setOptionA(kaoLaTiku.getOptionA());
        wenMangTiKu.setOptionB(kaoLaTiku.getOptionB());
        wenMangTiKu.setOptionC(kaoLaTiku.getOptionC());
        wenMangTiKu.setOptionD(kaoLaTiku.getOptionD());
        wenMangTiKu.setOptionE(kaoLaTiku.getOptionE());
        wenMangTiKu.setOptionF(kaoLaTiku.getOptionF());
        wenMangTiKu.setOptionG(kaoLaTiku.getOptionG());
        wenMangTiKu.setOptionH(kaoLaTiku.getOptionH());

        wenMangTiKu.setAnswer(kaoLaTiku.getAnswer());
        wenMangTiKu.setKey_words(kaoLaTiku.getKey_words());
        wenMangTiKu.setMovie_url(kaoLaTiku.getMovie_url());
        wenMangTiKu.setAudio_url(kaoLaTiku.getAudio_url());
        wenMangTiKu.setMediaType(kaoLaTiku.getMediaType());
        wenMangTiKu.setOptionType(kaoLaTiku.getOptionType());
        wenMangTiKu.setType_(kaoLaTiku.getType_());
        wenMangTiKu.setChapterId(kaoLaTiku.getChapterId());

        wenMangTiKu.setDifficulty(kaoLaTiku.getDifficulty());
        wenMangTiKu.setIdNumber(kaoLaTiku.getIdNumber());
        wenMangTiKu.setLabel_(kaoLaTiku.getLabel_());
        wenMangTiKu.setMediaHeight(kaoLaTiku.getMediaHeight());
        wenMangTiKu.setMediaWidth(kaoLaTiku.getMediaWidth());
        wenMangTiKu.setFalseCount(kaoLaTiku.getFalseCount());
        wenMangTiKu.setTrueCount(kaoLaTiku.getTrueCount());
        wenMangTiKu.setWrongRate(kaoLaTiku.getWrongRate());

        wenMangTiKu.setCityId(kaoLaTiku.getCityId());
        wenMangTiKu.setCityName(kaoLaTiku.getCityName());
        return wenMangTiKu;
    }
    /**
     * 暂无题目
     */
    private void showNoQuestion() {

    }
}
