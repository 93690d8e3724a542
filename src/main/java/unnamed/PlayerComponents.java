/*
 * Bundles seven player collaborators in immutable fields, built either from a ComponentsBuilder
 * plus three explicit parts or from all seven passed directly. variant records which constructor
 * ran: 0 for the builder form, 1 for the direct form.
 */
package unnamed;

public final class PlayerComponents {
   public final int variant;
   public final Dispatcher2 mediaSource;
   public final PlayerConfig2 loader;
   public final PlayerViewManager cache;
   public final PreloadManager dataSpec;
   public final AudioFocusManager listener;
   public final AnalyticsCollector timeline;
   public final PlayerClock clock;

   public PlayerComponents(ComponentsBuilder builder, PlayerConfig2 renderer, PlayerViewManager listener, PreloadManager globalQualityManager) {
      this.variant = 0;
      // mediaSource, listener, timeline and clock come from the builder; loader, cache and
      // dataSpec come from the arguments.
      this.mediaSource = builder.mediaSource;
      this.loader = renderer;
      this.cache = listener;
      this.dataSpec = globalQualityManager;
      this.listener = builder.listener;
      this.timeline = builder.timeline;
      this.clock = builder.clock;
   }

   public PlayerComponents(Dispatcher2 mediaSourceFactory, PlayerConfig2 renderers, PlayerViewManager trackSelector, PreloadManager loadControl, AudioFocusManager bandwidthMeter, AnalyticsCollector analyticsCollector, PlayerClock clock) {
      this.variant = 1;
      this.mediaSource = mediaSourceFactory;
      this.loader = renderers;
      this.cache = trackSelector;
      this.dataSpec = loadControl;
      this.listener = bandwidthMeter;
      this.timeline = analyticsCollector;
      this.clock = clock;
   }
}
