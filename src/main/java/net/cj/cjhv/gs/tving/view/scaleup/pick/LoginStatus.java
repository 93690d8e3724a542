package net.cj.cjhv.gs.tving.view.scaleup.pick;

/** The main screen's tabs that a screen can move to or ask to refresh (named for the login state they follow). */
public enum LoginStatus {
    HOME,
    CATEGORY,
    HISTORY
}
