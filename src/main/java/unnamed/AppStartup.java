/*
 * On class initialization, passes a new StartupTask built with kind 2 to EffectsKt.mutableListOf.
 */
package unnamed;

public final class AppStartup {
    static {
        EffectsKt.mutableListOf(new StartupTask(2));
    }
}
