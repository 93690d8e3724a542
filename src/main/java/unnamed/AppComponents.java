package unnamed;

import android.content.Context;

public final class AppComponents {
    public final Context context;
    public final PlayerSettings settings;
    public final PreferenceStore2 preferenceStore;
    public final Lazy lazy;

    public AppComponents(Context context, PlayerSettings settings, PreferenceStore2 preferenceStore) {
        this.context = context;
        this.settings = settings;
        this.preferenceStore = preferenceStore;
        // The lazy value is built on first access, not here, so construction stays cheap; 23
        // selects which variant the callback runs.
        this.lazy = LazyFactory.lazy(new BackPressedCallback(this, 23));
    }

}
