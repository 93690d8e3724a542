package unnamed

/** The log slot a ComponentHolder of a plain code keeps, with its own kind code. */
class AppLogSink(val kind: Int)
