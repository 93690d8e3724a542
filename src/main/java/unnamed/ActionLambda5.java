/*
 * Bundles many tiny no-argument actions over one Compose MutableState, and kind picks which one
 * invoke runs. Some kinds read the state: a required UiStateValue, a List, a Boolean, or the
 * result of a stored Function0. Others write it (true, false, null, or the negation of the current
 * Boolean) and return Unit. The kind is fixed at construction, so each instance always performs
 * the same action.
 */
package unnamed;

import com.ralromex.account.my.setting.MySettingActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda5 implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0..28 fall through to the default branch, which
     * writes false.
     */
    public final int kind;
    /**
     * The single state every branch reads or writes. Its held type must match the kind, because
     * each branch casts getValue without checking; for example, kind 20 needs a non-null Boolean.
     */
    public final androidx.compose.runtime.MutableState state;

    public ActionLambda5(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        androidx.compose.runtime.MutableState object = this.state;
        switch (i) {
            // Kinds 0, 1 and 28 treat the state as a required UiStateValue. A null value is
            // reported through ArgumentChecks.failState, and null is returned if that call comes
            // back.
            case 0: {
                UiStateValue value = (UiStateValue) object.getValue();
                if (value == null) {
                    ArgumentChecks.failState("Required value was null.");
                    return null;
                } else {
                    return value;
                }
            }
            case 1: {
                UiStateValue value = (UiStateValue) object.getValue();
                if (value == null) {
                    ArgumentChecks.failState("Required value was null.");
                    return null;
                } else {
                    return value;
                }
            }
            // Only this branch checks the state object itself for null, returning null instead of
            // reading it.
            case 2:
                return object != null ? (List) object.getValue() : null;
            case 3:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5: {
                Boolean value = (Boolean) object.getValue();
                value.booleanValue();
                return value;
            }
            case 6:
                object.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                object.setValue(null);
                return Unit.INSTANCE;
            case 12:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15: {
                throw new IllegalStateException("ActionLambda5 case 15 (Compose foundation lazy list interval content of the latest content lambda) is a library lambda: see ActionLambda5LibraryCopy.java");
            }
            // The state holds a factory. Each call runs it afresh and casts the product to a
            // LazyLayoutItemProvider, so the result reflects whichever factory is stored at call
            // time.
            case 16:
                return (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) ((Function0) object.getValue()).invoke();
            case 17:
                throw new IllegalStateException("ActionLambda5 case 17 (Compose foundation lazy grid interval content of the latest content lambda) is a library lambda: see ActionLambda5LibraryCopy.java");
            case 18:
                object.setValue(null);
                return Unit.INSTANCE;
            case 19:
                object.setValue(null);
                return Unit.INSTANCE;
            // Toggles the Boolean, so true becomes false and false becomes true. A null value
            // fails on unboxing with a NullPointerException.
            case 20:
                object.setValue(!(Boolean) object.getValue());
                return Unit.INSTANCE;
            case 21:
                object.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                object.setValue(null);
                return Unit.INSTANCE;
            case 24:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Like kind 16, this runs the stored Function0, but here it unboxes the Boolean the
            // function returns.
            case 25:
                return ((Boolean) ((Function0) object.getValue()).invoke()).booleanValue();
            case 26: {
                int n = MySettingActivity.DEFAULT_RESULT;
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 27:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28: {
                UiStateValue value = (UiStateValue) object.getValue();
                if (value == null) {
                    ArgumentChecks.failState("Required value was null.");
                    return null;
                } else {
                    return value;
                }
            }
            // Taken for negative kinds and for kinds of 29 or more; the effect is the same as
            // kinds 3, 4 and 7.
            default:
                object.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
