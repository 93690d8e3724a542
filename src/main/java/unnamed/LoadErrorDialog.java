/*
 * Provides a composable that shows an error dialog with a load-error message, a retry button and a
 * close button. The retry button runs an ActionLambda7 wrapping function0, and the close button
 * runs one wrapping function02. function02 is also passed straight to TdsDialog. The body runs
 * inside a restart group, skips when nothing changed, and registers itself to rerun on
 * recomposition.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public abstract class LoadErrorDialog {
    public static final void showLoadErrorDialog(final Function0 function0, final Function0 function02, Composer composer, final int i) {
        // Either callback being null throws NullPointerException before composition starts.
        function0.getClass();
        function02.getClass();
        composer.startRestartGroup(-1508431504);
        // This packs the changed bits: 4 or 2 for function0 and 32 or 16 for function02, combined
        // with the caller's bits. For example, with i = 0 and only function0 changed, the value is
        // 4|16 = 20. Then 20 & 19 = 16, which is not 18, so the body runs. If neither callback
        // changed, the value is 18, and the body may be skipped.
        int i2 = (composer.changed(function0) ? 4 : 2) | i | (composer.changed(function02) ? 32 : 16);
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            TdsDialogData.Title title = new TdsDialogData.Title("", false);
            String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.program_detail_load_error, composer, 0);
            // i3 is set only when function0 was flagged as changed, which forces a new retry
            // lambda. Otherwise the remembered one is reused.
            int i3 = (i2 & 14) == 4 ? 1 : 0;
            Object retryAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            boolean z = false;
            // The lambda is also created on first composition, when the remembered slot still
            // holds the empty marker.
            if (i3 != 0 || retryAction == empty) {
                retryAction = new ActionLambda7(18, function0);
                composer.updateRememberedValue(retryAction);
            }
            TdsDialogData.ButtonAction buttonAction = new TdsDialogData.ButtonAction(new UiText.Res(R.string.player_dialog_button_retry), (Function1) retryAction);
            // Bits 32 inside mask 112 mean function02 changed, which forces a new close lambda,
            // mirroring the retry case.
            if ((i2 & 112) == 32) {
                z = true;
            }
            Object closeAction = composer.rememberedValue();
            if (z || closeAction == empty) {
                closeAction = new ActionLambda7(19, function02);
                composer.updateRememberedValue(closeAction);
            }
            // The function02 bits (i2 & 112) are passed along as TdsDialog's changed flags.
            TdsDialogComponents.TdsDialog(new TdsDialogData(new TdsDialogData.Icon(), title, message, null, null, AnchorPosition.Center, buttonAction, new TdsDialogData.ButtonAction(new UiText.Res(R.string.common_close), (Function1) closeAction), ButtonOrientation.Horizontal), function02, null, composer, i2 & 112, 4);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, the composable is re-invoked with bit 1 set in the
        // caller's flags, passed through updateChangedFlags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, changed) -> {
                showLoadErrorDialog(function0, function02, restartComposer, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
