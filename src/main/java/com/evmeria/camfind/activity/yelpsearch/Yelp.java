package com.evmeria.camfind.activity.yelpsearch;

import com.evmeria.camfind.constants.Constants;
import org.scribe.builder.ServiceBuilder;
import org.scribe.model.OAuthRequest;
import org.scribe.model.Response;
import org.scribe.model.Token;
import org.scribe.model.Verb;
import org.scribe.oauth.OAuthService;

/**
 * Holds one OAuth service and access token, reused to sign every search request.
 */
public class Yelp {
	OAuthService service;
	Token accessToken;

	/**
	 * Setup the Yelp API OAuth credentials.
	 * 
	 * @param consumerKey
	 *            Consumer key
	 * @param consumerSecret
	 *            Consumer secret
	 * @param token
	 *            Token
	 * @param tokenSecret
	 *            Token secret
	 */
	public Yelp(String consumerKey, String consumerSecret, String token,
			String tokenSecret) {
		this.service = new ServiceBuilder().provider(YelpApi2.class)
				.apiKey(consumerKey).apiSecret(consumerSecret).build();
		this.accessToken = new Token(token, tokenSecret);
	}

	/**
	 * Search with term near the given coordinates.
	 * 
	 * @param term
	 *            Search Term
	 * @param latitude
	 *            Latitude
	 * @param longitude
	 *            Longitude
	 * @param coordinateAccuracy
	 *            Accuracy of the coordinates
	 * @param altitude
	 *            Altitude
	 * @param altitudeAccuracy
	 *            Accuracy of the altitude
	 * @return JSON string response
	 */
	public String search(String term, double latitude, double longitude,
			double coordinateAccuracy, double altitude, double altitudeAccuracy) {

		OAuthRequest request = new OAuthRequest(Verb.GET,
				Constants.serverUrl("http://api.yelp.com/v2/search?"));

		request.addQuerystringParameter("term", term);
		// ll packs five comma-separated doubles, e.g. "37.78,-122.4,10.0,0.0,0.0".
		request.addQuerystringParameter("ll", "" + latitude + "," + longitude
				+ "," + coordinateAccuracy + "," + altitude + ","
				+ altitudeAccuracy);
		// Signing must come after all query parameters are added, because the OAuth signature
		// covers them.
		this.service.signRequest(this.accessToken, request);
		// send() blocks until the reply arrives, so keep this call off the Android main thread.
		Response response = request.send();

		return response.getBody();
	}
}
