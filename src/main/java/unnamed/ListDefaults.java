package unnamed;

/**
 * Defaults of the paged lists.
 */
public final class ListDefaults {
    /** Items asked for per page. */
    public static final int pageSize = 20;

    private ListDefaults() {
    }
}
