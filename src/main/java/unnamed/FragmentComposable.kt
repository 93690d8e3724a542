package unnamed

import androidx.compose.runtime.Composer

/** The detail's dialog content (EpisodeDetailContentLambda kind 0): the fragment's episode list. */
class FragmentComposable(private val fragment: EpisodeDetailFragment, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        restartGroup(1131764831, composer as Composer, changed as Int) { EpisodeContent(fragment.viewModel) }
        return Unit
    }
}
