/*
 * ApiException built from a field name and a rule string.
 */
package unnamed;

public final class StringPairException extends ApiException {

    public StringPairException(String field, String rule) {
        super(field, rule);
    }
}
