// Stand-in for Twitter Kit's Result (the sign-in SDK is not served here): what a successful
// request carries.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
