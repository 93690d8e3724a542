/*
 * Compose content lambda that reads the white text style from the typography composition local and
 * remembers a cached inner lambda built from the banner state and header. It passes the timeout,
 * the style and that lambda to TintedIcon.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerLambda2 implements Function2 {
   public final long timeoutMillis;
   public final BannerState state;
   public final ComposableLambda header;

   public BannerLambda2(long timeoutMillis, BannerState state, ComposableLambda header) {
      this.timeoutMillis = timeoutMillis;
      this.state = state;
      this.header = header;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int mask = ((Number) changedArg).intValue();
      // The changed bitmask decides whether the body runs; when it does not, the composer skips
      // this group and keeps its earlier output.
      if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
         TypographyStyle txtWhite = ((ContentTypography) composer.j(TypographyLocals.LocalTypography)).whiteText;
         ComposableLambda ic = ComposeUiUtils.rememberCachedComposableLambda(417635459, new ComposeLambda14(2, this.state, this.header), composer);
         GeneralUtilsKt.TintedIcon(this.timeoutMillis, txtWhite, ic, composer, 384);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
