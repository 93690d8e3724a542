/*
 * Passes its object and int argument straight to the AnalyticsEvent base and adds no behavior.
 */
package unnamed;

public final class PlayerSurfaceHolder extends AnalyticsEvent {

    public PlayerSurfaceHolder(Object obj, int skipRewindOnFocusLoss) {
        super(obj, skipRewindOnFocusLoss);
    }
}
