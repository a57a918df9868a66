// Stand-in for Uber's rides-android UberSdk (not served here); the served uber-core supplies
// SessionConfiguration. It keeps the configuration the app initialises it with.
package com.uber.sdk.android.core;

import com.uber.sdk.core.client.SessionConfiguration;

public class UberSdk {
    private static volatile SessionConfiguration configuration;

    public static void initialize(SessionConfiguration sessionConfiguration) {
        configuration = sessionConfiguration;
    }

    public static boolean isInitialized() {
        return configuration != null;
    }

    public static SessionConfiguration getDefaultSessionConfiguration() {
        if (configuration == null) throw new IllegalStateException("Uber SDK must be initialized");
        return configuration;
    }
}
