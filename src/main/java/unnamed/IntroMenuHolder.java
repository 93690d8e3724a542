/*
 * Holds observable snapshot state that starts at MenuType.HOME; structural equality means writing
 * an equal value does not count as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.ralromex.core.domain.intro.model.provision.MenuType;

public final class IntroMenuHolder {
    public final MutableState homeMenu = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(MenuType.HOME, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
