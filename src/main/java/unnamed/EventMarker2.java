/*
 * A MarkerType whose instances all equal one another, with a fixed hash code and the text Event,
 * so the shared instance can stand for any of them.
 */
package unnamed;

public final class EventMarker2 extends MarkerType {
    public static final EventMarker2 instance = new EventMarker2(1);

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof EventMarker2;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 2004999765;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Event";
    }

    public EventMarker2(int i) {
        super(i);
    }
}
