package unnamed

/** Player controls that a task hides (the ad start, the auto-hide delay). Named apart from the chat Controller. */
interface ControlsVisibility {
    fun hide()
}
