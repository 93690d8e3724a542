/*
 * Category provider named Rolling that exposes the given banner data.
 */
package unnamed

data class Rolling(override val data : BannerData) : CategoryProvider
