package unnamed

/**
 * Matches only callable descriptors.
 */
internal object PassThroughFilter : Function1<Descriptor, Boolean> {
		/**
		 * Any other descriptor type yields false.
		 */
		override fun invoke(value: Descriptor): Boolean = value is CallableDescriptor
}
