/*
 * Wraps one ContentValue, exposed as source; construction throws if it is null.
 */
package unnamed;

public final class ContentWrapper2 extends EmptyBase {

    public final ContentValue source;

    public ContentWrapper2(ContentValue wrappedType) {
        super();
        wrappedType.getClass();
        this.source = wrappedType;
    }
}
