/*
 * Runs one animation step chosen by kind: 0 snaps progress to visibility, 1 sets progress from
 * elapsed timer time when idle, others animate toward visibility.
 */
package unnamed

suspend fun animationProgressStep(kind: Int, owner: AnimationOwner) {
    when (kind) {
        0 -> owner.animator.progress.update(if (owner.getVisible()) 1f else 0f)
        1 -> if (!owner.animator.progress.isRunning()) {
            owner.animator.progress.update(owner.getTimer().getElapsedMillis() / owner.totalDuration())
        }
        else -> if (!owner.getVisible()) {
            owner.animateToHidden()
        } else {
            AnimationOwner.animateToVisible(owner)
        }
    }
}
