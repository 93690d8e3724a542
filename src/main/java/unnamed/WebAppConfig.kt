package unnamed

/** The web app's configuration handed to the web view model, shared app-wide. */
class WebAppConfig
