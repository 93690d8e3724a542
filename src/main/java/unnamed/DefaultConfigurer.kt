/*
 * Appends the overlay and notification permissions to the permissions a ConfigBuilder already
 * holds, keeping the earlier entries.
 */
package unnamed

private val DefaultConfigurer: ConfigBuilder.() -> Unit = {
    permissions = permissions + listOf(
        Permission.GRANT_OVERLAY,
        Permission.POST_NOTIFICATIONS,
    )
}
