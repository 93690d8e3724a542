package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument for VodDetailUi.ShareSection so the composer can re-invoke it. invoke
 * forwards the stored values unchanged, together with both changed masks passed through
 * updateChangedFlags.
 */
public final class PlayerControlsLambda implements Function2 {
   public final boolean $enabled;
   public final Function0 $onPlay;
   public final Function0 $onPause;
   public final ProgressInfo $state;
   public final ControlsConfig $config;
   public final Function1 $onSeek;
   public final Function0 $onStop;
   public final boolean $visible;
   public final Function0 $onClick;
   public final boolean $muted;
   public final boolean $fullscreen;
   public final ComposeFunction4 $theme;
   /**
    * The two changed masks are fixed at construction. changedArg has no influence on them.
    */
   public final int $changed;
   public final int $changed1;

   public PlayerControlsLambda(final boolean enabled, final Function0 onPlay, final Function0 onPause, final ProgressInfo state, final ControlsConfig config, final Function1 onSeek, final Function0 onStop, final boolean visible, final Function0 onClick, final boolean muted, final boolean fullscreen, final ComposeFunction4 theme, final int changed, final int changed1) {
      this.$enabled = enabled;
      this.$onPlay = onPlay;
      this.$onPause = onPause;
      this.$state = state;
      this.$config = config;
      this.$onSeek = onSeek;
      this.$onStop = onStop;
      this.$visible = visible;
      this.$onClick = onClick;
      this.$muted = muted;
      this.$fullscreen = fullscreen;
      this.$theme = theme;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Only the first mask gets bit 0 forced on; for example, 4 becomes 5. The second mask passes
      // through as given.
      VodDetailUi.ShareSection(this.$enabled, this.$onPlay, this.$onPause, this.$state, this.$config, this.$onSeek, this.$onStop, this.$visible, this.$onClick, this.$muted, this.$fullscreen, this.$theme, composer, ComposeUtils2.updateChangedFlags(this.$changed | 1), ComposeUtils2.updateChangedFlags(this.$changed1));
      return Unit.INSTANCE;
   }
}
