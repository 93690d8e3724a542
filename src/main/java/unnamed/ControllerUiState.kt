package unnamed

/** The state of a controller card (ComposableLambdaWrapper case 6, ComposeLambda7). */
interface ControllerUiState
