// Stand-in for Twitter Kit's Callback (the sign-in SDK is not served here): the outcome of a
// sign-in request.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
