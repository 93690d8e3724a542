/*
 * Immutable record of one short-form content event: its codes and category, the program, related
 * media, position and size of its group, and duration, plus four optional tags that may be null.
 */
package unnamed

data class ShortsEventContent(
      val code: String,
      val category: String,
      val categoryCode: String,
      val programName: String,
      val representMediaCode: String,
      val representCtgrCode: String,
      val representChannelCode: String,
      val relatedMediaCodeList: List<String>,
      val contentSequence: Int,
      val duration: Long,
      val groupCode: String,
      val groupCount: Int,
      val groupOrder: Int,
      val abTestGroup: String?,
      val bandModel: String?,
      val sourcePageType: String?,
      val serviceType: String?,
  )
