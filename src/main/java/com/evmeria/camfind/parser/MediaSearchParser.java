package com.evmeria.camfind.parser;

import com.evmeria.camfind.listeners.ResultListener;

import java.util.List;

/**
 * The movie search response ({"results": [{"id", "original_title", "release_date", "vote_average",
 * "vote_count"}]}), read with Gson; the numbers are kept as the text they arrive as.
 */
public class MediaSearchParser implements ResultListener {

	private List<Results> results;

	public List<Results> getResults() {
		return results;
	}

	@Override
	public void onSet() {
	}

	public static class Results {
		private String id;
		private String original_title;
		private String release_date;
		private String vote_average;
		private String vote_count;

		public String getId() {
			return id;
		}

		public String getOriginal_title() {
			return original_title;
		}

		public String getRelease_date() {
			return release_date;
		}

		public String getVote_average() {
			return vote_average;
		}

		public String getVote_count() {
			return vote_count;
		}
	}
}
