/*
 * Callback that reduces four ints to a single int; each implementation defines how.
 */
package unnamed;

public interface IntCombiner {
    int combine(int first, int second, int third, int fourth);
}
