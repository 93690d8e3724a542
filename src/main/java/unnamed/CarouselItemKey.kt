package unnamed

/** The row key of an item: its position. */
class CarouselItemKey : (Any?, Any?) -> Any? {
    override fun invoke(index: Any?, item: Any?): Any? = index
}
