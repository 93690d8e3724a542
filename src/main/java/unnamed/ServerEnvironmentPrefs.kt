package unnamed

/*
 * The server the developer mode points the app at, kept as one flag per server
 * (PREF_DEVELOPER_QC_MODE, ..._QA_MODE, ..._DEV_MODE, ..._REBOOT_MODE); PROD is none of them set.
 */

private fun ServerEnvironment.prefKey(): String? =
    if (this == ServerEnvironment.PROD) null else "PREF_DEVELOPER_${name}_MODE"

/** The server whose flag is set, PROD when none is. */
fun AppPreference.getCurrent(): ServerEnvironment =
    ServerEnvironment.entries.firstOrNull { env -> env.prefKey()?.let { getBoolean(it, false) } == true }
        ?: ServerEnvironment.PROD

/** Sets (or clears) the flag of [environment]; PROD has no flag of its own. */
fun AppPreference.set(environment: ServerEnvironment, enabled: Boolean = true) {
    environment.prefKey()?.let { put(it, enabled) }
}
