// Throws the keyset and cipher failures of the crypto code as GeneralSecurityException.
package unnamed

import java.security.GeneralSecurityException

object SecurityErrors {
    @JvmStatic fun raise(message: String): Nothing = throw GeneralSecurityException(message)
    @JvmStatic fun fail(message: String): Nothing = throw GeneralSecurityException(message)
}
