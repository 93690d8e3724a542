/*
 * Child element whose tag name is textPath, holding its owning parent, a mime type and a start
 * offset length.
 */
package unnamed;

public final class TextPathElement extends TextContainer implements ChildNode {
    public ParentElement owner;
    public String mimeType;
    public CssLength startOffset;

    @Override 
    public final ParentElement getOwner() {
        return owner;
    }

    @Override 
    public final String getTagName() {
        return "textPath";
    }
}
