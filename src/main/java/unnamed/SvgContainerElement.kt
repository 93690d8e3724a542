package unnamed

/** An SVG element that holds child elements; [style] names its tag. */
abstract class SvgContainerElement {
    abstract fun style(): String
}
