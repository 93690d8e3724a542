package unnamed

/** The token stored in a download request's data: its text, or null when nothing is stored. */
fun ComposeWidgets.parseVersionedToken(payload: ByteArray): String? =
    if (payload.isEmpty()) null else String(payload, Charsets.UTF_8)
