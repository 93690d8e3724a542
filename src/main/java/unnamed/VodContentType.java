/*
 * Content types whose value string equals the constant's name: VOD and MOVIE.
 */
package unnamed;

public enum VodContentType {
    VOD("VOD"),
    MOVIE("MOVIE");

    public final String value;

    VodContentType(String value) {
        this.value = value;
    }
}
