package unnamed

/** Takes a modifier node handed to it (SwitchedFunction 18). */
fun interface NodeHandler {
    fun handle(node: AbstractItem)
}
