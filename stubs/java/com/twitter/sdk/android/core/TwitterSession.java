// Stand-in for Twitter Kit's TwitterSession (the sign-in SDK is not served here): a signed-in
// user's token; the stand-in never grants one.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
