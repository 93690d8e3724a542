/*
 * Captures the arguments of a composable call so it can be re-run as a Function2 of composer and
 * flags. kind 0 treats owner as a ComposableLambda and passes it the other stored values
 * unchanged. Any other kind casts the stored values to list, modifier, alignment and callback
 * types and calls ComposeHelpers.NavDisplayHost. Both paths return Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final Object owner;
    public final Object stateHolder;
    public final Object modifier;
    public final Object items;
    public final Object keys;
    public final Object onClick;
    public final Object onLongClick;
    public final Object content;
    public final Object placeholder;
    /**
     * The change flags captured at creation; each invoke derives the flags it passes on from this
     * value, not from the flags argument.
     */
    public final int changed;
    public final int kind;

    public ComposeLambdaWrapper(
            Object owner, Object stateHolder,
            Object modifier, Object items,
            Object keys, Object onClick,
            Object onLongClick, Object content,
            Object placeholder, int changed, int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.stateHolder = stateHolder;
        this.modifier = modifier;
        this.items = items;
        this.keys = keys;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.placeholder = placeholder;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) (flagsArg)).intValue();
                // Here the low bit is set on the result of updateChangedFlags, so the lambda
                // always receives it set.
                int flags = ComposeUtils2.updateChangedFlags(changed) | 1;
                ((ComposableLambda) this.owner).invoke(
                        this.stateHolder, this.modifier, this.items, this.keys, this.onClick, this.onLongClick,
                        this.content, this.placeholder, composer, flags
                );
                return Unit.INSTANCE;

            default:
                // The fields are reused by position with different types. A wrapper of this kind
                // must be built with values matching these casts, or invoke throws
                // ClassCastException.
                ArrayList entries = (ArrayList) owner;
                Modifier context = (Modifier) stateHolder;
                Alignment2 alignment = (Alignment2) modifier;
                List itemList = (List) items;
                List keyList = (List) keys;
                Function1 clickHandler = (Function1) onClick;
                Function1 longClickHandler = (Function1) onLongClick;
                Function2 contentLambda = (Function2) content;
                Function0 placeholderLambda = (Function0) placeholder;
                ((Number) (flagsArg)).intValue();
                // In this branch the low bit is set on changed before updateChangedFlags converts
                // it.
                ComposeHelpers.NavDisplayHost(entries, context, alignment, itemList, keyList, clickHandler, longClickHandler, contentLambda, placeholderLambda, (Composer) composerArg, ComposeUtils2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
