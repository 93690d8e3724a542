/*
 * A ResultWrapper subclass that adds a shared NONE instance built from index -1.
 */
package unnamed;

public final class NoIndexMarker extends ResultWrapper {
    public static final NoIndexMarker NONE = new NoIndexMarker(-1);

    public NoIndexMarker(int index) {
        super(index);
    }
}
