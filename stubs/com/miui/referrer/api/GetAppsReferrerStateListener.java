// Stand-in for Xiaomi's optional install-referrer library (not served): only the listener type that the AppsFlyer SDK's own classes implement, so that the JVM can load them.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
