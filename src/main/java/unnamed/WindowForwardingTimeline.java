package unnamed;

/**
 * A forwarding timeline that replaces the media item of each window of an existing timeline.
 */
public final class WindowForwardingTimeline extends ForwardingTimeline {

  public final MediaItem4 source;

  /** Creates a new forwarding timeline for the specified timeline and media item. */
  public WindowForwardingTimeline(Timeline2 timeline, MediaItem4 source) {
    super(timeline);
    this.source = source;
  }

  @Override
  public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    MediaItem4 mediaItem;
    MediaItem3 configuration;
    // The wrapped timeline fills the window first. Only the media item and tag are then replaced,
    // so every other field keeps the wrapped value.
    super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    mediaItem = this.source;
    window.mediaItem = mediaItem;
    configuration = mediaItem.configuration;
    // A source without a configuration clears the tag instead of keeping the wrapped one.
    window.tag = configuration != null ? configuration.tag : null;
    return window;
  }
}
