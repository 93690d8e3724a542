package unnamed

/**
 * Names of the ad player's receive-failure codes, as [PlayerConfig2.onReceiveFailed] logs them
 * and keeps them in its tracking status. [AdProxyManager] sends 3 when a session ends with no ads
 * and 4 when it ends on an empty ad (its "finish() .noads" / ".empty" logs); code 6 is the IMA
 * response timeout of the ad proxy; a code without a name is given by its number.
 */
object FailureCodes {
    const val NO_ADS = 3
    const val EMPTY = 4
    const val IMA_NOT_RESPONSE = 6

    @JvmStatic
    fun nameOf(code: Int): String = when (code) {
        NO_ADS -> "noads"
        EMPTY -> "empty"
        IMA_NOT_RESPONSE -> "ima_not_response"
        else -> code.toString()
    }
}
