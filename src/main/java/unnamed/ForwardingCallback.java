/*
 * Forwards completion events to a delegate in one of two ways chosen by mode. Mode 0 wraps the
 * value and error in a DispatchData with kind 3 and hands it to DispatchHelper. Any other mode
 * calls the delegate's onEvent directly, so the delegate must be a CallbackTarget.
 */
package unnamed;

public final class ForwardingCallback implements CompletionCallback {

    public final int mode;
    public final CompletionCallback delegate;

    public ForwardingCallback(CompletionCallback completionCallback, int mode) {

        this.mode = mode;
        this.delegate = completionCallback;
    }

    @Override
    public final void onEvent(CompletionValue value, SessionError e) {
        switch (mode) {
            case 0:
                DispatchHelper.dispatch((Dispatcher) delegate, new DispatchData(3, value, e));
                return;

            default:
                ((CallbackTarget) delegate).onEvent(value, e);
                return;
        }


    }
}
