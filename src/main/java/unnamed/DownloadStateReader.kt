package unnamed

/** Reads the snapshot state [source] for snapshotFlow (StateMachineLambda2 kind 1; [kind] is the compiled lambda's id). */
class DownloadStateReader(private val source: androidx.compose.runtime.State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}
