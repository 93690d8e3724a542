/*
 * Player event that carries a profile token, and its toString prints that token.
 */
package unnamed

data class LaunchAdultCertifyAction(
    val profileToken: String
) : PlayerEvent {
    override fun toString(): String = "LaunchAdultCertify(profileToken=$profileToken)"
}
