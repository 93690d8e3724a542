/*
 * Forwards each routePlaybackEvent call, arguments unchanged, to a PlaybackEventHandler that the
 * router creates once and keeps.
 */
package unnamed;

public final class PlaybackEventRouter extends ComposeWidgets {
    public final PlaybackEventHandler eventHandler = new PlaybackEventHandler();

    public final void routePlaybackEvent(Canvas3 playerSize, LayoutConstraints scrollState, ComponentPlayerBinding graphicsContext, Modifiers commands) {
        this.eventHandler.handle(playerSize, scrollState, graphicsContext, commands);
    }
}
