/*
 * Holds an object with an int index and passes the third constructor argument to ResultWrapper.
 */
package unnamed;

public final class IndexedValue2 extends ResultWrapper {
    public final Object target;
    public final int index;

    public IndexedValue2(Object obj, int i, int i2) {
        super(i2);
        this.target = obj;
        this.index = i;
    }
}
