/*
 * Immutable pair of an arbitrary payload object and an int code.
 */
package unnamed;

public final class TaggedValue {

    public final Object payload;

    public final int code;

    public TaggedValue(Object payload, int code) {
        this.code = code;
        this.payload = payload;
    }
}
