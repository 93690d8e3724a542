/*
 * Stores the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. The constructor that is used fixes variant: the one taking a CornerShape sets 0 and
 * leads to MediaUtils.ProgressBar, and the one taking a SourceHolder sets 1 and leads to
 * SourceRenderer.render. The fields primary and secondary hold different types depending on
 * variant, and invoke casts them back according to it.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda13 implements Function2 {
   public final int variant;
   public final Modifier modifier;
   public final Object primary;
   public final long color;
   public final long contentColor;
   public final float size;
   public final Object secondary;
   public final ComposableContent content;
   public final int flags;

   /**
    * Variant 1: primary is a SourceHolder and secondary a MediaSourceFactory. flags later supplies
    * the changed value for render.
    */
   public ContentLambda13(SourceHolder primary, Modifier modifier, float size, MediaSourceFactory secondary, long color, long contentColor, ComposableContent content, int flags) {
      this.variant = 1;
      this.primary = primary;
      this.modifier = modifier;
      this.size = size;
      this.secondary = secondary;
      this.color = color;
      this.contentColor = contentColor;
      this.content = content;
      this.flags = flags;
   }

   /**
    * Variant 0: primary is a CornerShape and secondary the click Function0. flags is passed
    * unchanged as the last argument of ProgressBar.
    */
   public ContentLambda13(Modifier modifier, CornerShape primary, long color, long contentColor, float size, Function0 secondary, ComposableContent content, int changed, int flags) {
      this.variant = 0;
      this.modifier = modifier;
      this.primary = primary;
      this.color = color;
      this.contentColor = contentColor;
      this.size = size;
      this.secondary = secondary;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      switch (this.variant) {
         case 0: {
            CornerShape shape = (CornerShape) this.primary;
            Function0 onClick = (Function0) this.secondary;
            Composer composer = (Composer) p0;
            // ProgressBar receives a fixed literal run through ComposeUtils2.changedFlags, not a
            // stored value, and takes flags as its final argument.
            int changedFlags = ComposeUtils2.changedFlags(100663297);
            MediaUtils.ProgressBar(this.modifier, shape, this.color, this.contentColor, this.size, onClick, this.content, composer, changedFlags, this.flags);
            return Unit.INSTANCE;
         }
         // Any variant other than 0 comes here, and only the SourceHolder constructor produces
         // one.
         default: {
            SourceHolder sourceHolder = (SourceHolder) this.primary;
            MediaSourceFactory mediaSourceFactory = (MediaSourceFactory) this.secondary;
            Composer composer = (Composer) p0;
            // flags gets its lowest bit set first, so a flags of 6 gives 7 before changedFlags.
            int changedFlags = ComposeUtils2.changedFlags(this.flags | 1);
            SourceRenderer.render(sourceHolder, this.modifier, this.size, mediaSourceFactory, this.color, this.contentColor, this.content, composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
