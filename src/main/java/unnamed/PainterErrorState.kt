/*
 * An image result printed as Error, pairing an optional painter with result data.
 */
package unnamed

data class PainterErrorState(
  override val painter: ImagePainter?,
  val result: ImageResultData,
) : ImageResult() {

  override fun toString(): String = "Error(painter=$painter, result=$result)"
}
