/*
 * Ties each transition kind to its resource id.
 */
package net.cj.cjhv.gs.tving.kbo.data

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.R

/**
 * Transition 애니메이션 종류
 */
@Keep
enum class TransitionAnimation(val transitionId: Int) {
    PUSH(R.transition.push),
    MODAL(R.transition.modal),
    /**
     * Carries 0, not a resource id.
     */
    NOTHING(0),
}
