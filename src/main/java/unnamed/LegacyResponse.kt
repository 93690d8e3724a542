/*
 * Wraps a body with its header; success means header status 200.
 */
package unnamed

data class LegacyResponse<T : Any>(
    @field:g6d("body") val body: T?,
    @field:g6d("header") val header: CommonHeader?
) {
    val isSuccessful: Boolean
        get() = header?.status == 200
}
