package unnamed

/** A text label drawn with its own style: at most maxLines lines; width in dp, NaN leaves it unspecified. */
abstract class StyledLabel(val content: String, val maxLines: Int, val style: TextStyle, val width: Float)
