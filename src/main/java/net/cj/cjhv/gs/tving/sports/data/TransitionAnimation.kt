/*
 * Maps each transition choice to a transition resource ID; NOTHING carries 0, which names no
 * resource.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.R

@Keep
enum class TransitionAnimation(val transitionId: Int) {
    PUSH(R.transition.push),
    MODAL(R.transition.modal),
    NOTHING(0)
}
