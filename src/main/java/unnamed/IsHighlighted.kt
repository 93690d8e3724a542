package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** A live channel's label is highlighted when it carries the red dot. */
val LabelVo.isHighlighted: Boolean get() = isRedDot
