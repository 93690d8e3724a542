/*
 * Models a response holding four episode lists: previous, next, previous-season and next-season.
 * Each list holds Episode entries made of a code and an integer. Equality and hashing are
 * value-based at every level: the outer object compares its Result, Result compares the four lists
 * in order, and Episode compares code, then sequence. A list that is not supplied defaults to
 * empty, and Episode fields default to an empty code and zero.
 */
package unnamed

internal class LinkedEpisodesResponse(
  @g6d("result")
  val result: Result,
) {

  override fun toString(): String {
    return "LinkedEpisodesResponse(result=$result)"
  }

  override fun hashCode(): Int {
    return result.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LinkedEpisodesResponse) return false

    if (result != other.result) return false

    return true
  }

  internal class Result(
    @g6d("prev")
    val prev: List<Episode> = emptyList(),
    @g6d("next")
    val next: List<Episode> = emptyList(),
    @g6d("prev_season_episodes")
    val prevSeasonEpisodes: List<Episode> = emptyList(),
    @g6d("next_season_episodes")
    val nextSeasonEpisodes: List<Episode> = emptyList(),
  ) {
    override fun toString(): String {
      return "Result(prev=$prev, next=$next, prevSeasonEpisode=$prevSeasonEpisodes, nextSeasonEpisode=$nextSeasonEpisodes)"
    }

    override fun hashCode(): Int {
      // Standard 31-multiplier hash that folds the four lists in declaration order, so moving the
      // same episodes into a different list usually changes the hash.
      var result = prev?.hashCode() ?: 0
      result = 31 * result + (next?.hashCode() ?: 0)
      result = 31 * result + (prevSeasonEpisodes?.hashCode() ?: 0)
      result = 31 * result + (nextSeasonEpisodes?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result) return false

      if (prev != other.prev) return false
      if (next != other.next) return false
      if (prevSeasonEpisodes != other.prevSeasonEpisodes) return false
      if (nextSeasonEpisodes != other.nextSeasonEpisodes) return false

      return true
    }
  }

  /**
   * The sequence property is bound to the "frequency" key, not to a key named after the property.
   */
  internal class Episode(
    @g6d("code")
    val code: String = "",
    @g6d("frequency")
    val sequence: Int = 0,
  ) {
    override fun toString(): String {
      return "Episode(code=$code, sequence=$sequence)"
    }

    override fun hashCode(): Int {
      // Example: code "A" (hash 65) with sequence 2 gives 31 * 65 + 2 = 2017.
      var result = code.hashCode()
      result = 31 * result + sequence.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Episode) return false

      if (code != other.code) return false
      if (sequence != other.sequence) return false

      return true
    }
  }
}
