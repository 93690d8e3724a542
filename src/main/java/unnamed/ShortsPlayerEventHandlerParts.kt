package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The shorts fragment's vertical pager: one [ShortsItemFragment] page per item of [items], told
 * its index through ARG_POSITION (the item fragment reads its content at that index).
 * Callers replace [items] and announce the change themselves.
 */
class ShortsPagerAdapter(fragment: ShortsFragment) : FragmentStateAdapter(fragment) {
    var items: List<ShortsContent> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        ShortsItemFragment().apply {
            arguments = Bundle().apply { putInt("ARG_POSITION", position) }
        }
}

/** A program code whose fan entry was removed: the fan API's fanCodes (ShortsFanResponse) as the shorts view model passes them on. */
typealias FanDeleteProgram = String

/** A program code whose fan entry was registered (the fan API's fanCodes). */
typealias FanRegisterProgram = String

/**
 * Fan (favourite program) changes made on the shorts player, told to the screens that list fan
 * content: [channel] names the lists to reload (a change sends PROGRAM, then MOVIE). Unlimited,
 * so a sender never waits for a reader.
 */
object FanEvents {
    val channel: Channel<ContentType2> = Channel(Channel.UNLIMITED)
}

/** The program codes of each fan change, for the screens that keep fan state (no replay: only live collectors hear them). */
object FanCollectors {
    val deleteCollector: MutableSharedFlow<List<FanDeleteProgram>> = MutableSharedFlow()
    val registerCollector: MutableSharedFlow<List<FanRegisterProgram>> = MutableSharedFlow()
}
