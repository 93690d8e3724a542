package unnamed

import com.ralromex.player.core.data.dto.BandItemResponse

/** The band's contents; none when the answer has no items. */
fun Band.contents(): List<BandItemResponse> = items.orEmpty()
