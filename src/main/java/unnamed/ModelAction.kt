package unnamed

/** Action [kind] of a [ContentModel]. */
class ModelAction(@JvmField val model: ContentModel, @JvmField val kind: Int)
