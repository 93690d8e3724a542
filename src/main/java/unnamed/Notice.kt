/*
 * Wraps BannerData as the data that this CategoryProvider exposes.
 */
package unnamed

public data class Notice constructor(
   override val data: BannerData
) : CategoryProvider {
}
