/*
 * Holds one set of per-user statistics as plain fields with getters and setters: counts, rankings
 * and times as ints, rates and accuracy as doubles, a few display strings, and three lists.
 * SubjectFourTikuFragmentContract delivers a filled instance through returnAppTiKuMainPage. No
 * method computes or checks anything: every setter stores its argument as given, and every getter
 * returns the stored value. The nested ChapterDTOsBean and SpecialPracticeDTOsBean hold the
 * per-chapter and per-practice-type rows that the two DTO lists carry.
 */
package com.talmetor.jky.ui.exam.bean;

import java.util.List;

public class UserTikuInfo {

    /**
     * Kept as an int, not a boolean, so any integer can be stored here; until a setter runs it
     * reads 0, like every other numeric field in this class.
     */
    private int isTimed;
    private String schoolName;
    private String nickName;
    private String icon;
    private int timeAtKaolaApp;
    /**
     * Counts and rankings are plain ints with no bounds check, so a negative or zero ranking is
     * stored as given; 0 is also what an unset field returns, so it cannot be told apart from a
     * real 0.
     */
    private int bestScore;
    private int simulationPassTimes;
    private int unpassNumInSpecialPractice;
    private int practicedQuestionNum;
    private int questionNumRanking;
    private int leastTime;
    private int leastTimeRanking;
    private int simulationTimes;
    private int simulationTimesRanking;
    /**
     * The rate and accuracy fields are doubles with no range enforced here, so whether they hold
     * fractions such as 0.85 or percentages such as 85.0 depends entirely on whoever fills them.
     */
    private double questionBankAccuracy;
    private double questionBankCompletionRate;
    private double specialPracticeCompletionRate;
    private int confusedQuestionNum;
    private int difficultQuestions;
    private double simulationPassRate;
    private double predictedPassRate;
    private int continuousPassNum;
    /**
     * Stored separately from predictedPassRate; the two setters are independent and neither value
     * is derived from the other.
     */
    private double predictedPassRate_test;
    private int userId;
    /**
     * Typed with SpecialPractice rather than the nested SpecialPracticeDTOsBean; nothing in this
     * class converts between the two lists.
     */
    private List<SpecialPractice> tempSpeciallist;
    /**
     * The three list fields stay null until set, so callers must check for null before iterating;
     * an empty list that is passed in is stored as empty, not replaced.
     */
    private List<ChapterDTOsBean> chapterDTOs;
    private List<SpecialPracticeDTOsBean> specialPracticeDTOs;
    public int getIsTimed() {
        return isTimed;
    }

