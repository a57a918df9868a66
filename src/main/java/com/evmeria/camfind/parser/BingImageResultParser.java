/*
 * Holds the parsed image search results as a list of entries, each with a name, a thumbnail URL,
 * the host page's display text and link, and a content URL. Gson fills the private fields by name,
 * so renaming a field stops that key from being read, and a missing key leaves its field null.
 */
package com.evmeria.camfind.parser;

import com.evmeria.camfind.listeners.ResultListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The image search response ({"value": [{"name", "thumbnailUrl", "hostPageDisplayUrl",
 * "hostPageUrl", "contentUrl"}]}), read with Gson and passed between screens as an extra.
 */
public class BingImageResultParser implements Serializable, ResultListener {
	private static final long serialVersionUID = 1L;

	private ArrayList<ResultsData> value;

	public ArrayList<ResultsData> getValue() {
		return value;
	}

	/**
	 * Does nothing when called.
	 */
	@Override
	public void onSet() {
	}

	public static class ResultsData implements Serializable, ResultListener {
		private static final long serialVersionUID = 1L;
		private String name;
		private String thumbnailUrl;
		private String hostPageDisplayUrl;
		private String hostPageUrl;
		private String contentUrl;

		public String getName() {
			return name;
		}

		public String getThumbnailUrl() {
			return thumbnailUrl;
		}

		public String getHostPageDisplayUrl() {
			return hostPageDisplayUrl;
		}

		public String getHostPageUrl() {
			return hostPageUrl;
		}

		public String getContentUrl() {
			return contentUrl;
		}

		@Override
		public void onSet() {
		}
	}
}
