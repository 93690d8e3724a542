/*
 * Composable content for a history item's action sheet: a title, an optional remove item, an
 * interest item and a share item. Each clickable item's handler is a SheetActionHandler built from
 * onAction, the item's own callback and a distinct number, remembered across recompositions until
 * either callback instance changes. The interest item depends on isInterested: null gives a retry
 * or add entry, true a remove entry with a check icon, false an add entry with a plus icon.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.cj.cjhv.gs.tving.R;

public final class HistoryWatchActions implements kotlin.jvm.functions.Function3 {
    public final String title;
    public final Function0 onRemove;
    public final String removeLabel;
    public final Function0 onAction;
    public final Boolean isInterested;
    public final boolean isRetrying;
    public final Function0 onRetry;
    public final Function0 onInterestToggle;
    public final Function0 onShare;

    public HistoryWatchActions(String title, Function0 onRemove, String removeLabel, Function0 onAction, Boolean isInterested, boolean isRetrying, Function0 onRetry, Function0 onInterestToggle, Function0 onShare) {
        this.title = title;
        this.onRemove = onRemove;
        this.removeLabel = removeLabel;
        this.onAction = onAction;
        this.isInterested = isInterested;
        this.isRetrying = isRetrying;
        this.onRetry = onRetry;
        this.onInterestToggle = onInterestToggle;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Recompose only when needed, otherwise skip the group
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            FlowLifecycleUtils.sheetTitle(0, composer, null, this.title);
            Function0 onRemove = this.onRemove;
            Function0 onAction = this.onAction;
            Object emptyMarker = Composer.Companion.getEmpty();
            String removeLabel;
            // Remove appears only when onRemove and removeLabel are both non-null; the else branch
            // still opens and closes an empty group with its own key, so the group structure stays
            // consistent when the condition flips.
            if (onRemove != null && (removeLabel = this.removeLabel) != null) {
                composer.startReplaceGroup(1376046985);
                // The non-short-circuit | runs both changedInstance calls every time, so the
                // composer always records both callbacks in its slots.
                boolean callbacksChanged = composer.changedInstance(onAction) | composer.changedInstance(onRemove);
                Object onClick = composer.rememberedValue();
                // Reuse the stored handler unless a callback changed or nothing is stored yet,
                // which rememberedValue signals with the empty marker.
                if (callbacksChanged || onClick == emptyMarker) {
                    onClick = new SheetActionHandler(onAction, onRemove, 1);
                    composer.updateRememberedValue(onClick);
                }
                FlowLifecycleUtils.sheetItem(removeLabel, null, R.drawable.ic_trash, (Function0) onClick, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1376348739);
                composer.endReplaceGroup();
            }
            Boolean isInterested = this.isInterested;
            // labelRes defaults to the add label; only the true branch below replaces it with the
            // remove label.
            int labelRes = R.string.history_watch_action_interest;
            if (isInterested == null) {
                composer.startReplaceGroup(1376402493);
                // While retrying, the item shows the retry label and refresh icon and calls
                // onRetry; otherwise it shows the add label and plus icon with a null click
                // handler.
                boolean retrying = this.isRetrying;
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(retrying ? R.string.history_watch_action_interest_retry : labelRes, composer, 0);
                int icon = retrying ? R.drawable.ic_refresh : R.drawable.ic_plus;
                Function0 onClick = retrying ? this.onRetry : null;
                FlowLifecycleUtils.sheetItem(label, null, icon, onClick, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1376891580);
                if (isInterested.booleanValue()) {
                    labelRes = R.string.history_watch_action_interest_remove;
                }
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
                int icon = isInterested.booleanValue() ? R.drawable.ic_check : R.drawable.ic_plus;
                Function0 onInterestToggle = this.onInterestToggle;
                boolean callbacksChanged = composer.changedInstance(onAction) | composer.changedInstance(onInterestToggle);
                Object onClick = composer.rememberedValue();
                if (callbacksChanged || onClick == emptyMarker) {
                    onClick = new SheetActionHandler(onAction, onInterestToggle, 2);
                    composer.updateRememberedValue(onClick);
                }
                FlowLifecycleUtils.sheetItem(label, null, icon, (Function0) onClick, composer, 0);
                composer.endReplaceGroup();
            }
            // The share item is always emitted, outside any replace group.
            String shareLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.history_watch_action_share, composer, 0);
            int shareIcon = R.drawable.ic_share;
            Function0 onShare = this.onShare;
            boolean callbacksChanged = composer.changedInstance(onAction) | composer.changedInstance(onShare);
            Object onClick = composer.rememberedValue();
            if (callbacksChanged || onClick == emptyMarker) {
                onClick = new SheetActionHandler(onAction, onShare, 3);
                composer.updateRememberedValue(onClick);
            }
            FlowLifecycleUtils.sheetItem(shareLabel, null, shareIcon, (Function0) onClick, composer, 0);
        } else {
            // Nothing changed, so the composer keeps the previously composed content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
