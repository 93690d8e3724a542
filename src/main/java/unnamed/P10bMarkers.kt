package unnamed

/** Types that the files beside them only carry, never call into. */
interface PlayerSnapshot
interface RepositoryBase
interface ProcessConfig

/** The tag a class logs under: its name. */
fun logTag(name: String): String = name
