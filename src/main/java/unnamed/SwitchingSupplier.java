/*
 * Zero-argument function whose behaviour is chosen by an index fixed at construction. A few
 * indices build a fresh value on every call: a mutable Color2 state, a ScrollState at offset 0, a
 * random UUID, a mutable false flag, or Unit. All other listed indices throw IllegalStateException
 * with a fixed message.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import com.braze.models.inappmessage.MessageButton;
import com.ralromex.account.my.device.MySettingDeviceActivity;
import com.ralromex.account.my.setting.MySettingActivity;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier implements Function0 {
    /**
     * Any value outside 0 to 28, negatives included, reaches the default branch and returns Unit.
     */
    public final int caseIndex;

    public SwitchingSupplier(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Cases 0, 3 to 7, 13, 14, 18 to 23, 26 and 27 throw a message naming their own
                // index instead of producing a value.
                throw new IllegalStateException("SwitchingSupplier case 0 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            // Cases 1, 10, 11, 12 and 16 report that the named holder or navigator was not
            // provided; the Korean text reads "was not provided".
            case 1:
                throw new IllegalStateException("LocalAuthGateNavigator 가 제공되지 않았습니다.");
            case 2:
                // Structural equality means writing an equal Color2 back into this state does not
                // count as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color2(Color2.Default), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                throw new IllegalStateException("SwitchingSupplier case 3 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 4:
                throw new IllegalStateException("SwitchingSupplier case 4 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 5:
                throw new IllegalStateException("SwitchingSupplier case 5 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 6:
                throw new IllegalStateException("SwitchingSupplier case 6 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 7:
                throw new IllegalStateException("SwitchingSupplier case 7 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 8:
                // Cases 8 and 15 report a missing CompositionLocal, and case 9 reports access to
                // the animated content scope outside a navigation entry.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 9:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 10:
                throw new IllegalStateException("LocalTabReselectHolder 가 제공되지 않았습니다.");
            case 11:
                throw new IllegalStateException("LocalCurrentTopRouteHolder 가 제공되지 않았습니다.");
            case 12:
                throw new IllegalStateException("LocalCurrentMenuStateHolder 가 제공되지 않았습니다.");
            case 13:
                throw new IllegalStateException("SwitchingSupplier case 13 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 14:
                throw new IllegalStateException("SwitchingSupplier case 14 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 15:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 16:
                throw new IllegalStateException("LocalVolumeManager 가 제공되지 않았습니다.");
            case 17:
                // Each call gets a new scroll state starting at offset 0.
                return new ScrollState(0);
            case 18:
                throw new IllegalStateException("SwitchingSupplier case 18 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 19:
                throw new IllegalStateException("SwitchingSupplier case 19 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 20:
                throw new IllegalStateException("SwitchingSupplier case 20 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 21:
                throw new IllegalStateException("SwitchingSupplier case 21 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 22:
                throw new IllegalStateException("SwitchingSupplier case 22 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 23:
                throw new IllegalStateException("SwitchingSupplier case 23 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 24:
                // Each call draws a new random UUID, so separate calls give independent
                // identifiers.
                return UUID.randomUUID();
            case 25:
                // Cases 25 and 28 both return a new mutable Boolean state that starts at false and
                // uses structural equality.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                throw new IllegalStateException("SwitchingSupplier case 26 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 27:
                throw new IllegalStateException("SwitchingSupplier case 27 is a library lambda: see SwitchingSupplierLibraryCopy.java");
            case 28:
                {
                    int defaultResult = MySettingActivity.DEFAULT_RESULT;
                    return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                }
            default:
                {
                    int defaultResult = MySettingDeviceActivity.DEFAULT_VALUE;
                    return Unit.INSTANCE;
                }
        }
    }
}
