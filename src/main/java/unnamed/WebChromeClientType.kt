package unnamed

/** Which WebChromeClient the screen installs; only DEFAULT installs one, with the page's bridges. */
enum class WebChromeClientType { DEFAULT, NONE }
