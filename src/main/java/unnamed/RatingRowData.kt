package unnamed

/** A rating row: heading and body, the tint of its mark, the detail's caption and the tap action. */
class RatingRowData(val heading: String, val body: String, val tint: Long, val detail: RatingDetail, val action: () -> Any?)
