/*
 * Handles each value a flow emits for a MultiPlayerFragment, and switchResult, fixed at
 * construction, chooses the behavior. Depending on that code, it pauses or releases both players,
 * finishes the activity, opens a game-selection dialog seeded with the current media codes, or
 * moves the active selection between the two players.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog

class SportsFlowCollector(
    val owner: MultiPlayerFragment,
    val switchResult: Int
) : FlowCollector2 {
    override suspend fun emit(
        p1: Any?
    ) {
        when (switchResult) {
            0 -> {
                // p1 must be a non-null Boolean; any other value makes the cast throw.
                val isPlaying = p1 as Boolean
                if (isPlaying) {
                    val first = owner.playerFragmentFirst
                    val firstTag = LogTags.tagOf(first)
                    TvingLog.d(firstTag, "pause() called", 3)
                    if (!TextChecks.isBlank("pause() called")) {
                        // An IllegalStateException from Crashlytics is dropped, so logging cannot
                        // stop the pause that follows.
                        try {
                            Firebase.crashlytics.log(firstTag + "> pause() called")
                        } catch (e: IllegalStateException) {
                        }
                    }
                    (first.playerModel as BasePlayerController).pause()

                    val second = owner.playerFragmentSecond
                    val secondTag = LogTags.tagOf(second)
                    TvingLog.d(secondTag, "pause() called", 3)
                    if (!TextChecks.isBlank("pause() called")) {
                        try {
                            Firebase.crashlytics.log(secondTag + "> pause() called")
                        } catch (e: IllegalStateException) {
                        }
                    }
                    (second.playerModel as BasePlayerController).pause()
                } else {
                    owner.releasePlayers()
                }
            }

            1 -> {
                // When activity is null, the safe call skips finish.
                owner.activity?.finish()
            }

            2 -> {
                owner.playbackController.pause()
                val gameCode = owner.gameCode
                val selectedItemCode =
                    if (owner.activatedPlayerTag == MultiPlayerFragment.buildPlayerTag("2")) {
                        owner.secondMedia?.mediaCode.orEmpty()
                    } else {
                        owner.firstMedia?.mediaCode.orEmpty()
                    }
                SelectionMarker(1)
                // Both codes go in fixed first-then-second order, so the dialog always gets a
                // two-element array, even when one code is empty.
                val mediaCodes = listOf(
                    owner.firstMedia?.mediaCode.orEmpty(),
                    owner.secondMedia?.mediaCode.orEmpty()
                )

                // The dialog reads these argument keys, and the dialog is shown under the tag
                // KboOtherGameDialog in the child fragment manager.
                SportsGameDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("ARG_GAME_CODE", gameCode)
                        putString("ARG_MEDIA_CODE", selectedItemCode)
                        putStringArray("ARG_SELECTED_ITEM_CODES", mediaCodes.toTypedArray())
                        putInt("ARG_OTHER_GAME_MODE", 2)
                    }
                }.show(owner.childFragmentManager, "KboOtherGameDialog")
            }

            3 -> {
                val playerOneIsActivated = p1 as Boolean
                MultiPlayerFragment.handleSelectionChange(
                    owner = owner,
                    activatePlayerOne = playerOneIsActivated,
                    primaryPlayer = owner.playerFragmentFirst,
                    secondaryPlayer = owner.playerFragmentSecond
                )
            }

            else -> {
                // Same as code 3 but with the players swapped, so the same Boolean makes the
                // opposite player primary.
                val playerOneIsActivated = p1 as Boolean
                MultiPlayerFragment.handleSelectionChange(
                    owner = owner,
                    activatePlayerOne = playerOneIsActivated,
                    primaryPlayer = owner.playerFragmentSecond,
                    secondaryPlayer = owner.playerFragmentFirst
                )
            }
        }
    }
}
