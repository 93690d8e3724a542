package unnamed

/** Base of the events that open a web page in one of the app's web views. */
abstract class WebNavigationEvent
