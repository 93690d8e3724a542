/*
 * A loading listener that also accepts a screen event forwarder.
 */
package unnamed

interface ScreenEventForwarder : LoadingListener { fun setEventForwarder(screenForwarder: ScreenEventForwarder) }
