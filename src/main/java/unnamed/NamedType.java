package unnamed;

/** An element that names its type. */
public interface NamedType {
    String getTypeName();
}
