/*
 * Plain data holder with six String fields and a list of TrackError, each reached through a getter
 * and setter that store and return the value as given. If Gson fills it, its default matching by
 * field name means incoming keys must match these field names exactly, including case.
 */
package com.talmetor.jky.ui.study.oldtrace;

import java.util.List;

public class TraninngTrack {

    private String TRAININGITEM;
    private String TRAINING_CNT;
    private String SUCCESS_CNT;
    private String Rank_Column;
    private String SUCCESSRATE;
    private String TRAININGUNIT;
    /**
     * Holds whatever list was last set, or null if none was.
     */
    private List<TrackError> error;

    public String getTRAININGITEM() {
        return TRAININGITEM;
    }

    public void setTRAININGITEM(String TRAININGITEM) {
        this.TRAININGITEM = TRAININGITEM;
    }

    public String getTRAINING_CNT() {
        return TRAINING_CNT;
    }

    public void setTRAINING_CNT(String TRAINING_CNT) {
        this.TRAINING_CNT = TRAINING_CNT;
    }

    public String getSUCCESS_CNT() {
        return SUCCESS_CNT;
    }

    public void setSUCCESS_CNT(String SUCCESS_CNT) {
        this.SUCCESS_CNT = SUCCESS_CNT;
    }

    public String getRank_Column() {
        return Rank_Column;
    }

    public void setRank_Column(String Rank_Column) {
        this.Rank_Column = Rank_Column;
    }

    public String getSUCCESSRATE() {
        return SUCCESSRATE;
    }

    public void setSUCCESSRATE(String SUCCESSRATE) {
        this.SUCCESSRATE = SUCCESSRATE;
    }

    public String getTRAININGUNIT() {
        return TRAININGUNIT;
    }

    public void setTRAININGUNIT(String TRAININGUNIT) {
        this.TRAININGUNIT = TRAININGUNIT;
    }

    public List<TrackError> getError() {
        return error;
    }

    public void setError(List<TrackError> error) {
        this.error = error;
    }
}
