package unnamed;

/** The companion of MessageSortKey. */
public final class MessageSortKeyCompanion {
}
