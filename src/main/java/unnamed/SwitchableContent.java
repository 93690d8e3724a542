/*
 * Restartable composable callback that calls one of two renderers again with the arguments it
 * captured. Kind 0, set by the first constructor, calls SurfaceComposables.render with content
 * before iconEnd. Kind 1, set by the second, calls ComposeUtils3.renderAlternate with iconEnd
 * before content. In both cases p1 is the composer and p2 is ignored. The stored flags have bit 1
 * set and go through ChangedFlags.update before being passed on.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {
    public final int kind;
    public final int style;
    /**
     * Passed in the Modifier position of both renderers.
     */
    public final Modifier text;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambda iconEnd;
    public final int flags;
    /**
     * Typed as Function2 so both constructors can store it here; the second constructor only
     * accepts a ComposableLambda.
     */
    public final Function2 content;
    public final float borderWidth;
    public final ComposableLambda iconStart;

    public SwitchableContent(int style, Modifier text, long containerColor, long contentColor, float borderWidth, ComposableLambda iconStart, Function2 content, ComposableLambda iconEnd, int changed) {
        // The two constructors differ only in the order of iconEnd and content and in the kind
        // they set, which is the one thing invoke switches on.
        this.kind = 0;
        this.style = style;
        this.text = text;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.iconStart = iconStart;
        this.content = content;
        this.iconEnd = iconEnd;
        this.flags = changed;
    }

    public SwitchableContent(int style, Modifier text, long containerColor, long contentColor, float borderWidth, ComposableLambda iconStart, ComposableLambda iconEnd, ComposableLambda content, int changed) {
        this.kind = 1;
        this.style = style;
        this.text = text;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.content = content;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ChangedFlags.update(this.flags | 1);
                SurfaceComposables.render(this.style, this.text, this.containerColor, this.contentColor, this.borderWidth, this.iconStart, this.content, this.iconEnd, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // This cast holds because kind 1 is set only by the constructor whose content
                // parameter is a ComposableLambda.
                ComposableLambda content = (ComposableLambda) this.content;
                Composer composer = (Composer) p1;
                int changed = ChangedFlags.update(this.flags | 1);
                ComposeUtils3.renderAlternate(this.style, this.text, this.containerColor, this.contentColor, this.borderWidth, this.iconStart, this.iconEnd, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

}
