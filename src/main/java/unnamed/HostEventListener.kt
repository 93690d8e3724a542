package unnamed

/** Gets a host's lifecycle calls. */
interface HostEventListener {
    fun onStart()
    fun onResume()
}
