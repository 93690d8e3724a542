/*
 * Immutable pair of two non-null strings; a null argument throws NullPointerException naming it,
 * with first checked before second.
 */
package unnamed;

public final class StringPair3 {
    public final String first;
    public final String second;

    public StringPair3(String first, String second) {
		if (first == null) {
			throw new NullPointerException("first");
		}
		if (second == null) {
			throw new NullPointerException("second");
		}
		this.first = first;
		this.second = second;
	}
}
