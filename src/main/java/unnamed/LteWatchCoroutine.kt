package unnamed

/**
 * kind 0 toggles the setting through the manager's use case;
 * any other kind stores it under PREF_LTE_WATCH.
 */
class LteWatchCoroutine(
    val owner: LteWatchManager,
    val enabled: Boolean,
    val kind: Int,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                owner.toggleUseCase.toggle(enabled)
                // The manager is notified only after the toggle call returns.
                LteWatchManager.onToggled(owner, enabled)
            }
            else -> {
                (((owner.settingsStore.source as PreferenceSource).storage as PreferenceStorage).preferences as PreferenceWriter)
                    .putBoolean("PREF_LTE_WATCH", enabled)
                // The save callback runs only after the preference write.
                LteWatchManager.onLteWatchSaved(owner, enabled)
            }
        }
    }
}
