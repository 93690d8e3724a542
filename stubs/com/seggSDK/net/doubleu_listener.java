// Stand-in for the listener of the "doubleu" ad image SDK (not served) that the older ad popup implements.
package com.seggSDK.net;

public interface doubleu_listener {
    void onFinished(String msg);

    void onBannerclick(String msg);

    void onAdsStart();

    void onAdsStart(String msg);
}
