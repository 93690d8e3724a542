/*
 * Loads one page of original-content curation and hands it out through LiveData.
 * requestOriginalContent packs its seven arguments into a single OriginalContentBodyRequest and
 * runs the use case in viewModelScope. If the response is a success with non-null data, it posts
 * that data wrapped in Event to originalContentBodyResult. Any other response posts nothing, so
 * observers simply see no update.
 */
package net.cj.cjhv.gs.tving.view.scaleup.original

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bn.OriginalContentBodyRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.data.source.model.main.original.OriginalContentBody
import sn.OriginalContentBodyUseCase
import unnamed.ApiResponse
import io.hackle.sdk.common.Event

class OriginalCurationDetailViewModel constructor(
    private val originalContentBodyUseCase: OriginalContentBodyUseCase
): ViewModel(){
    private var requestOriginalContentBodyJob: Job? = null
    val originalContentBodyResult = MutableLiveData<Event<OriginalContentBody>>()

    fun requestOriginalContent(
        url: String,
        page: Int,
        pageSize: Int,
        positionKey: String,
        order: String,
        exclusiveYn: String,
        originalYn: String
    ) {
        // Cancel a request that is still running before starting a new one
        requestOriginalContentBodyJob?.cancel()
        // The job is kept so that the next call can cancel it, and viewModelScope cancels it
        // anyway when the ViewModel is cleared.
        requestOriginalContentBodyJob = viewModelScope.launch {
            when (val response = originalContentBodyUseCase.invoke(
                OriginalContentBodyRequest(url, page, pageSize, positionKey, order, exclusiveYn, originalYn)
            )) {
                is ApiResponse.Success -> {
                    response.data?.also {
                        // postValue hands the value to the main thread, and if two results arrive
                        // before that runs, observers get only the later one.
                        originalContentBodyResult.postValue(Event(it))
                    }
                }
                else -> {}
            }
        }
    }
}
