/*
 * Creates four ThreadLocal objects when the class loads, in a local array. MAX_POOLS is always
 * zero.
 */
package unnamed;

public abstract class ThreadLocalPool {
    public static final int MAX_POOLS;

    static {
        MAX_POOLS = 0;
        ThreadLocal[] locals = new ThreadLocal[4];

        for (int i = 0; i < 4; ++i) {
            locals[i] = new ThreadLocal();
        }
    }
}
