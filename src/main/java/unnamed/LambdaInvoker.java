/*
 * Captures every argument of a call that takes annotated text, a style, overflow and line limits,
 * so the call can be replayed later. invoke repeats the call to CoroutineLauncher.launch with the
 * same values and the composer scope it receives. Before the replay, the stored changed mask has
 * its lowest bit forced on, and both masks go through ComposeUtils2.updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaInvoker implements Function2 {
    public final Modifier context;
    public final AnnotatedText text;
    public final Function1 onTextLayout;
    public final boolean enabled;
    public final Map inlineContent;
    public final TextStyle2 style;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final FontSpec fontSpec;
    public final Function1 onResult;
    /**
     * Bit mask the caller supplied for changed arguments; invoke ORs 1 into it before use.
     */
    public final int changed;
    /**
     * Second bit mask; it goes through the same flag update but without the extra bit.
     */
    public final int defaults;

    public LambdaInvoker(Modifier context, AnnotatedText text, Function1 onTextLayout, boolean enabled,
            Map inlineContent, TextStyle2 style, int overflow, boolean softWrap, int maxLines, int minLines,
            FontSpec fontSpec, Function1 onResult, int changed, int defaults) {
        this.context = context;
        this.text = text;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.inlineContent = inlineContent;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontSpec = fontSpec;
        this.onResult = onResult;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerScope and the second a non-null Integer; otherwise
        // the cast or the unboxing throws.
        ComposerScope it = (ComposerScope) obj;
        ((Integer) obj2).intValue();
        int changedFlags = ComposeUtils2.updateChangedFlags(this.changed | 1);
        int defaultFlags = ComposeUtils2.updateChangedFlags(this.defaults);
        CoroutineLauncher.launch(context, text, this.onTextLayout, enabled, this.inlineContent, style, overflow, softWrap, this.maxLines, minLines, fontSpec, onResult, it, changedFlags, defaultFlags);
        // Returns Unit whatever the replayed call does.
        return Unit.INSTANCE;
    }
}
