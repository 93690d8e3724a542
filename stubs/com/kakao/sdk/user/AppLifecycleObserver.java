// Stand-in for Kakao SDK's process lifecycle observer (not served): registered at start; no Kakao session to refresh here.
package com.kakao.sdk.user;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    private static final AppLifecycleObserver INSTANCE = new AppLifecycleObserver();

    public static AppLifecycleObserver getInstance() {
        return INSTANCE;
    }
}
