/*
 * Two constants set once at class load: ZERO is 0, and ONE_SECOND comes from kotlin.time.c.e with
 * 1 and TimeUnit2.SECONDS.
 */
package unnamed;

public abstract class TimeConstants {
    public static final int ZERO;
    public static final long ONE_SECOND;

    static {
        ZERO = 0;
        kotlin.time.b.a companion = kotlin.time.b.b;
        ONE_SECOND = kotlin.time.c.e(1, TimeUnit2.SECONDS);
    }

}
