package viewmodel

import alarm.AlarmListResponse
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import uistate.AlarmUiState

/**
 * The alarm box's pages: the first is asked for at once, each next one when the screen reaches the
 * list's end; [alarmState] carries every alarm loaded so far. A page shorter than [PAGE_SIZE] is the last.
 */
class MyAlarmViewModel(application: Application) : AndroidViewModel(application) {
    private val state = MutableLiveData<AlarmUiState>()
    val alarmState: LiveData<AlarmUiState> get() = state

    private val items = ArrayList<AlarmListResponse.AlarmItem>()
    private var page = 0
    private var hasMore = true
    private var loading = false

    init {
        loadNextPage()
    }

    fun loadNextPage() {
        if (loading || !hasMore) return
        loading = true
        state.value = AlarmUiState.Loading
        CmsContentPresenter(getApplication()) { _, response ->
            val alarms = CNJsonParser().parseResultList(response, AlarmListResponse.AlarmItem::class.java)
            loading = false
            if (alarms == null) {
                state.postValue(AlarmUiState.Failure)
            } else {
                page++
                hasMore = alarms.size >= PAGE_SIZE
                items.addAll(alarms)
                state.postValue(AlarmUiState.Loaded(ArrayList<Any>(items)))
            }
        }.requestAlarmList(page + 1, PAGE_SIZE)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
