/*
 * Composable lambda that captures a label, subtitle, leading and trailing icons, checked state,
 * enabled flag, click and long-click callbacks and content, and renders them inside a ScaledPanel.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {
    public final boolean enabled;
    public final String label;
    public final String subtitle;
    public final Function0 content;
    public final Boolean checked;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ComposeContent(String label, Function0 leadingIcon, String subtitle, Function0 trailingIcon, Boolean checked, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 content) {
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.subtitle = subtitle;
        this.trailingIcon = trailingIcon;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int intValue = (Integer) param2;
        // Unless the low two bits of the change flags equal 2, the body runs; with 2, the composer
        // decides whether it may skip.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // All nine captured values go to HistoryWatchActions, wrapped in a lambda remembered
            // under a fixed key so recomposition reuses it; the remaining ScaledPanel arguments
            // are left null or zero.
            FlowLifecycleUtils.ScaledPanel(null, 0.0f, 0.0f, null, 0L, ComposeUiUtils.rememberCachedComposableLambda(2038753599, new HistoryWatchActions(this.label, this.leadingIcon, this.subtitle, this.trailingIcon, this.checked, this.enabled, this.onClick, this.onLongClick, this.content), composer), composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
