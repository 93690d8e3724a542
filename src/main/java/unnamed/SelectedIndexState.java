package unnamed;

/**
 * Holds the index of the selected item (read by {@link ImageResourceFunction} to pick an image).
 */
public interface SelectedIndexState {
    int currentIndex();
}
