package unnamed

import androidx.compose.ui.unit.sp

/** A header title's size. */
enum class TitleSize(val sp: Int) { SMALL(14), MEDIUM(16), LARGE(18) }
