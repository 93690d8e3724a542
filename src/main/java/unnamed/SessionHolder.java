/*
 * Ties a session that can be cleaned up to an effect's lifetime: initialize creates it from the
 * factory, and dispose cleans it up.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SessionHolder implements EffectObserver {
    public CleanupTask session;
    public final Function1 factory;

    public SessionHolder(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void dispose() {
        CleanupTask session = this.session;
        if (session != null) {
            session.cleanup();
        }
        // Cleared, so a second dispose, or one without initialize, does nothing.
        this.session = null;
    }

    @Override
    public final void initialize() {
        this.session = (CleanupTask) this.factory.invoke(ComposeEffects.SCOPE);
    }
}
