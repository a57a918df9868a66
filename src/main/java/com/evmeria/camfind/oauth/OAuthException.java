package com.evmeria.camfind.oauth;

/**
 * A message that cannot be signed.
 */
public class OAuthException extends Exception {

    public OAuthException(String message) {
        super(message);
    }
}
