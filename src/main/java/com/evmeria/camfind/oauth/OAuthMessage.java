package com.evmeria.camfind.oauth;

import org.scribe.extractors.BaseStringExtractorImpl;
import org.scribe.extractors.HeaderExtractorImpl;
import org.scribe.model.OAuthConstants;
import org.scribe.model.OAuthRequest;
import org.scribe.model.Verb;
import org.scribe.services.HMACSha1SignatureService;
import org.scribe.services.TimestampServiceImpl;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Map;

/**
 * An HTTP request to be signed with OAuth 1.0 (HMAC-SHA1), handed on to scribe: its base string,
 * signature and Authorization header. The URL's query parameters and the given parameters are
 * signed with the oauth_* ones.
 */
public class OAuthMessage {

    private final OAuthRequest request;

    public OAuthMessage(String method, String url, Collection<? extends Map.Entry> parameters) {
        request = new OAuthRequest(Verb.valueOf(method.toUpperCase()), url);
        if (parameters != null) {
            for (Map.Entry parameter : parameters) {
                request.addBodyParameter(String.valueOf(parameter.getKey()), String.valueOf(parameter.getValue()));
            }
        }
    }

    /**
     * Adds oauth_consumer_key, oauth_signature_method, oauth_timestamp, oauth_nonce,
     * oauth_version and, last, oauth_signature.
     */
    public void addRequiredParameters(OAuthAccessor accessor) throws OAuthException, IOException, URISyntaxException {
        if (accessor == null || accessor.consumer == null || accessor.consumer.consumerKey == null
                || accessor.consumer.consumerSecret == null) {
            throw new OAuthException("no consumer key and secret");
        }
        new URI(request.getUrl());
        HMACSha1SignatureService signatureService = new HMACSha1SignatureService();
        TimestampServiceImpl timestampService = new TimestampServiceImpl();
        request.addOAuthParameter(OAuthConstants.CONSUMER_KEY, accessor.consumer.consumerKey);
        request.addOAuthParameter(OAuthConstants.SIGN_METHOD, signatureService.getSignatureMethod());
        request.addOAuthParameter(OAuthConstants.TIMESTAMP, timestampService.getTimestampInSeconds());
        request.addOAuthParameter(OAuthConstants.NONCE, timestampService.getNonce());
        request.addOAuthParameter(OAuthConstants.VERSION, "1.0");
        String baseString = new BaseStringExtractorImpl().extract(request);
        request.addOAuthParameter(OAuthConstants.SIGNATURE,
                signatureService.getSignature(baseString, accessor.consumer.consumerSecret, ""));
    }

    /**
     * "OAuth oauth_consumer_key=..., oauth_signature=..." from the parameters added so far.
     */
    public String getAuthorizationHeader() throws IOException {
        return new HeaderExtractorImpl().extract(request);
    }
}
