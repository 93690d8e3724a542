package unnamed

/** An input a command takes: applied to the command's source and type with one argument. */
fun interface CommandInput {
    fun apply(source: Any?, type: Int, argument: Any?): Any?
}

/** Dispatches [input] with [argument] to this command's source. */
fun CommandBase.dispatch(input: CommandInput, argument: Any?): Any? = input.apply(source, type, argument)
