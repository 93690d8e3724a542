/*
 * Holds seven optional settings values as one snapshot and compares snapshots field by field with
 * hand-written equals and hashCode.
 */
package unnamed

class SettingsState(
    val generalSettings: GeneralSettings?,
    val editingSettings: EditingSettings?,
    val playRestrictionSettings: PlayRestrictionSettings?,
    val selectedRoute: PrecisionMode?,
    val isDimmerEnabled: Boolean?,
    val topAd: EnabledState?,
    val homeIconLink: EnabledState?
) {
    /**
     * generalSettings, playRestrictionSettings and isDimmerEnabled are compared with equals().
     * editingSettings, selectedRoute, topAd and homeIconLink must be the same instance, or both
     * null, to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsState) return false
        return generalSettings == other.generalSettings &&
            editingSettings === other.editingSettings &&
            playRestrictionSettings == other.playRestrictionSettings &&
            selectedRoute === other.selectedRoute &&
            isDimmerEnabled == other.isDimmerEnabled &&
            topAd === other.topAd &&
            homeIconLink === other.homeIconLink
    }

    // Multipliers are powers of 31 (31^5 and 31^2 leave room for always-empty slots).
    override fun hashCode(): Int {
        // A null field adds 0. Each step adds the next field's hash before multiplying, so field
        // order changes the result.
        var result = (generalSettings?.hashCode() ?: 0) * 31
        result = (result + (editingSettings?.hashCode() ?: 0)) * 28629151
        result = (result + (playRestrictionSettings?.hashCode() ?: 0)) * 31
        result = (result + (selectedRoute?.hashCode() ?: 0)) * 961
        result = (result + (isDimmerEnabled?.hashCode() ?: 0)) * 961
        result = (result + (topAd?.hashCode() ?: 0)) * 31
        return (result + (homeIconLink?.hashCode() ?: 0)) * 31
    }
}
