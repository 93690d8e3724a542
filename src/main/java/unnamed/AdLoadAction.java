/*
 * Holds the arguments for ShortsPlayerOverlay.drawTrackRow so the composer can re-run that
 * composable. invoke passes the stored values, the composer and a fixed changed mask to it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdLoadAction implements Function2 {
   public final TrackRowModel $config;
   public final long $startTime;
   public final long $endTime;
   public final float $volume;
   public final boolean $muted;
   public final TrackSource $source;
   public final String $tag;
   public final ContentState $listener;
   public final Function1 $onError;
   public final Modifier $scope;
   public final Function1 $onResult;

   /**
    * flags is accepted but not stored, so it has no effect on the call made by invoke.
    */
   public AdLoadAction(final TrackRowModel config, final long startTime, final long endTime, final float volume, final boolean muted, final TrackSource source, final String tag, final ContentState listener, final Function1 onError, final Modifier scope, final Function1 onResult, final int flags) {
      this.$config = config;
      this.$startTime = startTime;
      this.$endTime = endTime;
      this.$volume = volume;
      this.$muted = muted;
      this.$source = source;
      this.$tag = tag;
      this.$listener = listener;
      this.$onError = onError;
      this.$scope = scope;
      this.$onResult = onResult;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The changed argument is only cast, and a non-Integer throws. The mask sent on comes from
      // the constant 262145 through updateChangedFlags, not from the caller.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      ShortsPlayerOverlay.drawTrackRow(this.$config, this.$startTime, this.$endTime, this.$volume, this.$muted, this.$source, this.$tag, this.$listener, this.$onError, this.$scope, this.$onResult, composer, ComposeUtils2.updateChangedFlags(262145));
      return Unit.INSTANCE;
   }
}
