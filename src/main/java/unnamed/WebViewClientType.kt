package unnamed

import android.webkit.WebView

// The kinds of WebView clients a web screen (TvingWebActivity) installs, as its WebViewType picks them.

/** Which WebViewClient the screen installs: the error-reporting one, or the plain alternate. */
enum class WebViewClientType { DEFAULT, ALTERNATE }
