/*
 * Pairs a ScrollState2 value with an int index as an Indexable.
 */
package unnamed;

public final class IndexedValue3 implements Indexable {
    public final ScrollState2 value;
    public final int index;

    public IndexedValue3(ScrollState2 obj, int i) {
        this.index = i;
        this.value = obj;
    }
}
