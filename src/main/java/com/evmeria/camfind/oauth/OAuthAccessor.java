package com.evmeria.camfind.oauth;

/**
 * What signs a message: the consumer, with no user token (2-legged OAuth 1.0).
 */
public class OAuthAccessor {

    public final OAuthConsumer consumer;

    public OAuthAccessor(OAuthConsumer consumer) {
        this.consumer = consumer;
    }
}
