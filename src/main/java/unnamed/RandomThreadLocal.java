/*
 * Gives each thread its own fresh Random as the initial value; the int constructor behaves like
 * the no-argument one.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
    public RandomThreadLocal() {
    }

    @Override
    public final Object initialValue() {
        return new Random();
    }

    public RandomThreadLocal(int i) {
    }
}
