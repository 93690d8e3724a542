/*
 * Serves as the base for match states, each of which returns its successor from advance or
 * onEvent. Defaults report no config, no transition and not completed.
 */
package unnamed;

public abstract class MatchState {
   public abstract MatchState advance();

   public boolean isActive() {
      // A state counts as active only when it is a MatchInProgress instance.
      return this instanceof MatchInProgress;
   }

   public BoundsProvider getConfig() {
      return null;
   }

   public boolean isCompleted() {
      return false;
   }

   public ParallelTask getTransition() {
      return null;
   }

   public abstract MatchState onEvent(MatchEvent event);

   /**
    * Every state throws here unless a subclass overrides this method.
    */
   public MatchState configureActiveMatch(PlaybackSession match, MatchEvent metadata, long startTime, long endTime, long duration) {
      throw new IllegalStateException(("Active match can only be configured in ActiveMatchFoundConfigPending or ActiveMatchConfigured state. Current state: " + this).toString());
   }

   /**
    * The match argument is ignored by default, so every match sees the same config.
    */
   public BoundsProvider getConfigFor(PlaybackSession match) {
      return this.getConfig();
   }

   public void setConfig(BoundsProvider bounds) {
   }
}
