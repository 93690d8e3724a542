package unnamed

/** The parts a [SourceSnapshot] is taken from: four value sources, two event sources and the scope's holder. */
class SnapshotParts(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val primaryEvents: Any?,
    val secondaryEvents: Any?,
    val scopeHolder: Any?,
)
