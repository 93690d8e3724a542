/*
 * Keeps a tooltip's visibility as a snapshot MutableState, initially null and structurally
 * compared, after calling PurchaseHistoryScreens.createDefaultConfig.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
public final class TooltipState {
    public final MutableState isVisible;

    public TooltipState() {
        PurchaseHistoryScreens.createDefaultConfig();
        isVisible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
