/*
 * Reacts to values from a sports game dialog fragment, with the behaviour chosen by kind. Kind 0
 * maps a list of game media to summaries, hands them back with the active index and game code as a
 * fragment result, then closes the dialog. Any other kind reads a state, shows its message as a
 * toast and may close the dialog.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.ralromex.core_domain.sports.entity.SportsMediaSummary

class DialogResultListener(val fragment: SportsGameDialogFragment, val kind: Int) :
  Function1<Any?, Any> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(param1: Any?): Any {
    when (kind) {
      0 -> {
        val mediaSummaries = param1 as List<SportsGameMedia>
        val summaries = mediaSummaries.map {
          val media = it.detail
          SportsMediaSummary(it.mediaCode, it.label, it.title, media.primaryText, media.secondaryText)
        }
        val programGameCode = fragment.arguments?.getString("ARG_GAME_CODE") ?: ""
        val mediaCode = fragment.arguments?.getString("ARG_MEDIA_CODE")
        // Example: media codes a, b, c with ARG_MEDIA_CODE b give index 1; a missing or unmatched
        // code gives -1, which becomes 0 so the first game is active.
        val starIndex = if (mediaCode != null) summaries.indexOfFirst { it.mediaCode == mediaCode } else -1
        val array_list = if (starIndex < 0) 0 else starIndex
        val bundle = Bundle().apply {
          putString("ARG_RESULT_ACTION", "result_action_start_multi_view")
          putParcelableArrayList(
            "ARG_GAME_SUMMARIES",
            ArrayList(summaries),
          )
          putInt("ARG_ACTIVATED_GAME_INDEX", array_list)
          putString("ARG_GAME_CODE", programGameCode)
          putString(

            /* key = */ "ARG_CONTROLLER_TITLE",
            /* value = */ summaries.firstOrNull()?.title,
          )
        }
        fragment.setFragmentResult("request_key_kbo_other_game_dialog", bundle)
        fragment.closeDialog()

        return Unit
      }
      else -> {
        val event = param1 as StateBase
        val resId = event.messageResId

        // The empty state only shows its message. A dismiss event closes the dialog just when
        // shouldDismiss is set, and an unknown state always closes it.
        if (event == EmptyOtherGameState.instance) {
          fragment.showToast(fragment.getString(resId))
        } else if (event is DialogEventDismiss) {
          fragment.showToast(fragment.getString(resId))
          if (event.shouldDismiss) fragment.closeDialog()
        } else if (event is UnknownState) {
          fragment.showToast(fragment.getString(resId))
          fragment.closeDialog()
        } else {
          fragment.requireContext()
          throw NoWhenBranchMatchedException()
        }

        return Unit
      }
    }
  }
}
