/*
 * Wraps one small composable call as a Function2 of composer and change flags, with kind selecting
 * which call. Each constructor either fixes kind (1, 3, 5 or 6) or takes it from the caller, and
 * stores two ints plus a receiver. The receiver is a Modifier except in the LastsWidgetContent
 * constructor. invoke casts the receiver, builds fresh flags with updateChangedFlags and forwards
 * the two ints to the selected composable.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda5 implements Function2 {
    /**
     * Selects the branch in invoke. Kind 5 leaves the switch and reaches the Line call placed
     * after it.
     */
    public final int kind;
    public final int first;
    public final int second;
    public final Object receiver;

    public ComposableLambda5(int first, Modifier scope, int second) {
        this.kind = 1;
        this.first = first;
        this.receiver = scope;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer1, Object changed) {
        Modifier scope;
        int kind = this.kind;
        int second = this.second;
        int first = this.first;
        Object receiver = this.receiver;
        // Each branch casts the composer argument and unboxes the Integer flag, so a null or
        // non-Integer flag throws. The outgoing flags are computed in the branch rather than taken
        // from that argument.
        switch (kind) {
            case 0: {
                scope = (Modifier) receiver;
                Composer composer0 = (Composer) composer1;
                ((Integer) changed).intValue();
                ComposeLayoutKt.Indicator(first, second, ComposeUtils2.updateChangedFlags(1), composer0, scope);
                return Unit.INSTANCE;
            }
            case 1: {
                scope = (Modifier) receiver;
                Composer composer = (Composer) composer1;
                ((Integer) changed).intValue();
                // second serves as the caller's flag bits, and OR-ing in 1 sets the lowest bit;
                // for example, second 6 becomes 7.
                IconComposables.Icon(first, ComposeUtils2.updateChangedFlags(second | 1), composer, scope);
                return Unit.INSTANCE;
            }
            case 2: {
                scope = (Modifier) receiver;
                Composer composer4 = (Composer) composer1;
                ((Integer) changed).intValue();
                ScheduleComposeKt.PageIndicator(first, second, ComposeUtils2.updateChangedFlags(385), composer4, scope);
                return Unit.INSTANCE;
            }
            case 3: {
                scope = (Modifier) receiver;
                Composer composer3 = (Composer) composer1;
                ((Integer) changed).intValue();
                EpisodeListScreens.ShowIcon(first, ComposeUtils2.updateChangedFlags(1), second, composer3, scope);
                return Unit.INSTANCE;
            }
            case 4: {
                scope = (Modifier) receiver;
                Composer composer5 = (Composer) composer1;
                ((Integer) changed).intValue();
                ClipResult.Content(first, second, ComposeUtils2.updateChangedFlags(385), composer5, scope);
                return Unit.INSTANCE;
            }
            case 5: {
                break;
            }
            default: {
                // Kind 6 and any unknown kind land here. They expect receiver to be a
                // LastsWidgetContent, and a Modifier would fail the cast.
                LastsWidgetContent widgetContent = (LastsWidgetContent) receiver;
                Composer composer6 = (Composer) composer1;
                ((Integer) changed).intValue();
                widgetContent.drawProgress(first, second, composer6, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }

        scope = (Modifier) receiver;
        Composer composer2 = (Composer) composer1;
        ((Integer) changed).intValue();
        // Kind 5 arrives here. first serves as the flag bits with bit value 1 forced on, and
        // second is passed as the other argument.
        VaLineViews.Line(ComposeUtils2.updateChangedFlags(first | 1), second, composer2, scope);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 0, 2 and 4 have no dedicated constructor and can only be built here, because kind goes
     * straight into the branch choice.
     */
    public ComposableLambda5(int first, int second, int flags, int kind, Modifier scope) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.receiver = scope;
    }

    public ComposableLambda5(int first, Modifier scope, int flags, int second) {
        this.kind = 3;
        this.first = first;
        this.receiver = scope;
        this.second = second;
    }

    /**
     * lineCount becomes first, which is the first int passed to drawProgress.
     */
    public ComposableLambda5(LastsWidgetContent view, int lineCount, int second, int flags) {
        this.kind = 6;
        this.receiver = view;
        this.first = lineCount;
        this.second = second;
    }

    public ComposableLambda5(Modifier scope, int first, int second) {
        this.kind = 5;
        this.receiver = scope;
        this.first = first;
        this.second = second;
    }
}
