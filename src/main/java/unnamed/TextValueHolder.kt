package unnamed

/** Holds the text ComposeLambdaDispatcher kind 20 reads. */
interface TextValueHolder {
    val text: Any?
}
