package unnamed

/** A shorts item's layout type, as the response's `uiType` names it. */
@JvmInline
value class ShortsUiType(val value: String)
