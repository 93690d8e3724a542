package unnamed

/** Returns true for classes that have no simple name, such as anonymous classes. */
object AnonymousClassFilter : Function1<Class<*>, Boolean> {
    /**
     * Anonymous classes have an empty simple name.
     */
    override fun invoke(cls: Class<*>): Boolean = cls.simpleName.isEmpty()
}
