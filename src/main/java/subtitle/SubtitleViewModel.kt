package subtitle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The subtitle size chosen for the player: the subtitle view draws its text at the current cue's size. */
class SubtitleViewModel : ViewModel() {
    sealed class Cue {
        object SmallCue : Cue()
        object MediumCue : Cue()
        object LargeCue : Cue()
    }

    val currentCue = MutableLiveData<Cue>(Cue.MediumCue)
}
