package com.evmeria.camfind.activity.yelpsearch;

import org.scribe.builder.api.DefaultApi10a;
import org.scribe.model.Token;

/**
 * The local search API v2 for scribe: requests are signed (OAuth 1.0, HMAC-SHA1) with a consumer
 * key and a token issued beforehand, so there is no token exchange and no endpoint for one.
 */
public class YelpApi2 extends DefaultApi10a {

	@Override
	public String getAccessTokenEndpoint() {
		return null;
	}

	@Override
	public String getAuthorizationUrl(Token requestToken) {
		return null;
	}

	@Override
	public String getRequestTokenEndpoint() {
		return null;
	}
}
