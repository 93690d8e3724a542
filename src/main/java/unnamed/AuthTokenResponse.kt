/*
 * Holds a token read from a JSON field and settable only through that field. It compares, hashes
 * and prints by the token alone, and a null token hashes to 0.
 */
package unnamed

class AuthTokenResponse {

    @field:JsonField("token")
    var token: String? = null
        private set

    override fun equals(reference: Any?): Boolean {
        if (this === reference) {
            return true
        } else if (reference !is AuthTokenResponse) {
            return false
        } else if (this.token != reference.token) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return this.token?.hashCode() ?: 0
    }

    override fun toString(): String {
        return concat3("BrazeAuthTokenResponse(token=", this.token, ")")
    }
}
