/*
 * A Runnable that carries a target and a long, with kind choosing the deferred action. The actions
 * are: hand the long to a timer's position listener, show it as a formatted date error on a text
 * field, or start a session controller at that time.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final long arg1;
    public final Object target2;

    public DeferredRunnable(Object obj, long j, int i) {
        this.kind = i;
        this.target2 = obj;
        this.arg1 = j;
    }

    @Override
    public final void run() {
        // kind decides how target2 is cast, so a kind paired with the wrong target type fails with
        // ClassCastException.
        int i = this.kind;
        Object obj = this.target2;
        long j = this.arg1;
        switch (i) {
            case 0:
                PositionListener listener = (PositionListener) ((Timer2) obj).listener;
                String str = AudioFormats.LABEL;
                listener.onPosition(j);
                return;
            case 1:
                com.google.android.material.datepicker.g watcher = (com.google.android.material.datepicker.g) obj;
                Object[] args = new Object[1];
                String formatDate = ViewUtils2.formatDate(j);
                TextInputLayout textInputLayout = watcher.a;
                String str2 = watcher.e;
                // Spaces in the formatted date become non-breaking spaces (char 160), so the error
                // message does not wrap inside the date.
                args[0] = formatDate.replace(' ', (char) 160);
                textInputLayout.setError(String.format(str2, args));
                watcher.a();
                return;
            default:
                SessionController controller = (SessionController) obj;
                controller.scheduled = false;
                // scheduled is cleared first in every case, and a controller cancelled while
                // waiting is finished instead of started.
                if (controller.isCancelled()) {
                    controller.finish();
                    return;
                }
                controller.started = true;
                controller.startTimeMs = j;
                // The state is stored before the listener hears of it, and only then is the
                // current source value applied and the change notified.
                SessionState state = SessionState.STARTED;
                controller.state = state;
                controller.stateListener.onStateChanged(state);
                controller.update(controller.source.current());
                controller.notifyChanged();
                return;
        }
    }
}
