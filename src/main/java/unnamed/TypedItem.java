package unnamed;

/**
 * An item that has a content type.
 */
public interface TypedItem extends CallableDescriptor {

    /**
     * Retrieves the type of this object.
     *
     * @return the type of this object
     */
    ContentType getType();
}
