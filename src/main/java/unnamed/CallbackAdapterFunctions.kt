package unnamed

/** A text menu entry's tap (ComposeLambda4 kind 3): hands [callback] the empty selection text. */
fun CallbackAdapter(callback: (String) -> Unit, kind: Int): () -> Unit = { callback("") }
