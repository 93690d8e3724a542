/*
 * Each instance holds one call's arguments in untyped slots, and invoke takes the Composer as its
 * first argument, ignores the second, and casts the slots back to the types the chosen dialog
 * method expects, so the slot contents must match the kind they were stored with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of the dark-pattern agreement popup's parts: recomposes the part named by kind with
 * the arguments it was first called with, its changed flags forced (bit 0).
 */
public final class DarkPatternRestart implements Function2 {
    /**
     * Kinds 0 to 6 each pick a specific part, and any other value falls through to the title
     * images.
     */
    public final int kind;
    /**
     * Only kinds 3 and 6 read this, each passing it as the method's leading boolean.
     */
    public final boolean flag;
    public final Object first;
    public final Object second;
    /**
     * Only kind 5 reads this slot, as the row's Modifier.
     */
    public final Object third;
    public final int changed;

    public DarkPatternRestart(int kind, boolean flag, Object first, Object second, Object third, int changed) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 before updateChangedFlags makes the restarted part run its body again
        // instead of skipping it as unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                DarkPatternAgreementDialog.showButtons((DarkPatternPopUp) this.first, (Function1) this.second, composer, flags);
                break;
            case 1:
                DarkPatternAgreementDialog.showAgreementInfo((DarkPatternPopUp.DarkPatternAgreementInfo) this.first, (Function1) this.second, composer, flags);
                break;
            case 2:
                DarkPatternAgreementDialog.showAgreementContent((DarkPatternPopUp.DarkPatternAgreementInfo) this.first, (Modifier) this.second, composer, flags);
                break;
            case 3:
                DarkPatternAgreementDialog.showProfitAmount(this.flag, (DarkPatternPopUp.DarkPatternAgreementInfo) this.first, (Modifier) this.second, composer, flags);
                break;
            case 4:
                // Kind 4 and the default branch use no stored arguments, only the flags and the
                // Composer.
                DarkPatternAgreementDialog.showProfitDivider(flags, composer);
                break;
            case 5:
                // Kind 5 takes its two strings from first and second and its Modifier from third,
                // passed in the method's own argument order.
                DarkPatternAgreementDialog.showInfoRow(flags, composer, (Modifier) this.third, (String) this.first, (String) this.second);
                break;
            case 6:
                DarkPatternAgreementDialog.showPlanRow(this.flag, (DarkPatternPopUp.DarkPatternAgreementInfo) this.first, composer, flags);
                break;
            default:
                DarkPatternAgreementDialog.showTitleImages(flags, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
