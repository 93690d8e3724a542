package unnamed

/**
 * Names of the ad player's receive-failure codes, as [PlayerConfig2.onReceiveFailed] logs them
 * and keeps them in its tracking status. Code 6 is the IMA response timeout of the ad proxy;
 * a code without a name is given by its number.
 */
object FailureCodes {
    const val IMA_NOT_RESPONSE = 6

    @JvmStatic
    fun nameOf(code: Int): String = when (code) {
        IMA_NOT_RESPONSE -> "ima_not_response"
        else -> code.toString()
    }
}
