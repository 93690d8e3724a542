package unnamed;

/** A part of the app that shows a WebView. */
public enum WebViewUser {
    PLAYER_WEB_VIEW
}
