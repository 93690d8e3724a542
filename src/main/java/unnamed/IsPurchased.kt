package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** A purchase (TVOD) content, as its label says. */
val LabelVo.isPurchased: Boolean
    get() = isTvod
