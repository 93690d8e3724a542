package unnamed;

/** A group of items (see NamedItemList). */
public interface ItemGroup {
}
