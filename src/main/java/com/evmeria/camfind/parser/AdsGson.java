/*
 * Gson binding model for a JSON object whose LISTING key holds an array of listing entries, each
 * carrying rank, title, description, site host, link and the VCWTAG and ID1 values as strings. The
 * @SerializedName annotations map the uppercase JSON keys onto lowercase Java fields. @Expose
 * marks every field for inclusion when Gson is built to honour that annotation.
 */
package com.evmeria.camfind.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evmeria.camfind.listeners.ResultListener;

import java.util.List;

public class AdsGson {
	@Expose
	@SerializedName("LISTING")
	private List<LISTING> listing = null;

	public List<LISTING> getLISTING() {
		return listing;
	}

	public void setLISTING(List<LISTING> listing) {
		this.listing = listing;

	}

	/**
	 * Static nested, so Gson can create entries without an enclosing AdsGson instance. Every
	 * value, rank included, is kept as text, and callers convert it themselves.
	 */
	public static class LISTING implements ResultListener{
		@Expose
		@SerializedName("RANK")
		private String rank;
		@Expose
		@SerializedName("VCWTAG")
		private String vcwtag;
		@Expose
		@SerializedName("TITLE")
		private String title;
		@Expose
		@SerializedName("DESCRIPTION")
		private String description;
		@Expose
		@SerializedName("SITEHOST")
		private String sitehost;
		@Expose
		@SerializedName("LINK")
		private String link;
		@Expose
		@SerializedName("ID1")
		private String id1;

		public String getRANK() {
			return rank;
		}

		public void setRANK(String rANK) {
			this.rank = rANK;
		}

		public String getVCWTAG() {
			return vcwtag;
		}

		public void setVCWTAG(String vCWTAG) {
			this.vcwtag = vCWTAG;
		}

		public String getTITLE() {
			return title;
		}

		public void setTITLE(String tITLE) {
			this.title = tITLE;
		}

		public String getDESCRIPTION() {
			return description;
		}

		public void setDESCRIPTION(String dESCRIPTION) {
			this.description = dESCRIPTION;
		}

		public String getSITEHOST() {
			return sitehost;
		}

		public void setSITEHOST(String sITEHOST) {
			this.sitehost = sITEHOST;
		}

		public String getLINK() {
			return link;
		}

		public void setLINK(String lINK) {
			this.link = lINK;
		}

		public String getID1() {
			return id1;
		}

		public void setID1(String iD1) {
			this.id1 = iD1;
		}

		@Override
		public void onSet() {
		}

	}
}
