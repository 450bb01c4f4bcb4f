/*
 * Represents one subject's learning section for a multi-type list: getItemType turns the subject
 * number into the view type, and childList holds the section's items. Several fields are local
 * state that the screen fills in: stage text, expansion, simulation statistics, and the review
 * list for subject two. Only those local fields have setters; the server-side fields are read-only
 * here.
 */
package com.talmetor.jky.beans.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;

import java.util.List;

/**
 * 课堂：一个科目的学习内容（视频、题目、介绍）
 */
public class QueryLearningBean implements MultiItemEntity {
    private int id;
    private String name;
    /**
     * 科目 1-4
     */
    private int contentApp;
    /**
     * A separate number; nothing here checks it against the size of childList.
     */
    private int childCount;
    private List<ChildListBean> childList;
    /**
     * 学习阶段"未完成"/"已完成"（本地状态）
     */
    private String subjectStage;
    /**
     * 是否展开（本地状态）
     */
    private boolean openStage;
    /**
     * 模拟考试次数（本地统计）
     */
    private int simulationCount;
    /**
     * 模拟考试分数合计（本地统计）
     */
    private int simulationFraction;
    /**
     * 科目二的训练复盘（另行查询）
     */
    private List<AanalysisDateCenterBean> childFuPanList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getContentApp() {
        return contentApp;
    }

    public int getChildCount() {
        return childCount;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public String getSubjectStage() {
        return subjectStage;
    }

    public void setSubjectStage(String subjectStage) {
        this.subjectStage = subjectStage;
    }

    public boolean isOpenStage() {
        return openStage;
    }

    /**
     * Local expansion state only; it is never set from the server fields.
     */
    public void setOpenStage(boolean openStage) {
        this.openStage = openStage;
    }

    public int getSimulationCount() {
        return simulationCount;
    }

    public void setSimulationCount(int simulationCount) {
        this.simulationCount = simulationCount;
    }

    /**
     * A running total, not an average. For example, simulations scoring 90 and 80 give
     * simulationCount 2 and simulationFraction 170, and the average of 85 comes from dividing the
     * two.
     */
    public int getSimulationFraction() {
        return simulationFraction;
    }

    public void setSimulationFraction(int simulationFraction) {
        this.simulationFraction = simulationFraction;
    }

    public List<AanalysisDateCenterBean> getChildFuPanList() {
        return childFuPanList;
    }

    /**
     * Plain assignment, so the list passed in is kept by reference.
     */
    public void setChildFuPanList(List<AanalysisDateCenterBean> childFuPanList) {
        this.childFuPanList = childFuPanList;
    }

    /**
     * 科目一到科目四依次为 0 到 3
     */
    @Override
    public int getItemType() {
        // Subtracts 1, so subject 1 maps to type 0; for example, contentApp 3 gives 2. A
        // contentApp left at the int default of 0 gives -1.
        return contentApp - 1;
    }

    /**
     * One learning item within a subject. Every field is read-only here, and the numeric codes are
     * kept as ints.
     */
    public static class ChildListBean {
        private int id;
        private String name;
        private String imgUrl;
        private String mediaUrl;
        private String description;
        private String contentText;
        /**
         * 所属科目 1-4
         */
        private int contentApp;
        /**
         * 30 显示训练复盘
         */
        private int type;
        private int viewCount;
        /**
         * 难度 1-5 星
         */
        private int difficultyLevel;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getContentText() {
            return contentText;
        }

        public int getContentApp() {
            return contentApp;
        }

        /**
         * Compare with 30 to decide whether to show the training review; other values are not
         * interpreted here.
         */
        public int getType() {
            return type;
        }

        public int getViewCount() {
            return viewCount;
        }

        /**
         * Expected to be 1 to 5, but nothing here clamps it, so a star display must bound the
         * value itself.
         */
        public int getDifficultyLevel() {
            return difficultyLevel;
        }
    }
}
