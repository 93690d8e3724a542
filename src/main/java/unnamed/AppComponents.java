package unnamed;

import android.content.Context;

public final class AppComponents {
    public final Context context;
    public final PlayerSettings playerSettings;
    public final PreferenceStore preferenceStore;
    public final kotlin.Lazy legacyPreferences;

    @javax.inject.Inject
    public AppComponents(Context context, PlayerSettings settings, PreferenceStore preferenceStore) {
        this.context = context;
        this.playerSettings = settings;
        this.preferenceStore = preferenceStore;
        // The lazy value is built on first access, not here, so construction stays cheap; 23
        // selects which variant the callback runs.
        this.legacyPreferences = LazyFactory.lazy(new BackPressedCallback(this, 23));
    }

    /** Copies the legacy player settings into PlayerSettings once; the application calls it at start and waits for it. */
    public final void migrate() throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), new SuspendBlock2(this, null, 22));
    }
}
