package net.cj.cjhv.gs.tving.view.scaleup;

/** A section that lays its rows out again when the user's pay state changes. */
public interface PayStateObserver {
    void onPayStateChanged(boolean isLogin);
}
