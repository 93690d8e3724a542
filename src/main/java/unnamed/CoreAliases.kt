// The tree's short names for classes that stand in named packages.
package unnamed

typealias MainActivity = net.cj.cjhv.gs.tving.presentation.root.MainActivity
typealias TvingExoPlayer = com.ralromex.player.core.data.player.TvingExoPlayer
