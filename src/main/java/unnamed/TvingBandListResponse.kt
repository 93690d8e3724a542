/*
 * Holds a band list and an optional AuthGateResponse, each backing field tagged by g6d under its
 * key name; equality and hash use both fields, and a null authGate counts as 0.
 */
package unnamed

class TvingBandListResponse(
  bands: List<Band>,
  authGate: AuthGateResponse?,
) {

  @field:g6d("bands")
  val bands: List<Band> = bands

  @field:g6d("authGate")
  val authGate: AuthGateResponse? = authGate

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TvingBandListResponse) return false

    if (bands != other.bands) return false
    if (authGate != other.authGate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = bands.hashCode()
    result = 31 * result + (authGate?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Labels the list bandList, not bands.
    return "TvingBandListResponse(bandList=$bands, authGate=$authGate)"
  }
}
