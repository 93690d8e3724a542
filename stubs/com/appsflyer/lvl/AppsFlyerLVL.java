// Stand-in for AppsFlyer's optional licence-verification library (not served): only the callback type that the AppsFlyer SDK's own classes implement, so that the JVM can load them. No licence check is offered.
package com.appsflyer.lvl;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String result, String signature);

        void onLvlFailure(Exception error);
    }
}
