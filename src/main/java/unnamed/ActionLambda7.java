/*
 * Runs a stored zero-argument callback in one of many ways, chosen by a case index fixed at
 * construction. Some branches check that the argument is non-null and of the expected type, then
 * run the callback and return Unit. Others use the callback's result as an alpha value or a
 * progress fraction, or return it directly. A few do not run it at all: they build a click or
 * pointer-input modifier that holds it. Neither field changes after construction, so a given
 * instance always takes the same branch.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.sqlite.SQLiteConnection;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralromex.web.legacy.ScaleupWebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda7 implements Function1 {
    /**
     * Selects the switch branch in invoke; any value other than 0 to 28 takes the default branch,
     * which requires a Boolean argument.
     */
    public final int caseIndex;
    /**
     * The callback that each branch runs, either directly or through a listener, action or handler
     * it builds.
     */
    public final Function0 callback;

    public ActionLambda7(int caseIndex, Function0 function) {
        this.caseIndex = caseIndex;
        this.callback = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // The getClass call throws NullPointerException on a null argument, and the cast
            // throws ClassCastException on a wrong type, both before the callback runs; the same
            // pattern guards the other TdsDialogResult branches.
            case 0:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                ((Modifier) obj).getClass();
                // Returns a new modifier instead of Unit; the callback is not run here but is
                // handed to a ClickAction given to clickable.
                return ClickModifiers.clickable((Modifier) obj, false, null, null, new ClickAction(11, this.callback), 15);
            case 2:
                ((androidx.compose.ui.graphics.GraphicsLayerScope) obj).getClass();
                ((androidx.compose.ui.graphics.GraphicsLayerScope) obj).setAlpha(((Number) this.callback.invoke()).floatValue());
                return Unit.INSTANCE;
            case 3:
                ((AppCompatImageView) obj).getClass();
                ((AppCompatImageView) obj).setOnClickListener(v -> this.callback.invoke());
                return Unit.INSTANCE;
            // Cases 4, 5 and 10 never touch the argument, so they accept null or any type.
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                ((androidx.compose.ui.graphics.GraphicsLayerScope) obj).getClass();
                ((androidx.compose.ui.graphics.GraphicsLayerScope) obj).setAlpha(((Number) this.callback.invoke()).floatValue());
                return Unit.INSTANCE;
            case 7:
                ((androidx.compose.ui.graphics.GraphicsLayerScope) obj).getClass();
                ((androidx.compose.ui.graphics.GraphicsLayerScope) obj).setAlpha(((Number) this.callback.invoke()).floatValue());
                return Unit.INSTANCE;
            case 8:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                ((TdsDialogResult) obj).getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                ((TdsDialogResult) obj).getClass();
                Function0 callback = this.callback;
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                // The callback result is read as a progress fraction: NaN is mapped to 0, so NaN
                // reports 0 in the range 0 to 1, while 0.4 reports 0.4; a non-NaN result that is
                // not a Float fails at the cast.
                androidx.compose.ui.semantics.SemanticsPropertyReceiver actionHost = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                Object invoke = this.callback.invoke();
                Float value = (Float) (Float.isNaN(((Number) invoke).floatValue()) ? null : invoke);
                float fraction = 0.0f;
                if (value != null) {
                    fraction = value.floatValue();
                }
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setProgressBarRangeInfo(actionHost, new androidx.compose.ui.semantics.ProgressBarRangeInfo(fraction, kotlin.ranges.RangesKt.rangeTo(0.0f, 1.0f), 0));
                return Unit.INSTANCE;
            case 21:
                ((SQLiteConnection) obj).getClass();
                return this.callback.invoke();
            case 22:
                TdsDialogResult tdsDialogResult = (TdsDialogResult) obj;
                FrameLayout.LayoutParams layoutParams = ScaleupWebActivity.FRAME_LAYOUT_PARAMS;
                tdsDialogResult.getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                TdsDialogResult tdsDialogResult2 = (TdsDialogResult) obj;
                FrameLayout.LayoutParams layoutParams2 = ScaleupWebActivity.FRAME_LAYOUT_PARAMS;
                tdsDialogResult2.getClass();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                Modifier combinableContext = (Modifier) obj;
                combinableContext.getClass();
                // Returns a modifier with a pointer-input block built around the callback; the key
                // Unit.INSTANCE never changes, so key changes never restart that block.
                return androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(combinableContext, Unit.INSTANCE, new PointerInputBlockHandler(2, this.callback));
            case 25:
                // Only the cast checks the argument, so null passes and the callback still runs; a
                // non-null value of another type throws ClassCastException.
                OffsetValue offsetValue = (OffsetValue) obj;
                this.callback.invoke();
                return Unit.INSTANCE;
            case 26:
                // Accepts any non-null argument and returns the callback's result.
                obj.getClass();
                return this.callback.invoke();
            case 27:
                ((Modifier) obj).getClass();
                return ClickModifiers.clickable((Modifier) obj, false, null, null, new ActionWrapper(19, this.callback), 15);
            case 28:
                // Ignores the argument and returns the callback's number as a Float, so an Integer
                // 1 becomes 1.0f.
                return Float.valueOf(((Number) this.callback.invoke()).floatValue());
            default:
                ((Boolean) obj).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
