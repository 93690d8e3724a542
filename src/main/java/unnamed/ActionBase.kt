package unnamed

/** A menu action: its icon and label resources and the event it sends (ShortDramaShareAction sets them; the others carry none). */
abstract class ActionBase(@JvmField val icon: Int? = null, @JvmField val label: Int? = null, @JvmField val event: ActionEvent? = null)
