/*
 * Routes playback position, the ended state and playback parameters between a standalone fallback
 * clock and at most one clock supplied by a renderer. Position and ended come from the fallback
 * while standalone is true, which the constructor sets, and from the renderer clock otherwise.
 * Parameters go to the renderer clock first, and the value it then reports is copied into the
 * fallback. setRendererClock accepts one renderer clock and rejects a different second one with a
 * PlaybackError.
 */
package unnamed;

public final class PlaybackClockRouter implements PlaybackClock {

  public final FallbackClock standaloneClock;
  public final PlaybackListener playbackListener;
  public RendererHolder activeRenderer;
  public boolean standalone;
  public boolean started;
  public PlaybackClock rendererClock;

  public void setRendererClock(RendererHolder renderer) {
    try {
      PlaybackClock clock = renderer.getClock();
      // A null clock, or the clock already held, is ignored. A different clock while one is
      // already held is an error.
      if (clock != null && clock != this.rendererClock) {
        if (this.rendererClock != null) {
          RuntimeException cause = new IllegalStateException("Multiple renderer media clocks enabled.");
          throw new PlaybackError(2, cause, 1000);
        }

        this.rendererClock = clock;
        this.activeRenderer = renderer;
        // The new renderer clock starts with the fallback's current parameters, so the parameters
        // carry over when the clock changes.
        FallbackClock fallback = this.standaloneClock;
        TrackSource parameters = (TrackSource) fallback.playbackParameters;
        ((RendererClockSetter) clock).setPlaybackParameters(parameters);
      }

    } catch (Throwable thrown) {
      // Any throwable, including the PlaybackError above, propagates unwrapped through rethrow.
      throw rethrow(thrown);
    }
  }

  @Override
  public void setPlaybackParameters(TrackSource parameters) {
    PlaybackClock clock = this.rendererClock;
    if (clock != null) {
      clock.setPlaybackParameters(parameters);
      // The renderer clock's reported value, not the requested one, is stored in the fallback, so
      // any adjustment the renderer makes is kept by both clocks.
      parameters = this.rendererClock.getPlaybackParameters();
    }

    this.standaloneClock.setPlaybackParameters(parameters);
  }

  @Override
  public TrackSource getPlaybackParameters() {
    TrackSource parameters;
    PlaybackClock clock = this.rendererClock;
    if (clock != null) {
      parameters = clock.getPlaybackParameters();
    } else {
      parameters = (TrackSource) this.standaloneClock.playbackParameters;
    }

    return parameters;
  }

  @Override
  public long getPositionUs() {
    long positionUs;
    // When standalone is false, rendererClock must already be set, because it is dereferenced
    // without a null check.
    if (this.standalone) {
      positionUs = this.standaloneClock.getPositionUs();
    } else {
      PlaybackClock clock = this.rendererClock;
      positionUs = clock.getPositionUs();
    }

    return positionUs;
  }

  @Override
  public boolean isEnded() {
    boolean ended;
    if (this.standalone) {
      // The standalone path always reports not ended.
      this.standaloneClock.getClass();
      ended = false;
    } else {
      PlaybackClock clock = this.rendererClock;
      ended = clock.isEnded();
    }

    return ended;
  }

  public PlaybackClockRouter(PlaybackListener listener, TimeSource clock) {
    this.playbackListener = listener;
    this.standaloneClock = new FallbackClock(clock);
    this.standalone = true;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
