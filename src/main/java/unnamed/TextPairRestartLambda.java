/*
 * A restart callback that keeps two strings, a modifier, change flags and a kind selecting one of
 * four composables. When invoked with a composer, it ORs bit 0 into the saved flags, passes them
 * through ComposeUtils2.updateChangedFlags, and calls the chosen composable with flags, composer,
 * modifier, content and title in that order.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for four two-string composables, chosen by kind; kind 3 and above fall to
 * infoRow.
 */
public final class TextPairRestartLambda implements Function2 {
    public final int kind;
    public final String content;
    public final String title;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor takes kind last, after content, title, modifier and changed, unlike the
     * field order.
     */
    public TextPairRestartLambda(String content, String title, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        String title = this.title;
        String content = this.content;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Example: kind 1 with changed 4 calls screenHeader with updateChangedFlags(5).
        switch (kind) {
            case 0:
                // The low bit is set in the saved change flags before the composable is invoked
                // again.
                ChatHelper.textBlock(ComposeUtils2.updateChangedFlags(changed | 1), composer, modifier, content, title);
                return Unit.INSTANCE;
            case 1:
                ComposeScreen.screenHeader(ComposeUtils2.updateChangedFlags(changed | 1), composer, modifier, content, title);
                return Unit.INSTANCE;
            case 2:
                SpacerComposables.spacerText(ComposeUtils2.updateChangedFlags(changed | 1), composer, modifier, content, title);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, negatives included, lands here.
            default:
                ComponentLocator.infoRow(ComposeUtils2.updateChangedFlags(changed | 1), composer, modifier, content, title);
                return Unit.INSTANCE;
        }
    }
}
