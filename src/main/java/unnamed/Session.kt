/*
 * Holds a user's session key info and replaces it only when the new services do not weigh less,
 * saving accepted keys to prefs when prefs exist.
 */
package unnamed

data class Session(
    val userId: String,
    var sessionKeyInfo: SessionInfo?,
    val sessionKeyPrefs: SessionKeyPrefs?
) {
    @Synchronized
    fun setSessionKey(info: SessionInfo): Boolean {
        AppLogger.debug(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${info.services}")

        // 현재 서비스의 priority가 새로운 서비스의 priority보다 높으면 새로운 서비스는 그냥 무시한다.
        val current = this.sessionKeyInfo
        if (current != null && current.services.isNotEmpty()) {
            // Example: current weights 3 and 1 against a new weight 2 are skipped, while a new
            // weight 3 replaces; new info without services counts as 0.
            val currentPriority = current.services.maxOf { it.weight }

            if (currentPriority > (info.services.maxOfOrNull { it.weight } ?: 0)) {
                AppLogger.debug("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }

        this.sessionKeyInfo = info

        val prefs = this.sessionKeyPrefs
        if (prefs != null) {
            SessionKeyPrefs.saveSessionKey(info, prefs, this.userId)
        }

        return true
    }
}
