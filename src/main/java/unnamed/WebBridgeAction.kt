package unnamed

/** An action that the web page asks the app for through the JS bridge; ScaleupWebActivity's handler runs it. */
abstract class WebBridgeAction
