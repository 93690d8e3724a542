package unnamed;

import android.os.Handler;

/**
 * Contract for adding and removing listeners on a Handler, with access to a Clock and an event
 * time.
 */
public interface EventSource {

    void addListener(Handler handler, InternalListener internalListener);

    Clock getClock();

    long getEventTimeUs();

    void removeListener(InternalListener internalListener);
}
