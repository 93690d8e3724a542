package unnamed

/**
 * Records the details of a single recomposition event.
 *
 * @property composableName Name of the composable that recomposed.
 * @property tag Tag identifying the composable instance.
 * @property recompositionCount Recomposition count recorded for this event.
 * @property parameterChanges Parameter changes recorded for this event.
 * @property unstableParameters Names of parameters considered unstable.
 */
data class RecompositionEvent(
    val composableName: String,
    val tag: String,
    val recompositionCount: Int,
    val parameterChanges: List<ParameterChange>,
    val unstableParameters: List<String>
)
