/*
 * Holds a fixed set of values for one tile and renders it as VodLastPlayItem when invoked as a
 * two-argument composable lambda. Every stored field is passed straight through to
 * ButtonComposables, so the constructor's values define the tile for every recomposition of this
 * instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final int width;
    public final int height;
    public final int index;
    public final Integer tint;
    public final boolean enabled;
    public final Function0 onClick;

    public final Function0 onLongClick;
    public final Modifier style;

    public final boolean selected;
    public final int extra;
    public final VodPlayItem item;
    public ContentRenderer2(String title, String subtitle, String imageUrl, VodPlayItem item, int width, int height, int index, Integer tint, boolean enabled, Function0 onClick, Function0 onLongClick, Modifier style, boolean selected, int flags, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.item = item;
        this.width = width;
        this.height = height;
        this.index = index;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.style = style;
        this.selected = selected;
        this.extra = extra;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are recomputed from interleaveBits(1) on every call rather than
        // taken from the caller.
        int interleaveBits = ComposeUtils2.interleaveBits(1);
        ButtonComposables.VodLastPlayItem(this.title, this.subtitle, this.imageUrl, this.item, this.width, this.height, this.index, this.tint, this.enabled, this.onClick, this.onLongClick, this.style, this.selected, composer, interleaveBits, this.extra);
        return Unit.INSTANCE;
    }
}
