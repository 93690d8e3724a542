package unnamed;

/** Where a tag bucket's tags come from. */
public interface TagSource {
}
