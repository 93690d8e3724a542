/*
 * Wraps one of two composable calls as a Function2 so it can be invoked again with a composer and
 * a flags integer. The constructor used picks the mode: the Modifier-first constructor sets mode
 * 0, which replays AlignmentModifier.render, and the String-first one sets mode 1, which replays
 * VoteShortsComponents.ResultThumbnail. The fields are shared between modes and hold differently
 * typed values, so invoke casts them back according to mode.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda4 implements Function2 {
    public final int mode;
    public final String tag;
    public final Object modifier;
    public final Object style;
    public final float elevation;
    public final Object label;
    public final boolean enabled;
    public final Object content;
    public final Modifier colors;
    /**
     * Holds the caller's original change flags; invoke ORs in 1 before passing them through
     * ComposeDimens.updateChangedFlags.
     */
    public final int changed;

    public ComposableLambda4(String str, String str2, ThumbnailState thumbnailState, float f, String str3, boolean z, Function0 function0, Modifier modifier3, int i) {
        this.mode = 1;
        this.tag = str;
        this.modifier = str2;
        this.style = thumbnailState;
        this.elevation = f;
        this.label = str3;
        this.enabled = z;
        this.content = function0;
        this.colors = modifier3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        int i2 = this.changed;
        Object obj3 = this.content;
        Object obj4 = this.label;
        Object obj5 = this.style;
        Object obj6 = this.modifier;
        // Casts must match the constructor that set mode; reading a field as the other mode's type
        // would throw ClassCastException.
        switch (i) {
            case 0:
                FlowWatcher flowWatcher = (FlowWatcher) obj6;
                ThumbPainter thumbPainter = (ThumbPainter) obj5;
                ScaleSource scaleSource = (ScaleSource) obj4;
                ColorFilterHolder colorFilterHolder = (ColorFilterHolder) obj3;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The Integer second argument is only null-checked; the stored flags with bit 0
                // forced on are used instead, e.g. a stored 6 becomes 7.
                AlignmentModifier.render(this.colors, flowWatcher, this.tag, thumbPainter, scaleSource, this.elevation, colorFilterHolder, this.enabled, composer, ComposeDimens.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                String str = (String) obj6;
                ThumbnailState thumbnailState = (ThumbnailState) obj5;
                String str2 = (String) obj4;
                Function0 function0 = (Function0) obj3;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                VoteShortsComponents.ResultThumbnail(this.tag, str, thumbnailState, this.elevation, str2, this.enabled, function0, this.colors, composer2, ComposeDimens.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the shared fields in a layout that differs from the mode 1 constructor: modifier holds
     * the FlowWatcher, style the ThumbPainter, label the ScaleSource and content the
     * ColorFilterHolder.
     */
    public ComposableLambda4(Modifier modifier2, FlowWatcher flowWatcher, String str, ThumbPainter thumbPainter, ScaleSource scaleSource, float f, ColorFilterHolder colorFilterHolder, boolean z, int i) {
        this.mode = 0;
        this.colors = modifier2;
        this.modifier = flowWatcher;
        this.tag = str;
        this.style = thumbPainter;
        this.label = scaleSource;
        this.elevation = f;
        this.content = colorFilterHolder;
        this.enabled = z;
        this.changed = i;
    }
}
