/*
 * Mutable holder pairing render content with item options and a numeric source type, printed in a
 * short debugging form.
 */
package unnamed;

/**
 * The source wrapper.
 *
 * sourceType:
 * <ul>
 *     <li> 1 = Document</li>
 *     <li> 2 = RenderOptions</li>
 * </ul>
 */
public final class RenderSource {
    public RenderContent content;
    public ItemStyle options;
    public int sourceType;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(this.content));
        builder.append(" {...}");
        builder.append(" (src=");
        // Any sourceType other than 1 or 2, including the default 0, prints as null.
        builder.append(this.sourceType != 1 ? (this.sourceType != 2 ? "null" : "RenderOptions") : "Document");
        builder.append(")");
        return builder.toString();
    }
}
