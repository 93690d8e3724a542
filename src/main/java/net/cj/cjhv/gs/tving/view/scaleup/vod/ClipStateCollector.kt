/*
 * Applies clip UI states to the fragment: on success it stores the clip list, hands that list to
 * the clip view and toggles the clip button, while errors are only logged and loading changes
 * nothing.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import android.view.View

import com.ralromex.logger.TvingLog

import kotlinx.coroutines.flow.FlowCollector

import dq.UiState

internal class ClipStateCollector(private val fragment: VodPlayerFragment) : FlowCollector<UiState> {
	override suspend fun emit (value: UiState) {
		when (value) {
			is UiState.Success -> {
				TvingLog.d("VodPlayerFragment clipStateFlow success : ${value.data()}")
				// The view is given the field just stored, so the field and view hold the same
				// list.
				fragment.clipList = value.data()
				fragment.clipView?.setClip(fragment.clipList)
				// A single clip or an empty list hides the button (size 1 gives GONE); two or more
				// show it.
				fragment.clipButton?.setVisibility(if (value.data().size >= 2) View.VISIBLE else View.GONE)
			}
			is UiState.Error -> {
				TvingLog.e("VodPlayerFragment clipStateFlow error : ${value.error()}")
			}
			is UiState.Loading -> {
				// nothing to update
			}
		}
	}
}
