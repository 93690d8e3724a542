/*
 * Holds the ContentViewModel given at construction, and viewModel() returns that same instance.
 */
package unnamed

class ClipScreen(private val contentViewModel: ContentViewModel) {
    fun viewModel(): ContentViewModel = contentViewModel
}
