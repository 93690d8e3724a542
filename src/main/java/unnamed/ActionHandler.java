package unnamed;

/**
 * Back callback that only acts on a completed press; start, progress and cancel do nothing.
 */
public final class ActionHandler extends BaseCallback {
    public final ActionHolder actionHolder;

    public ActionHandler(ActionHolder actionHolder, BackHandlerKey backHandlerKeyForRun$lib_animation_release) {
        // Registered as initially disabled.
        super(backHandlerKeyForRun$lib_animation_release, false, 0);
        this.actionHolder = actionHolder;
    }

    @Override // unnamed.BaseCallback
    public final void handleCancelled() {
    }

    @Override // unnamed.BaseCallback
    public final void handlePressed() {
        this.actionHolder.action.invoke();
    }

    @Override // unnamed.BaseCallback
    public final void handleStarted(Invocation origin) {
    }

    @Override // unnamed.BaseCallback
    public final void handleProgressed(Invocation context) {
        context.getClass();
    }
}
