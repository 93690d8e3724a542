/*
 * Applies shorts UI states to the fragment: on success it stores the list, passes it to the shorts
 * view and toggles the shorts tab, while errors are only logged and loading changes nothing.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import android.view.View

import com.ralromex.logger.TvingLog

import kotlinx.coroutines.flow.FlowCollector

import dq.UiState

internal class ShortsStateCollector(private val fragment: VodPlayerFragment) : FlowCollector<UiState> {
	override suspend fun emit (value: UiState) {
		when (value) {
			is UiState.Success -> {
				TvingLog.d("VodPlayerFragment shortsStateFlow success : ${value.data()}")
				fragment.shortsList = value.data()
				fragment.shortsView?.setShorts(value.data())
				// The tab is shown only for two or more shorts; an empty or single-item list gives
				// GONE.
				fragment.shortsTabView?.setVisibility(if (value.data().size >= 2) View.VISIBLE else View.GONE)
			}
			is UiState.Error -> {
				TvingLog.e("VodPlayerFragment shortsStateFlow error : ${value.error()}")
			}
			is UiState.Loading -> {
				// nothing to update
			}
		}
	}
}
