package unnamed

/** Closes the download player: [finish] ends its activity, else the fragment leaves the back stack. */
fun DownloadPlayerFragment.close(finish: Boolean) {
    if (finish) activity?.finish() else parentFragmentManager.popBackStack()
}
