/*
 * Moves an AnimationController to a new value in one of two ways: animateToValue passes the work
 * to a CoroutineBlockRunner run through ClipModifiers, while animateToValueSnap stops and resets
 * the controller, sends a reset code to the presenter, and suspends on awaitAnimation only for the
 * -3.0f code.
 */
package unnamed

suspend fun animateToValue(
    controller: AnimationController,
    targetValue: Any?,
    presenter: Presenter
) {
    val block = CoroutineBlockRunner(controller, targetValue, presenter, null)
    ClipModifiers.runCoroutineSuspend(block)
}

suspend fun animateToValueSnap(
    controller: AnimationController,
    targetValue: Any?,
    presenter: Presenter
) {
    controller.stopAnimations()
    val current = controller.currentState
    controller.lastFrameTime = Long.MIN_VALUE
    controller.setFraction(0.0f)
    
    // Marker handed to the presenter depending on which known state the new value matches
    val resetCode = when (targetValue) {
        // targetState is checked before the current state, so a value equal to both yields -4.0f,
        // not -5.0f.
        controller.targetState.value -> -4.0f
        current.value -> -5.0f
        else -> -3.0f
    }
    
    presenter.setTargetState(targetValue)
    presenter.setPlayTime(0L)
    current.value = targetValue
    controller.setFraction(0.0f)
    controller.updateTargetState(targetValue)
    presenter.resetAnimation(resetCode)
    
    if (resetCode == -3.0f) {
        AnimationController.awaitAnimation(controller)
    }
    
    presenter.finishUpdate()
}