    public void setIsTimed(int isTimed) {
        this.isTimed = isTimed;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTimeAtKaolaApp() {
        return timeAtKaolaApp;
    }

    public void setTimeAtKaolaApp(int timeAtKaolaApp) {
        this.timeAtKaolaApp = timeAtKaolaApp;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public int getSimulationPassTimes() {
        return simulationPassTimes;
    }

    public void setSimulationPassTimes(int simulationPassTimes) {
        this.simulationPassTimes = simulationPassTimes;
    }

    public int getPracticedQuestionNum() {
        return practicedQuestionNum;
    }

    public void setPracticedQuestionNum(int practicedQuestionNum) {
        this.practicedQuestionNum = practicedQuestionNum;
    }

    public int getQuestionNumRanking() {
        return questionNumRanking;
    }

    public void setQuestionNumRanking(int questionNumRanking) {
        this.questionNumRanking = questionNumRanking;
    }

    public int getLeastTime() {
        return leastTime;
    }

    public void setLeastTime(int leastTime) {
        this.leastTime = leastTime;
    }

    public int getLeastTimeRanking() {
        return leastTimeRanking;
    }

    public void setLeastTimeRanking(int leastTimeRanking) {
        this.leastTimeRanking = leastTimeRanking;
    }

    public int getSimulationTimes() {
        return simulationTimes;
    }

    public void setSimulationTimes(int simulationTimes) {
        this.simulationTimes = simulationTimes;
    }

    public int getSimulationTimesRanking() {
        return simulationTimesRanking;
    }

    public void setSimulationTimesRanking(int simulationTimesRanking) {
        this.simulationTimesRanking = simulationTimesRanking;
    }

    public double getQuestionBankAccuracy() {
        return questionBankAccuracy;
    }

    public void setQuestionBankAccuracy(double questionBankAccuracy) {
        this.questionBankAccuracy = questionBankAccuracy;
    }

    public double getQuestionBankCompletionRate() {
        return questionBankCompletionRate;
    }

    public void setQuestionBankCompletionRate(double questionBankCompletionRate) {
        this.questionBankCompletionRate = questionBankCompletionRate;
    }

    public double getSpecialPracticeCompletionRate() {
        return specialPracticeCompletionRate;
    }

    public void setSpecialPracticeCompletionRate(double specialPracticeCompletionRate) {
        this.specialPracticeCompletionRate = specialPracticeCompletionRate;
    }

    public int getUnpassNumInSpecialPractice() {
        return unpassNumInSpecialPractice;
    }

    public void setUnpassNumInSpecialPractice(int unpassNumInSpecialPractice) {
        this.unpassNumInSpecialPractice = unpassNumInSpecialPractice;
    }

    public int getConfusedQuestionNum() {
        return confusedQuestionNum;
    }

    public void setConfusedQuestionNum(int confusedQuestionNum) {
        this.confusedQuestionNum = confusedQuestionNum;
    }

    public int getDifficultQuestions() {
        return difficultQuestions;
    }

    public void setDifficultQuestions(int difficultQuestions) {
        this.difficultQuestions = difficultQuestions;
    }

    public double getSimulationPassRate() {
        return simulationPassRate;
    }

    public void setSimulationPassRate(double simulationPassRate) {
        this.simulationPassRate = simulationPassRate;
    }

    public double getPredictedPassRate() {
        return predictedPassRate;
    }

    public void setPredictedPassRate(double predictedPassRate) {
        this.predictedPassRate = predictedPassRate;
    }

    public int getContinuousPassNum() {
        return continuousPassNum;
    }

    public void setContinuousPassNum(int continuousPassNum) {
        this.continuousPassNum = continuousPassNum;
    }

    public double getPredictedPassRate_test() {
        return predictedPassRate_test;
    }

    public void setPredictedPassRate_test(double predictedPassRate_test) {
        this.predictedPassRate_test = predictedPassRate_test;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is also seen
     * through this bean; the other list getters behave the same way.
     */
    public List<ChapterDTOsBean> getChapterDTOs() {
        return chapterDTOs;
    }

    /**
     * Keeps the caller's list reference as it is; passing null stores null.
     */
    public void setChapterDTOs(List<ChapterDTOsBean> chapterDTOs) {
        this.chapterDTOs = chapterDTOs;
    }

    public List<SpecialPracticeDTOsBean> getSpecialPracticeDTOs() {
        return specialPracticeDTOs;
    }

    public void setSpecialPracticeDTOs(List<SpecialPracticeDTOsBean> specialPracticeDTOs) {
        this.specialPracticeDTOs = specialPracticeDTOs;
    }

    public List<SpecialPractice> getTempSpeciallist() { return tempSpeciallist;}

    public void setTempSpeciallist(List<SpecialPractice> tempSpeciallist) {this.tempSpeciallist = tempSpeciallist; }



    /**
     * One row per chapter, identified by a String chapterId; accuracy and completion are ints
     * here, unlike the double rates of the outer class, so fractional values cannot be held.
     */
    public static class ChapterDTOsBean {

        private String chapterId;
        private int accuracy;
        private int completion;
        /**
         * Set independently of completion; nothing here ties the two together or checks that
         * completion stays within this total.
         */
        private int totalQuestionNum;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public int getCompletion() {
            return completion;
        }

        public void setCompletion(int completion) {
            this.completion = completion;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }

        public void setTotalQuestionNum(int totalQuestionNum) {
            this.totalQuestionNum = totalQuestionNum;
        }
    }

    /**
     * One row per practice type, keyed by the practiceType String; it carries a total and a
     * completion value but, unlike ChapterDTOsBean, no accuracy field.
     */
    public static class SpecialPracticeDTOsBean {

        private String practiceType;
        private int totalQuestionNum;
        private int completion;

        public String getPracticeType() {
            return practiceType;
        }

        public void setPracticeType(String practiceType) {
            this.practiceType = practiceType;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }

        public void setTotalQuestionNum(int totalQuestionNum) {
            this.totalQuestionNum = totalQuestionNum;
        }

        public int getCompletion() {
            return completion;
        }

        public void setCompletion(int completion) {
            this.completion = completion;
        }
    }

}
