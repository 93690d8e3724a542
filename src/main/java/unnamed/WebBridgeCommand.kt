package unnamed

/** A request from a web bridge that the app carries out for the page. */
interface WebBridgeCommand
