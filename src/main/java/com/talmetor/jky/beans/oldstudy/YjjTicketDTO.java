/*
 * Mutable bean for an older-style review ticket: free-text comment and headline, category,
 * priority and status strings, the school uid, basisPk, a list of per-item star ratings and the
 * customer who wrote it. Every field is a plain get/set pair with no validation or copying, and no
 * field is derived from another. Nothing is filled in by default, so a ticket built in code
 * carries only what the caller sets.
 */
package com.talmetor.jky.beans.oldstudy;

import java.util.List;

/**
 * 评价单（旧版）：评价内容、分类、优先级、状态、车校、关联课程与各项星级
 */
public class YjjTicketDTO {

    private String comment;
    private String headLine;
    private String category;
    private String priority;
    private String status;
    private String schoolUid;
    private String basisPk;
    /**
     * Null until set; each entry pairs a ticketTypeKey with a star score.
     */
    private List<TicketItemDTO> ticketItems;
    /**
     * Only uid on CustomerDTO has a setter, so a customer built in code can carry nothing but its
     * uid.
     */
    private CustomerDTO customerDTO;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSchoolUid() {
        return schoolUid;
    }

    public void setSchoolUid(String schoolUid) {
        this.schoolUid = schoolUid;
    }

    public String getBasisPk() {
        return basisPk;
    }

    public void setBasisPk(String basisPk) {
        this.basisPk = basisPk;
    }

    public List<TicketItemDTO> getTicketItems() {
        return ticketItems;
    }

    /**
     * Stores the list reference itself, so later edits to that list show up in this ticket.
     */
    public void setTicketItems(List<TicketItemDTO> ticketItems) {
        this.ticketItems = ticketItems;
    }

    public CustomerDTO getCustomerDTO() {
        return customerDTO;
    }

    public void setCustomerDTO(CustomerDTO customerDTO) {
        this.customerDTO = customerDTO;
    }
}
