package unnamed;

public interface BeginMarker {
    /**
     * Evaluated on interface initialization to pull InitMarker in first.
     */
    boolean begin = begin();

    static boolean begin() {
        // Reading the instance makes sure the marker class is initialized.
        InitMarker instance = InitMarker.INSTANCE;
        return true;
    }
}
