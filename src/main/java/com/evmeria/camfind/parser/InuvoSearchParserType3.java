/*
 * Serializable model of a response whose LISTING is a list of entries, each with rank, title,
 * description, site host and link strings. Compared with InuvoSearchParserType1, the entries have
 * no VCWTAG or ID1 fields.
 */
package com.evmeria.camfind.parser;

import com.evmeria.camfind.listeners.ResultListener;

import java.io.Serializable;
import java.util.ArrayList;

public class InuvoSearchParserType3 implements Serializable, ResultListener {
	private static final long serialVersionUID = 1L;

	private ArrayList<Type3List> LISTING;

	/**
	 * Starts with an empty list, so getLISTING returns an empty list rather than null until
	 * setLISTING replaces it.
	 */
	public InuvoSearchParserType3() {
		LISTING = new ArrayList<Type3List>();
	}

	public ArrayList<Type3List> getLISTING() {
		return LISTING;
	}
	
	public void setLISTING(ArrayList<Type3List> list) {
		LISTING = list;
	}
	
	/**
	 * Non-static inner class, so each entry holds a hidden reference to the enclosing
	 * InuvoSearchParserType3 and is serialized along with it.
	 */
	public class Type3List implements Serializable, ResultListener {
		private static final long serialVersionUID = 1L;
		private String RANK;
		private String TITLE;
		private String DESCRIPTION;
		private String SITEHOST;
		private String LINK;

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
			this.RANK = rANK;
		}

		public void setTITLE(String tITLE) {
			this.TITLE = tITLE;
		}

		public void setDESCRIPTION(String dESCRIPTION) {
			this.DESCRIPTION = dESCRIPTION;
		}

		public void setSITEHOST(String sITEHOST) {
			this.SITEHOST = sITEHOST;
		}

		public void setLINK(String lINK) {
			this.LINK = lINK;
		}
		
		@Override
		public void onSet() {
		}
		
	}

	@Override
	public void onSet() {
	}

}
