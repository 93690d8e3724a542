package unnamed

// The values that LambdaDispatcher2's composable and layout cases capture, and the small view, update and
// placement lambdas those cases build: each holds what the cases read.

/** The state a fragment shown in a Compose slot is bound to. */
class FragmentSlotState
