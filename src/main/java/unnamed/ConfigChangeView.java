/*
 * A view with no drawing of its own that runs the supplied runnable on every configuration change
 * it receives.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
    public final ChangeRunnable onChange;

    public ConfigChangeView(ChangeRunnable changeRunnable, Context context) {
        super(context);
        this.onChange = changeRunnable;
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        // Throws NullPointerException on a null configuration before the runnable runs.
        configuration.getClass();
        this.onChange.run();
    }
}
