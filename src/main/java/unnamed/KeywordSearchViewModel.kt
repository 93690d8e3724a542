package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The keyword search: the keyword entered, each search sent on [keywordEvents], the saved keywords in [keywordFlow]. */
class KeywordSearchViewModel(val keywordStore: KeywordHistory) : ViewModel() {
    val keyword = MutableLiveData<String>()
    val keywordEvents = MutableSharedFlow<String>()
    val keywordFlow = MutableStateFlow<List<String>>(emptyList())

    fun reload() {
        keywordFlow.value = keywordStore.dao.all()
    }
}
