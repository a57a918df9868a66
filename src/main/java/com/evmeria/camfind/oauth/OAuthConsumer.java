package com.evmeria.camfind.oauth;

/**
 * The consumer key and secret that sign 2-legged OAuth 1.0 requests.
 */
public class OAuthConsumer {

    public final String consumerKey;
    public final String consumerSecret;

    public OAuthConsumer(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
