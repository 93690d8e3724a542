/*
 * Packs many small callbacks on one MutableState into a single Function0 class, chosen by type.
 * Most types write a fixed value (TRUE, FALSE, null or a singleton) and return Unit, so Compose
 * readers of the state see the change. Types 13 to 16 instead read the state and return a derived
 * value, and type 20 toggles it. The state's value type must match what the chosen type writes or
 * casts.
 */
package unnamed;

import com.ralromex.core.ui.dialog.model.TdsDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {

    // Selects the branch run by invoke().
    public final int type;
    public final androidx.compose.runtime.MutableState state;

    public StateUpdateAction(int i, androidx.compose.runtime.MutableState mutableState) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        DiscoveryEffectBeacon discoveryEffectBeacon = DiscoveryEffectBeacon.INSTANCE;
        BroadcasterStatusUpdate broadcasterStatusUpdate = BroadcasterStatusUpdate.INSTANCE;
        boolean z = false;
        androidx.compose.runtime.MutableState mutableState = this.state;
        switch (i) {
            // Types 0, 12, 17 and 18 all write TRUE; types 8 and 11 and the default write FALSE.
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Types 1 and 5 write the same beacon singleton, and 3 and 6 the same broadcaster
                // update.
                mutableState.setValue(discoveryEffectBeacon);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(UserProfileSnapshot.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(broadcasterStatusUpdate);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(DiscoveryList_LiveProgramScreen_VOD.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(discoveryEffectBeacon);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(broadcasterStatusUpdate);
                return Unit.INSTANCE;
            case 7:
                // Types 7, 10 and 19 clear the state to null.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(PlayerFormat.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                // Returns TRUE only for a non-zero Long: null gives FALSE, 0L gives FALSE and 42L
                // gives TRUE; a non-Long value throws ClassCastException.
                if (mutableState.getValue() != null) {
                    Long l = (Long) mutableState.getValue();
                    if (l != null && l.longValue() == 0) {
                        z = true;
                    }
                    return !z;
                }
                return Boolean.FALSE;
            case 14:
                // A missing checkbox state counts as unchecked, so the result then carries false.
                TdsDialogData.CheckBoxState checkBoxState = (TdsDialogData.CheckBoxState) mutableState.getValue();
                if (checkBoxState != null && checkBoxState.getChecked()) {
                    z = true;
                }
                return new TdsDialogResult(z);
            case 15:
                // Returns the current value cast to UiStateValue; null passes through as null.
                return (UiStateValue) mutableState.getValue();
            case 16:
                Boolean bool = (Boolean) mutableState.getValue();
                // Unboxing throws NullPointerException when the state holds null, so type 16 needs
                // a non-null Boolean.
                bool.booleanValue();
                return bool;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 20:
                // Flips a Boolean, TRUE to FALSE and back; a null value throws on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            // Any type below 0 or above 20 writes FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
