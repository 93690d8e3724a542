package unnamed

/** A content source bound to its options; [bound] tells whether the binding is active. */
class ContentBinding(val source: ContentSource, val options: ContentOptions, val bound: Boolean)
