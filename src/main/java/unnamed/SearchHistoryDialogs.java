/*
 * Builds the search-history dialogs as Jetpack Compose composables on top of one shared
 * confirmation dialog. Deleting all history, deleting one keyword and the no-keyword notice each
 * fill showConfirmDialog with string resources and callbacks. Each function follows the compiled
 * composable pattern: a restart group, a changed bitmask that lets calls with unchanged arguments
 * be skipped, remembered lambdas that are rebuilt only when their captured arguments change, and a
 * restart scope that calls the function again with the same arguments. In every dialog the confirm
 * button runs onConfirm and then onDismiss, so confirming also closes the dialog.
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

public abstract class SearchHistoryDialogs {
    public static final void deleteAllHistory(final Function0 onDismiss, final Function0 onConfirm, Composer composer, final int changed) {
        // Dereferencing each callback fails at once with a NullPointerException if either one is
        // null.
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(-378178626);
        // Bits 16/32 record whether onConfirm changed, while onDismiss's bits come only from
        // changed; the body is skipped only when the masked value is exactly 18 (2 for onDismiss
        // plus 16 for onConfirm) and bit 1 is clear.
        int dirty = (composer.changedInstance(onConfirm) ? 32 : 16) | changed;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // dirty & 0x7e forwards the two callbacks' change bits. defaultMask 48 includes bit
            // 32, so showConfirmDialog replaces the false with true and shows a cancel button.
            showConfirmDialog(onDismiss, onConfirm, ComposeResources.getStringRes(R.string.search_all_delete_history_question, composer),
                    ComposeResources.getStringRes(R.string.common_delete, composer), false, composer, dirty & 0x7e, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((restartComposer, ignored) -> {
                // changed | 1 makes the restarted call run its body instead of skipping it.
                deleteAllHistory(onDismiss, onConfirm, restartComposer, ComposeUtils2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void deleteHistory(final String keyword, final Function0 onDismiss, final Function1 onDelete, Composer composer, final int changed) {
        keyword.getClass();
        onDismiss.getClass();
        onDelete.getClass();
        composer.startRestartGroup(1758092084);
        // keyword takes bits 2/4 and onDelete takes bits 128/256, while onDismiss's slot comes
        // only from changed.
        int dirty = changed | (composer.changed(keyword) ? 4 : 2) | (composer.changedInstance(onDelete) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The lambda captures keyword and onDelete, so a changed value in either one (keyword
            // 4 within 0xe, onDelete 256 within 0x380) replaces the remembered lambda.
            boolean invalid = ((dirty & 0x380) == 256) | ((dirty & 0xe) == 4);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> {
                    onDelete.invoke(keyword);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            // changed 6 fills onDismiss's slot, so showConfirmDialog does not compare onDismiss;
            // the other arguments are still compared there. defaultMask 48 again turns the cancel
            // button on.
            showConfirmDialog(onDismiss, (Function0) remembered, ComposeResources.getStringRes(R.string.search_delete_history_question, composer),
                    ComposeResources.getStringRes(R.string.common_confirm, composer), false, composer, 6, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((restartComposer, ignored) -> {
                deleteHistory(keyword, onDismiss, onDelete, restartComposer, ComposeUtils2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void showConfirmDialog(final Function0 onDismiss, final Function0 onConfirm, final String message,
            final String confirmText, final boolean showCancelArg, Composer composer, final int changed, final int defaultMask) {
        boolean showCancel = showCancelArg;
        composer.startRestartGroup(56004796);
        int dirty;
        // Each argument's slot is computed only when the caller left it as 0; a nonzero slot from
        // the caller is used as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(message) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(confirmText) ? 2048 : 1024;
        }
        int flags = dirty | 0x6000;
        int showCancelDefault = defaultMask & 0x20;
        // Bit 32 of defaultMask means showCancel defaults: its slot is filled with 0x30000 without
        // comparing, and the value is replaced by true below.
        if (showCancelDefault != 0) {
            flags = 0x36000 | dirty;
        } else if ((0x30000 & changed) == 0) {
            flags |= composer.changed(showCancel) ? 131072 : 65536;
        }
        // The body is skipped only when every slot holds its unchanged bit and bit 1 is clear:
        // 2+16+128+1024+8192+65536 = 74898.
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            if (showCancelDefault != 0) {
                showCancel = true;
            }
            TdsDialogData.Title title = new TdsDialogData.Title(message, false);
            String cancelText = ComposeResources.getStringRes(R.string.common_cancel, composer);
            int dismissBits = flags & 0xe;
            // The cancel lambda captures only onDismiss, so only a changed onDismiss (dismissBits
            // 4) rebuilds it.
            boolean cancelInvalid = dismissBits == 4;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cancelInvalid || remembered == empty) {
                remembered = (Function1) checked -> {
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Function1 onCancelClick = (Function1) remembered;
            cancelText.getClass();
            onCancelClick.getClass();
            TdsDialogData.ButtonAction cancelAction = new TdsDialogData.ButtonAction(new UiText.Raw(cancelText), onCancelClick);
            // When showCancel is false the dialog gets no secondary action and shows just the
            // confirm button.
            TdsDialogData.ButtonAction secondaryAction = !showCancel ? null : cancelAction;
            // The confirm lambda captures both callbacks, so a change to onConfirm (bit 32) or to
            // onDismiss rebuilds it.
            boolean confirmInvalid = ((flags & 0x70) == 32) | (dismissBits == 4);
            // Remembered slots are matched by position, so the cancel lambda and then the confirm
            // lambda must be read in this order on every composition.
            Object remembered2 = composer.rememberedValue();
            if (confirmInvalid || remembered2 == empty) {
                remembered2 = (Function1) checked -> {
                    onConfirm.invoke();
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered2);
            }
            Function1 onConfirmClick = (Function1) remembered2;
            confirmText.getClass();
            onConfirmClick.getClass();
            TdsDialogData.ButtonAction confirmAction = new TdsDialogData.ButtonAction(new UiText.Raw(confirmText), onConfirmClick);
            // flags << 3 & 0x70 moves onDismiss's change bits from the first slot into the second,
            // which matches onDismiss's place in TdsDialog's parameters.
            TdsDialogComponents.TdsDialog(new TdsDialogData(title, "", null, confirmAction, secondaryAction, 313), onDismiss, null,
                    composer, flags << 3 & 0x70, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((restartComposer, ignored) -> {
                // Passes the original showCancelArg and defaultMask so that the default is applied
                // again when the function restarts.
                showConfirmDialog(onDismiss, onConfirm, message, confirmText, showCancelArg, restartComposer,
                        ComposeUtils2.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void showNoKeywordDialog(final Function0 onDismiss, final Function0 onConfirm, Composer composer, final int changed) {
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(2123877075);
        // Nothing is compared here, so skipping depends only on the caller's changed bits.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // 196662 is 0x30036, which fills the onDismiss, onConfirm and showCancel slots, so
            // only message and confirmText are compared. defaultMask 16 lacks bit 32, so
            // showCancel stays false and no cancel button appears.
            showConfirmDialog(onDismiss, onConfirm, ComposeResources.getStringRes(R.string.search_no_keyword_message, composer),
                    ComposeResources.getStringRes(R.string.common_confirm, composer), false, composer, 196662, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((restartComposer, ignored) -> {
                showNoKeywordDialog(onDismiss, onConfirm, restartComposer, ComposeUtils2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
