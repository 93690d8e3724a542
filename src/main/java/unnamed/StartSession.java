/*
 * Singleton AnalyticsContext built with an empty string. Any StartSession equals any other, so
 * hashCode returns one constant and toString returns a fixed name.
 */
package unnamed;

public final class StartSession extends AnalyticsContext {
    public static final StartSession INSTANCE;

    static {
        INSTANCE = new StartSession("");
    }

    public StartSession(final String s) {
        super(s);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof StartSession;
    }

    @Override
    public final int hashCode() {
        return -1569202694;
    }

    @Override
    public final String toString() {
        return "StartSession";
    }
}
