/*
 * A prerelease UI event carrying one PrereleaseDetail; toString labels it OnEnter.
 */
package unnamed

import com.ralromex.core.domain.prerelease.model.PrereleaseDetail

data class OnEnterEvent(
    val prereleaseDetail: PrereleaseDetail
) : PrereleaseUiEvent {
    override fun toString(): String = "OnEnter(prereleaseDetail=$prereleaseDetail)"
}
