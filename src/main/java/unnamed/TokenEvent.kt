/*
 * Event holding a token value, printed as Token(token=…).
 */
package unnamed

data class TokenEvent(val token: TokenValue) : Marker6 {
    override fun toString(): String = "Token(token=$token)"
}
