package unnamed

/** The band's label: its name. */
fun LiveItem.label(): String? = bandName
