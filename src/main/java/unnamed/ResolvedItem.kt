package unnamed

/** A text to show, named by [source] (a UiText, or a value shown as its string). */
class ResolvedItem(@JvmField val source: Any?)
