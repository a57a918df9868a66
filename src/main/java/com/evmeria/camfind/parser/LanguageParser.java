package com.evmeria.camfind.parser;

import java.util.List;

/**
 * The translation service's language list ({"data": {"languages": [{"language", "name"}]}}), read
 * with Gson.
 */
public class LanguageParser {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private List<Languages> languages;

		public List<Languages> getLanguages() {
			return languages;
		}
	}

	/**
	 * One language: its code ("fr") and its name in the requested language ("French").
	 */
	public static class Languages {
		private String language;
		private String name;

		public String getLanguage() {
			return language;
		}

		public String getName() {
			return name;
		}
	}
}
