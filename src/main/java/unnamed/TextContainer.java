package unnamed;

/**
 * A base for text content elements that adds only ChildNode nodes to children. Any other node is
 * rejected with SvgFormatException, and subclasses cannot change this rule.
 */
public abstract class TextContainer extends ElementContainer {
	@Override
	public final void addChild(TextNode textNode) throws SvgFormatException {
		// A null node fails the instanceof test and is rejected the same way, with "null" in the
		// message.
		if (textNode instanceof ChildNode) {
			children.add(textNode);
		} else {
			throw new SvgFormatException("Text content elements cannot contain " + textNode + " elements.");
		}
	}
}
