/*
 * Extends CustomerDTO with one more field, an entry time stored as an unparsed String.
 */
package com.talmetor.jky.beans.oldstudy;

public class B2BCustomerDTO extends CustomerDTO{
	
	
	private String entryTime;
	
	public String getEntryTime() {
		return entryTime;
	}
	public void setEntryTime(String entryTime) {
		this.entryTime = entryTime;
	}

}
