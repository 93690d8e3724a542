package unnamed;

/** Sort order of a list query. */
public enum SortDirection {
    ASC,
    DESC
}
