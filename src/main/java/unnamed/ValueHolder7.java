/*
 * One WebUrlBuilder, held in a final field set at construction.
 */
package unnamed;

public final class ValueHolder7  {
    public final WebUrlBuilder value;

    public ValueHolder7(WebUrlBuilder value) {
        this.value = value;
    }
}
