package unnamed

/** The program info's tap: asks for the program's detail. */
class ProgramInfoAction(
    private val onAction: (Any?) -> Unit,
    private val program: LiveProgram,
    private val title: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = onAction(LiveChannelAction.ShowProgramInfo(program, title))
}
