/*
 * Adapts six composable content calls to the two-argument Function2 shape, so one class can serve
 * as the content lambda for any of them. The kind field is fixed at construction and picks the
 * branch in invoke. Each branch casts the first argument to a Composer, turns the stored flags
 * into an updated changed mask, and passes the enabled and selected booleans to its target. All
 * fields are final, so an instance behaves the same on every invocation.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {

    public final int kind;

    public final boolean isEnabled;

    public final boolean isSelected;

    public final int changedFlags;

    /**
     * Sets kind to 0 whatever the first argument is, so invoke sends every instance built here to
     * index0; flags becomes changedFlags.
     */
    public ComposableRenderer(int unusedKind, int flags, boolean enabled, boolean selected) {
        this.kind = 0;
        this.isEnabled = enabled;
        this.isSelected = selected;
        this.changedFlags = flags;
    }

    /**
     * The trailing byte argument is not read. Kind is stored as given, so 1 to 4 reach their own
     * branches and anything else reaches index5.
     */
    public ComposableRenderer(boolean enabled, boolean selected, int flags, int kind, byte marker) {
        this.kind = kind;
        this.isEnabled = enabled;
        this.isSelected = selected;
        this.changedFlags = flags;
    }

    private final Object index0(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updatedChanged = ((Integer) p2).intValue();
        // Unlike the other branches, this one passes the constant 7 to updateChangedFlags and
        // hands the stored flags through as a separate last argument.
        int updatedChanged2 = ComposeUtils2.updateChangedFlags(7);
        CandidateValidator.ValidatedContent(this.isEnabled, this.isSelected, composer, updatedChanged2, this.changedFlags);
        return Unit.INSTANCE;
    }

    private final Object index1(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updatedChanged = ((Integer) p2).intValue();
        // Sets bit 0 of the stored flags before updating them; for example, stored 6 becomes 7.
        // Branches index2 to index5 use the same pattern.
        int updatedChanged2 = ComposeUtils2.updateChangedFlags(changedFlags | 1);
        CoroutineLauncher.PrimaryContent(this.isEnabled, this.isSelected, composer, updatedChanged2);
        return Unit.INSTANCE;
    }

    private final Object index2(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updatedChanged = ((Integer) p2).intValue();
        int updatedChanged2 = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        CoroutineLauncher.SecondaryContent(this.isEnabled, this.isSelected, composer, updatedChanged2);
        return Unit.INSTANCE;
    }

    private final Object index3(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updatedChanged = ((Integer) p2).intValue();
        int updatedChanged2 = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        ScrollModifiers.ScrollContent(this.isEnabled, this.isSelected, composer, updatedChanged2);
        return Unit.INSTANCE;
    }

    private final Object index4(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updatedChanged = ((Integer) p2).intValue();
        int updatedChanged2 = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        TalkUiHelper.ActionButton(this.isEnabled, this.isSelected, composer, updatedChanged2);
        return Unit.INSTANCE;
    }

    private final Object index5(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int updatedChanged = ((Integer) p2).intValue();
        int updatedChanged2 = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        TalkUiHelper.SecondaryActionButton(this.isEnabled, this.isSelected, composer, updatedChanged2);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 0 to 4 each reach their own branch; 5 and any other value, including negatives, fall
     * through to index5.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return this.index0(p1, p2);
            case 1:
                return this.index1(p1, p2);
            case 2:
                return this.index2(p1, p2);
            case 3:
                return this.index3(p1, p2);
            case 4:
                return this.index4(p1, p2);
            default:
                return this.index5(p1, p2);
        }
    }
}
