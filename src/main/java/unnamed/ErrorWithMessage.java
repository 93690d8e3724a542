/*
 * ApiException subtype that passes its two strings unchanged to the superclass constructor.
 */
package unnamed;

public final class ErrorWithMessage extends ApiException {
    public ErrorWithMessage(String str, String str2) {
        super(str, str2);
    }
}
