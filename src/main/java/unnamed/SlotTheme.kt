package unnamed

/** The colours a slot layout draws with (ComposeContentLambda case 5), packed ARGB. */
class SlotTheme(@JvmField val background: Long, @JvmField val content: Long)
