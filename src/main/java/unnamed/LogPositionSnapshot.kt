/*
 * An immutable value that pairs a media code with a playback position in milliseconds, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed

class LogPositionSnapshot(mediaCode: String, positionMs: Long) {
  public final val mediaCode: String
  public final val positionMs: Long

  init {
    this.mediaCode = mediaCode
    this.positionMs = positionMs
  }

  public override fun toString(): String = "LogPositionSnapshot(mediaCode=${this.mediaCode}, positionMs=${this.positionMs})"

  /**
   * Multiplies the media code hash by 31 and adds the position hash, so two equal snapshots always
   * hash the same.
   */
  public override fun hashCode(): Int = this.mediaCode.hashCode() * 31 + this.positionMs.hashCode()

  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is LogPositionSnapshot -> false
    else -> {
      when {
        !(this.mediaCode == other.mediaCode) -> false
        else -> this.positionMs == other.positionMs
      }
    }
  }
}
