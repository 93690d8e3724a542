package unnamed

/**
 * 태그 맵
 *
 * @property tags 태그
 */
data class Tags(
  val tags: Map<String, String>,
) {

  companion object {
    @JvmField
    val EMPTY = Tags(mapOf())
  }
}
