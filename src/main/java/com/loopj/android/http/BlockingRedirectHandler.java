/*
 * A redirect handler for the Apache HTTP client that treats no response as a redirect, so 3xx
 * responses reach the caller without being followed.
 */
package com.loopj.android.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Always disables redirects from Apache client
 */
public class BlockingRedirectHandler extends DefaultRedirectHandler {
	@Override
	public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
		return false;
	}
}
