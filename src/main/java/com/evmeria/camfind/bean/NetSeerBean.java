/*
 * A value holder for one sponsored text result, which the results adapter can take as a
 * ResultListener row.
 */
package com.evmeria.camfind.bean;

import com.evmeria.camfind.listeners.ResultListener;

/**
 * One sponsored text result: title, description, sponsor and link, stored as given.
 */
public class NetSeerBean implements ResultListener {
	private String title;
	private String description;
	private String sponsor;
	private String url;

	public NetSeerBean(String title, String description, String sponsor, String url) {
		this.title = title;
		this.description = description;
		this.sponsor = sponsor;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getSponsor() {
		return sponsor;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Nothing to do when set; the bean only carries its four texts.
	 */
	@Override
	public void onSet() {
	}
}
