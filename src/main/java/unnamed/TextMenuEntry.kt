package unnamed

/** A menu entry that is a text line (ComposeLambda4 kind 3). */
class TextMenuEntry(@JvmField val label: String)
