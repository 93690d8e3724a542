package unnamed

/** The "more" button of a section row: shown when [visible], runs [onClick]. */
class MoreButtonSpec(val visible: Boolean, val onClick: () -> Unit)
