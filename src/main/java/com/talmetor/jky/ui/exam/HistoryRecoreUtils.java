/*
 * Builds practice and exam statistics by combining records fetched through DBController with
 * chapter and special-practice lists parsed by Gson from raw JSON resources. The four-argument
 * constructor sets KM, CX and mobile, which getLocalGreenDaoRecords and returnSpecialPracticeList
 * read and returnChapterList reads CX from; the one-argument constructor leaves them null.
 * retrunMnKaoShi is static and takes all its inputs as arguments. Most statistics pool question
 * ids across several records, deduplicate them with getUniqueList, and turn counts into integer or
 * one-decimal percentages.
 */
package com.talmetor.jky.ui.exam;

import android.content.Context;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.LocalGreenDaoRecords;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.ChapterListBean;
import com.talmetor.jky.ui.exam.bean.MockTestBean;
import com.talmetor.jky.ui.exam.bean.SpecialPractice;
import com.talmetor.jky.ui.exam.bean.SpecialPracticeList;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class HistoryRecoreUtils {

    public String KM;
    public String CX;
    public String mobile;
    Context context;

    public HistoryRecoreUtils(Context context) {
        this.context = context;
    }

    public HistoryRecoreUtils(Context context, String KM, String CX, String mobile) {
        this.context = context;
        this.KM = KM;
        this.CX = CX;
        this.mobile = mobile;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds, or -1
     * when the text does not match. Only ParseException is caught, so a null argument throws
     * NullPointerException.
     */
    public Long getTimeMillon(String dateTimes) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long dRecord = -1;
        try {
            Date dRecordDate = formatter.parse(dateTimes);
            dRecord = dRecordDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dRecord;
    }

    /**
     * Fetches this user's question-bank records for KM and CX and pools their correct, practiced
     * and incorrect id lists, skipping null lists.
     */
    public LocalGreenDaoRecords getLocalGreenDaoRecords() {

        LocalGreenDaoRecords localGreenDaoRecords = new LocalGreenDaoRecords();

        List<TiKuRecord> answerFromServiceRecords = new ArrayList<>();
        answerFromServiceRecords.addAll(DBController.getInstance(context).searchTiKuRecordsByUserNameAndPracticeType(mobile,
                KM, TiKuRecord.QUESTION_BANK, CX));
        int sumques = getTotalQuestionNum(KM,CX);
        List<String> Correct_Question_Ids_all = new ArrayList<>();
        List<String> Practiced_Question_Ids_all = new ArrayList<>();
        List<String> InCorrect_Question_Ids_all = new ArrayList<>();

        for (int i = 0; i < answerFromServiceRecords.size(); i++) {
            List<String> Correct_Question_Ids =
                    answerFromServiceRecords.get(i).getCorrectQuestionIds();
            List<String> Practiced_Question_Ids =
                    answerFromServiceRecords.get(i).getPracticedQuestionIds();
            List<String> InCorrect_Question_Ids =
                    answerFromServiceRecords.get(i).getIncorrectQuestionIds();
            if (Correct_Question_Ids != null) {
                Correct_Question_Ids_all.addAll(Correct_Question_Ids);
            }

            if (Practiced_Question_Ids != null) {
                Practiced_Question_Ids_all.addAll(Practiced_Question_Ids);
            }
            if (InCorrect_Question_Ids != null) {
                InCorrect_Question_Ids_all.addAll(InCorrect_Question_Ids);
            }

        }
        // Deduplicates because the same question can appear in several records; only the practiced
        // and correct sets feed the results.
        List<String> Practiced_Question_Ids = DBController.getInstance().getUniqueList(Practiced_Question_Ids_all);
        List<String> Correct_Question_Ids = DBController.getInstance().getUniqueList(Correct_Question_Ids_all);

        // Stored as "practiced/total", e.g. 120 unique practiced ids out of 1300 questions gives
        // "120/1300".
        localGreenDaoRecords.setPracticeNum(Practiced_Question_Ids.size()+"/"+sumques);

        if (Correct_Question_Ids.size()==0){
            localGreenDaoRecords.setQuestionSuccessRate(0+"%");
        }else {
            // Integer division truncates, e.g. 7 correct of 9 practiced gives 700 / 9 = 77, stored
            // as "77%".
            localGreenDaoRecords.setQuestionSuccessRate(Correct_Question_Ids.size() * 100 / Practiced_Question_Ids.size() + "%");
        }


        List<TiKuRecord> simulationRecords = new ArrayList<>();
        List<TiKuRecord> failureRecords = new ArrayList<>();
        simulationRecords.addAll(DBController.getInstance(context)
                .searchTiKuRecordsByUserNameAndPracticeType(mobile, KM,
                "simulation", CX));
        // The second list comes from searchSimulationTiKuRecordsArray, and its size is the
        // numerator of the exam rate below.
        failureRecords.addAll(DBController.getInstance(context).searchSimulationTiKuRecordsArray(mobile,KM,CX));

        localGreenDaoRecords.setExamNum(simulationRecords.size()+"");
        // Guarded against zero simulation records; e.g. 3 of 8 gives 37, stored without a "%" sign
        // unlike the question rate.
        localGreenDaoRecords.setExamSuccessRate((simulationRecords.size()>0?failureRecords.size()*100/simulationRecords.size():0)+"");

        return localGreenDaoRecords;
    }


    public int getTotalQuestionNum(String mCurrentExam, String mVehicleTypeString) {
        // Counts the questions by fetching the full list for that subject and vehicle type and
        // taking its size.
        return DBController.getInstance(context).searchKaoLaAll(mCurrentExam,mVehicleTypeString).size();
    }


    /**
     * 进入模拟考试界面，获取数据
     */
    public static MockTestBean retrunMnKaoShi(Context context,
                                              String mMobileString, String mCurrentExam, String mVehicleType) {
        // Same two queries as the exam part of getLocalGreenDaoRecords, but for the given user,
        // subject and vehicle type.
        List<TiKuRecord> simulationRecords = new ArrayList<>();
        List<TiKuRecord> failureRecords = new ArrayList<>();
        simulationRecords.addAll(DBController.getInstance(context)
                .searchTiKuRecordsByUserNameAndPracticeType(mMobileString, mCurrentExam,
                        "simulation", mVehicleType));
        failureRecords.addAll(DBController.getInstance(context).searchSimulationTiKuRecordsArray(mMobileString,mCurrentExam,mVehicleType));

        int MnSum = simulationRecords.size();
        int SuccessNum = failureRecords.size();
        int AvaergeScore = 0;
        // With exactly two entries the average is of their parsed scores, e.g. 90 and 85 give 87
        // by integer division; three or more use only the first three; one entry leaves 0.
        // Integer.parseInt throws NumberFormatException on a non-numeric score.
        if (failureRecords.size()>0){
            failureRecords.get(0).getPracticeTime();
            if (failureRecords.size()==1){

            }else if (failureRecords.size()==2){
                AvaergeScore = (Integer.parseInt(failureRecords.get(0).getScore())+Integer.parseInt(failureRecords.get(1).getScore()))/2;
            }else if (failureRecords.size()>2){
                AvaergeScore = (Integer.parseInt(failureRecords.get(0).getScore())+Integer.parseInt(failureRecords.get(1).getScore())
                        +Integer.parseInt(failureRecords.get(2).getScore()))/3;
            }
        }

        // Integer percentage, 0 when there are no simulation records, e.g. 2 of 5 gives 40.
        int SuccessRate = (simulationRecords.size() > 0?failureRecords.size() * 100/ simulationRecords.size():0);

        MockTestBean mockTestBean = new MockTestBean(MnSum,SuccessNum,SuccessRate,simulationRecords);

        return mockTestBean;

    }

    /***
     * 章节练习返回数据
     */

    public List<Chapter> returnChapterList(String mobile, String subject){
        // Reads the chapter JSON from a raw resource and maps it with Gson; chapters whose subject
        // differs keep the values Gson gave them.
        String Chapter = readTextFileFromRawResourceId(context,R.raw.chapter);
        Gson gson = new Gson();
        List<Chapter> chapters =  gson.fromJson(Chapter,ChapterListBean.class).getList();

        List<TiKuRecord> mResult = new ArrayList<>();

        for (int i=0;i<chapters.size();i++){
            Chapter chapter = chapters.get(i);
            if (chapter.getSubject().equals(subject)){

                String chapterId = chapter.getId();
                List<TiKuRecord> list =
                        DBController.getInstance(context).searchTiKuRecordsByUserNameSpecialType(mobile,subject, "special", chapterId, CX);
                if (list.size() > 0) {
                    // mResult is reused across chapters, so it is cleared before each chapter's
                    // records are added.
                    mResult.clear();
                    mResult.addAll(list);
                    List<String> result_fullNames = new ArrayList<>();
                    List<String> Correct_Question_Ids_all = new ArrayList<>();
                    List<String> Practiced_Question_Ids_all = new ArrayList<>();
                    for (int k = 0; k < mResult.size(); k++) {
                        TiKuRecord tiKuRecord = mResult.get(k);
                        List<String> Correct_Question_Ids = tiKuRecord.getCorrectQuestionIds() == null ? new ArrayList<String>() :
                                tiKuRecord.getCorrectQuestionIds();
                        Correct_Question_Ids_all.addAll(Correct_Question_Ids);
                        //eg:[a,b,c,d,e]
                        List<String> Practiced_Question_Ids = tiKuRecord.getPracticedQuestionIds() == null ? new ArrayList<String>() :
                                tiKuRecord.getPracticedQuestionIds();
                        Practiced_Question_Ids_all.addAll(Practiced_Question_Ids);
                    }
                    result_fullNames.addAll(getUniqueList(Practiced_Question_Ids_all));
                    // Completion counts unique practiced ids against the chapter total parsed from
                    // a string, e.g. 12 of "40" gives 30.0 after half-up rounding to one decimal.
                    double percentage = result_fullNames.size() * 100d / (Double.parseDouble(chapter
                            .getTotal()));
                    BigDecimal b_percentage = new BigDecimal(percentage);
                    percentage = b_percentage.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    //判断用户点错总次数 影响正确率
                    double Special_WrongOption = (Practiced_Question_Ids_all.size() > 0) ? (Correct_Question_Ids_all.size() * 100d)
                            / (Practiced_Question_Ids_all.size()) : 0;
                    BigDecimal bSpecial_WrongOption = new BigDecimal(Special_WrongOption);
                    Special_WrongOption = bSpecial_WrongOption.setScale(1, BigDecimal
                            .ROUND_HALF_UP).doubleValue();
                    // Chapters with no stored records are left with whatever completion and
                    // accuracy Gson parsed.
                    chapter.setCompletion(percentage);
                    chapter.setAccuracy(Special_WrongOption);
                }
            }
        }

        return chapters;

    }

    /***
     * 专项练习返回列表数据
     */
    public List<SpecialPractice> returnSpecialPracticeList(String mobile){

        // 按科目和车型读取专项练习数据
        String Specialnum = ("1").equals(KM)?("car").equals(CX)?readTextFileFromRawResourceId(context,R.raw.specialonecar)
                :("bus").equals(CX)?readTextFileFromRawResourceId(context,R.raw.specialonebus)
                :("truck").equals(CX)?readTextFileFromRawResourceId(context,R.raw.specialonetruck)
                :readTextFileFromRawResourceId(context,R.raw.specialonecar)
                :("car").equals(CX)?readTextFileFromRawResourceId(context,R.raw.specialfourcar)
                :("bus").equals(CX)?readTextFileFromRawResourceId(context,R.raw.specialfourbus)
                :("truck").equals(CX)?readTextFileFromRawResourceId(context,R.raw.specialfourtruck)
                :readTextFileFromRawResourceId(context,R.raw.specialfourcar);

        Gson gson = new Gson();
        List<SpecialPractice> specialPractices = gson.fromJson(Specialnum,SpecialPracticeList.class).getList();

        List<TiKuRecord> mResult = new ArrayList<>();

        int countfinish = 0;
        for (int i=0;i<specialPractices.size();i++){
            // mResult is shared across practice types, so it is emptied at the start of each pass.
            mResult.clear();
            SpecialPractice specialPractice = specialPractices.get(i);
            String ChapterId = specialPractice.getPracticeType();
            // This overload takes no vehicle type, so records are matched by user, KM and practice
            // type only.
            mResult.addAll(DBController.getInstance(context).searchTiKuRecordsByUserNameSpecialType(mobile,KM, "special", ChapterId));
            List<String> result_fullNames = new ArrayList<>();
            List<String> Correct_Question_Ids_all = new ArrayList<>();
            for (int j=0;j<mResult.size();j++){
                TiKuRecord tiKuRecord = mResult.get(j);
                List<String> Correct_Question_Ids = tiKuRecord.getCorrectQuestionIds();
                if (Correct_Question_Ids != null) {
                    Correct_Question_Ids_all.addAll(Correct_Question_Ids);
                }
            }
            result_fullNames.addAll(getUniqueList(Correct_Question_Ids_all));
            // Completion becomes 100 only when the unique correct count equals the type's total;
            // otherwise the parsed value is left as it was.
            if (result_fullNames.size()==specialPractice.getTotalQuestionNum()){
                specialPractice.setCompletion(100);
                countfinish++;
            }
        }
        // Share of fully completed types, 0 when the list is empty, e.g. 3 of 12 gives 25.0 after
        // rounding to one decimal.
        double TotalFinishRate = (specialPractices.size()>0)?countfinish * 100d
                / (specialPractices.size()):0;
        BigDecimal bTotalFinishRate = new BigDecimal(TotalFinishRate);
        TotalFinishRate = bTotalFinishRate.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        return specialPractices;
    }

    /**
     * 去除重复List
     */
    public List<String> getUniqueList(List<String> correct_question_ids_all) {
        List<String> Correct_Question_Ids = new ArrayList<>();
        HashSet hashSet = new HashSet(correct_question_ids_all);
        Correct_Question_Ids.addAll(hashSet);
        return Correct_Question_Ids;
    }

    /**
     * 读取文本文件中的内容
     */
    public String readTextFileFromRawResourceId(Context context, int resourceId) {
        // Reads the resource line by line with the default charset and appends '\n' after every
        // line, including the last.
        StringBuilder body = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources()
                .openRawResource(resourceId)));
        String nextLine;
        try {
            while ((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
                body.append('\n');
            }
        } catch (Exception e) {
            // Read failures are rethrown unchecked, while failures while closing are ignored so
            // they cannot hide the result.
            throw new RuntimeException(e);
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        return body.toString();
    }

}
