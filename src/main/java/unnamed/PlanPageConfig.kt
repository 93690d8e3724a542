package unnamed

/** The plan page's settings (PlayerFragmentAction kind 9): whether its own URL is on, and the URL. */
class PlanPageConfig(preference: AppPreference) {
    val enabledSource: SettingSource<Boolean> = SettingSource { runCatching { preference.getBoolean("plan_page_enabled", false) } }
    val urlSource: SettingSource<String> = SettingSource { runCatching { preference.getString("plan_page_url") } }
}
