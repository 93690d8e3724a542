/*
 * Wraps one section's episode rows as a single list value.
 */
package unnamed

import com.ralromex.vod.detail.model.EpisodesViewListData

data class EpisodeSection(val items: List<EpisodesViewListData>)
