/*
 * One rating line of a review: ticketTypeKey names the rated item type and star holds its score,
 * which is 0 until a value is set.
 */
package com.talmetor.jky.beans.oldstudy;

/**
 * 评价项：类型与星级
 */
public class TicketItemDTO {

    private String ticketTypeKey;
    private int star;

    public String getTicketTypeKey() {
        return ticketTypeKey;
    }

    public void setTicketTypeKey(String ticketTypeKey) {
        this.ticketTypeKey = ticketTypeKey;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
