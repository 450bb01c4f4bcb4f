/*
 * Pairs one date with a list of TraninngTrack entries and presents them as one flat sequence for a
 * list view. getItemCount is one more than the entry count, and getItem maps positions to the date
 * or to an entry.
 */
package com.talmetor.jky.ui.study.oldtrace;

import java.util.List;

public class TraninngTrackDTO {

    private String date;
    private List<TraninngTrack> trainingList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TraninngTrack> getTrainingList() {
        return trainingList;
    }

    public void setTrainingList(List<TraninngTrack> trainingList) {
        this.trainingList = trainingList;
    }

    // Position 0 is the date header, the rest are the training entries
    public Object getItem(int position) {
        if (position == 0) {
            return date;
        } else {
            // Positions are shifted by one past the date. For example, position 2 returns
            // trainingList.get(1).
            return trainingList.get(position - 1);
        }
    }

    public int getItemCount() {
        // For three entries this gives 4: the date plus three rows.
        return trainingList.size()+1;
    }
}
