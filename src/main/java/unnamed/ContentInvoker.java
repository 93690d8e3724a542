/*
 * Holds every argument of one ScreenContent.render call so that the call can be replayed as a
 * two-argument function of a Composer and a change value. invoke casts its first argument to
 * Composer, derives the two trailing int values from the stored ones, and renders with the
 * captured fields in a fixed order, returning Unit. All fields are final, so each replay passes
 * the same references.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Modifier snapshot;
    public final ScrollController navigator;
    public final ScrollState scrollState;
    public final Padding pagingSource;
    public final boolean enabled;
    public final Theme theme;
    public final boolean expanded;
    public final Shape shape;
    public final Motion motion;
    public final HorizontalArrangement density;
    public final Function1 onChange;
    /**
     * Despite the names, the shown code uses widthPx and heightPx only as the two int flags that
     * render takes after the composer.
     */
    public final int widthPx;
    public final int heightPx;

    public ContentInvoker(Modifier combinableContext,
                          ScrollController navigator,
                          ScrollState scrollState,
                          Padding padding,
                          boolean enabled,
                          Theme theme,
                          boolean expanded,
                          Shape shape,
                          Motion motion,
                          HorizontalArrangement horizontalArrangement,
                          Function1 onChange,
                          int widthPx,
                          int heightPx) {
        this.snapshot = combinableContext;
        this.navigator = navigator;
        this.scrollState = scrollState;
        this.pagingSource = padding;
        this.enabled = enabled;
        this.theme = theme;
        this.expanded = expanded;
        this.shape = shape;
        this.motion = motion;
        this.density = horizontalArrangement;
        this.onChange = onChange;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final Object invoke(Object combinableContext, Object changed) {
        Composer composer = (Composer) combinableContext;
        ((Integer) changed).intValue();
        // Only the first value gets its lowest bit forced on before the update; e.g. a stored 6
        // becomes 7, while heightPx goes in as stored.
        int widthPx = ComposeUtils2.updateChangedFlags(this.widthPx | 1);
        int heightPx = ComposeUtils2.updateChangedFlags(this.heightPx);
        ScreenContent.render(this.snapshot, this.navigator, this.scrollState, this.pagingSource, this.enabled, this.theme, this.expanded, this.shape, this.motion, this.density, this.onChange, composer, widthPx, heightPx);
        return Unit.INSTANCE;
    }
}
