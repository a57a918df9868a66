/*
 * Holds one search result row (rank, title, description, site host and link) as plain strings, set
 * through the constructor or setters. onSet does nothing.
 */
package com.evmeria.camfind.bean;

import com.evmeria.camfind.listeners.ResultListener;

public class InuvoSearchType3Bean  implements ResultListener
{
	private String RANK;
	private String TITLE;
	private String DESCRIPTION;
	private String SITEHOST;
	private String LINK;
	
	/**
	 * Arguments are stored in the order given. Rank is a String, so ordering by it is text
	 * ordering, for example "10" before "9".
	 */
	public InuvoSearchType3Bean(String rANK, String tITLE, String dESCRIPTION,
			String sITEHOST, String lINK) {
		
		RANK = rANK;
		TITLE = tITLE;
		DESCRIPTION = dESCRIPTION;
		SITEHOST = sITEHOST;
		LINK = lINK;
	}
	public String getRANK() {
		return RANK;
	}
	public String getTITLE() {
		return TITLE;
	}
	public String getDESCRIPTION() {
		return DESCRIPTION;
	}
	public String getSITEHOST() {
		return SITEHOST;
	}
	public String getLINK() {
		return LINK;
	}
	public void setRANK(String rANK) {
		RANK = rANK;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}
	public void setSITEHOST(String sITEHOST) {
		SITEHOST = sITEHOST;
	}
	public void setLINK(String lINK) {
		LINK = lINK;
	}
	@Override
	public void onSet() {
		
	}
	
}
