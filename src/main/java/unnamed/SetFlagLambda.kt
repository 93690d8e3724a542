/*
 * Sets a DrawState flag true only when not high priority and the predicate holds; high priority
 * never calls the predicate.
 */
package unnamed

class SetFlagLambda(highPriority: Boolean, predicate: Function0<Boolean>) : Function1<DrawState, Unit> {
    val highPriority: Boolean
    val predicate: Function0<Boolean>

    init {
        this.highPriority = highPriority
        this.predicate = predicate
    }

    override fun invoke(drawState: DrawState) {
        drawState.setFlag(!highPriority && predicate.invoke())
    }
}
