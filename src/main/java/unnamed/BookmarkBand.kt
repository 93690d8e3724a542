/*
 * Data holder pairing a band's type and name with its item list.
 */
package unnamed

data class BookmarkBand(
  @JvmField val bandType: String,
  @JvmField val bandName: String,
  @JvmField val items: ArrayList<*>
)
