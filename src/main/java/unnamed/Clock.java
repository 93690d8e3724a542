/*
 * Holds shared zero constants, including a size packed from zeros.
 */
package unnamed;

public abstract class Clock {

    public static final int ZERO_INT = 0;
    public static final long ZERO_SIZE = BoundsPacker.pack(0, 0, ZERO_INT, ZERO_INT);

}
