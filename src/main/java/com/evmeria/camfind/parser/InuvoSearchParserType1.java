/*
 * Serializable model of a response whose LISTING holds a single listing object rather than an
 * array, with rank, title, description, site host, link and the VCWTAG and ID1 strings. It carries
 * no annotations, so any mapping by field name depends on the uppercase field names exactly as
 * written.
 */
package com.evmeria.camfind.parser;

import com.evmeria.camfind.listeners.ResultListener;

import java.io.Serializable;

public class InuvoSearchParserType1 implements Serializable, ResultListener{ 
	private static final long serialVersionUID = 1L;

	/**
	 * Null until setLISTING is called; there is no default instance.
	 */
	private Type1List LISTING;

	public Type1List getLISTING() {
		return LISTING;
	}
	
	public void setLISTING(Type1List list) {
		LISTING = list;
	}
	
	/**
	 * A non-static inner class, so every instance keeps a hidden reference to an enclosing
	 * InuvoSearchParserType1 and can only be created through one. Java serialization of a
	 * Type1List also writes that enclosing object.
	 */
	public class Type1List implements Serializable, ResultListener {
		private static final long serialVersionUID = 1L;
		private String RANK;
		private String VCWTAG;
		private String TITLE;
		private String DESCRIPTION;
		private String SITEHOST;
		private String LINK;
		private String ID1;
		
		public String getRANK() {
			return RANK;
		}

		public String getVCWTAG() {
			return VCWTAG;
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

		public String getID1() {
			return ID1;
		}

		public void setRANK(String rANK) {
			this.RANK = rANK;
		}

		public void setVCWTAG(String vCWTAG) {
			this.VCWTAG = vCWTAG;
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

		public void setID1(String iD1) {
			this.ID1 = iD1;
		}

		@Override
		public void onSet() {
		}

	}

	@Override
	public void onSet() {
	}

}
