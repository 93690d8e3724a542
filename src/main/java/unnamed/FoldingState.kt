package unnamed

/** A foldable display's posture: flat, half opened on a hinge, or no fold feature. */
sealed class FoldingState

object FlatScreenState : FoldingState()

object DefaultTalkUiHelper : FoldingState()

data class PostureState(val hinge: Hinge) : FoldingState()
