package unnamed

/** The converter that a ResourceHolder mapping applies. */
interface ConverterBinding {
    val converter: Any?
}
