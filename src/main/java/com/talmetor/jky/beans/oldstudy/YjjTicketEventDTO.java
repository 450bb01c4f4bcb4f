/*
 * Pairs a comment text with the UserDTO that created it; both fields are plain and may be null.
 */
package com.talmetor.jky.beans.oldstudy;

public class YjjTicketEventDTO{
	
	private UserDTO creator;
	
	private String comment;

	public UserDTO getCreator() {
		return creator;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreator(UserDTO creator) {
		this.creator = creator;
	}
}
