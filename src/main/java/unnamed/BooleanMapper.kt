/*
 * Casts its argument to Boolean, then returns a one-item default-error ErrorWrapper.
 */
package unnamed

object BooleanMapper : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        p0 as Boolean
        return ErrorWrapper(ListFactory.singletonList(ErrorFactory.DEFAULT))
    }

}
