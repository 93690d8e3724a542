/*
 * A successful update check carrying the update URL; toString prints it under the name Success.
 */
package unnamed

data class UpdateSuccess(val updateUrl: String) : UpdateCheckResult {
    override fun toString(): String = "Success(updateUrl=$updateUrl)"
}
