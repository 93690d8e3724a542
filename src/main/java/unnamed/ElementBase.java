package unnamed;

/** Base of the document's elements (see StopCommand, ViewTypeItem). */
public abstract class ElementBase {
}
