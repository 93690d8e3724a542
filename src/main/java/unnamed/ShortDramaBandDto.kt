/*
 * Band response mapped by JsonName keys. Its setters are private, so outside code can only read
 * the fields, each of which is nullable and null until filled. Equality and hashing cover all six
 * fields by value.
 */
package unnamed

class ShortDramaBandDto {

  @JsonName("bandType")
  var bandType: String? = null
    private set

  @JsonName("categories")
  var categories: List<ShortDramaClickComponentResponse>? = null
    private set

  @JsonName("prevApiUrl")
  var prevApiUrl: String? = null
    private set

  @JsonName("nextApiUrl")
  var nextApiUrl: String? = null
    private set

  @JsonName("items")
  var items: List<ShortDramaItemResponse>? = null
    private set

  @JsonName("totalCount")
  var totalCount: Int? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShortDramaBandDto) return false
    if (bandType != other.bandType) return false
    // Lists compare element-wise through List.equals, so item order matters.
    if (categories != other.categories) return false
    if (prevApiUrl != other.prevApiUrl) return false
    if (nextApiUrl != other.nextApiUrl) return false
    if (items != other.items) return false
    if (totalCount != other.totalCount) return false
    return true
  }

  /**
   * Standard 31-multiplier fold with null counting as 0: with only totalCount set to 1, five steps
   * leave 0 and the last step gives 1.
   */
  override fun hashCode(): Int {
    var result = bandType?.hashCode() ?: 0
    result = 31 * result + (categories?.hashCode() ?: 0)
    result = 31 * result + (prevApiUrl?.hashCode() ?: 0)
    result = 31 * result + (nextApiUrl?.hashCode() ?: 0)
    result = 31 * result + (items?.hashCode() ?: 0)
    result = 31 * result + (totalCount?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints under the name ShortDramaEpisodeBandResponse rather than the class name.
   */
  override fun toString(): String =
    "ShortDramaEpisodeBandResponse(bandType=$bandType, categories=$categories, " +
      "prevApiUrl=$prevApiUrl, nextApiUrl=$nextApiUrl, items=$items, totalCount=$totalCount)"
}
