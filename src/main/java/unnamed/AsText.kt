package unnamed

/**
 * A looked-up value as text (PlaylistStore's profile name): the value's text when the lookup
 * succeeded, else the failure's own text, so a failed lookup still compares unequal to a name.
 */
fun Result<*>.asText(): String = if (isSuccess) getOrNull()?.toString().orEmpty() else toString()
