/*
 * ApiException subtype built from just a title and a description.
 */
package unnamed;

public final class ErrorDetailException extends ApiException {
    public ErrorDetailException(String title, String description) {
        super(title, description);
    }
}
