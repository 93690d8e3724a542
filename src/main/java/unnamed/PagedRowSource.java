package unnamed;

/**
 * A paged item list read by position (ComposeSlotContent case 0 reads its rows this way, the
 * lazy-paging-items shape): the item at index, or null while that page is not loaded.
 */
public interface PagedRowSource {
    Object itemAt(int index);
}
