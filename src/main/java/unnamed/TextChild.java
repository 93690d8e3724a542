/*
 * Text child node: asElement always returns null, and toString wraps the text in quotes, as in
 * TextChild: 'hi'.
 */
package unnamed;

public final class TextChild extends TextNode implements ChildNode {
    public String text;

    @Override
    public final ElementNode asElement() {
        return null;
    }

    @Override
    public final String toString() {
        return "TextChild: '" + this.text + "'";
    }
}
