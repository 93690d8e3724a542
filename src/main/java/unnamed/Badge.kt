package unnamed

/** The badge a shorts grid card shows: the VodData label. */
val VodData.badge: com.ralromex.core.domain.home.model.LabelVo? get() = label
