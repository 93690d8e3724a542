/*
 * Plain value holder: age flag, optional link, title and message, and a required type.
 */
package unnamed

data class AgeVerification(
    val isOverAge14: Boolean,
    val link: String?,
    val title: String?,
    val message: String?,
    val type: String
)
