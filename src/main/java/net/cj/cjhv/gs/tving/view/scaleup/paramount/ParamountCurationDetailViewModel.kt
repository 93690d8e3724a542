/*
 * Fetches three kinds of Paramount curation lists (highlights, movies and episodes), each through
 * its own use case, job field and LiveData. Every request method builds a ParamountContentRequest
 * from its arguments, cancels only its own earlier job and launches the call in viewModelScope. On
 * a success with a non-null result, it posts the list wrapped in Event, while errors and null
 * results post nothing. The three paths share no state, so a highlight request never cancels a
 * movie or episode load.
 */
package net.cj.cjhv.gs.tving.view.scaleup.paramount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.ParamountContentRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.data.source.model.main.paramount.common.CommonContentInfo
import net.cj.cjhv.gs.tving.data.source.model.main.paramount.common.CommonHighlightContentResult
import tn.ParamountEpisodeUseCase
import tn.ParamountHighlightContentUseCase
import tn.ParamountMovieUseCase
import unnamed.ApiResponse
import io.hackle.sdk.common.Event

class ParamountCurationDetailViewModel constructor(
    private val paramountHighlightContentUseCase: ParamountHighlightContentUseCase,
    private val paramountMovieUseCase: ParamountMovieUseCase,
    private val paramountEpisodeUseCase: ParamountEpisodeUseCase
): ViewModel(){
    /**
     * Each job field holds the latest launched request of its kind and is replaced on every call;
     * it is read only to cancel that request.
     */
    private var requestParamountHighlightContentJob: Job? = null
    val highlightContentResult = MutableLiveData<Event<List<CommonHighlightContentResult>>>()
    private var requestParamountMovieJob: Job? = null
    val movieResult = MutableLiveData<Event<List<CommonContentInfo>>>()
    private var requestParamountEpisodeJob: Job? = null
    val episodeResult = MutableLiveData<Event<List<CommonContentInfo>>>()

    fun requestParamountHighlightContent(
        url: String,
        page: Int,
        pageSize: Int,
        order: String,
        multiCategoryCode: String,
        multiGenreCode: String,
    ){
        // Cancel a request that is still running before starting a new one
        requestParamountHighlightContentJob?.cancel()
        // Arguments go into the request in the same order they are received, and diversityYn is
        // left out here.
        requestParamountHighlightContentJob = viewModelScope.launch {
            when(val response = paramountHighlightContentUseCase.invoke(
                ParamountContentRequest(url, page, pageSize, order, multiCategoryCode, multiGenreCode))){
                // Results are posted as a copied list
                is ApiResponse.Success -> response.data?.result?.also {
                    highlightContentResult.postValue(Event(ArrayList(it)))
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the same flow as the highlight request, but with diversityYn passed as the seventh
     * request field.
     */
    fun requestParamountMovie(
        url: String,
        page: Int,
        pageSize: Int,
        order: String,
        multiCategoryCode: String,
        multiGenreCode: String,
        diversityYn: String
    ){
        requestParamountMovieJob?.cancel()
        requestParamountMovieJob = viewModelScope.launch {
            when(val response = paramountMovieUseCase.invoke(
                ParamountContentRequest(url, page, pageSize, order, multiCategoryCode, multiGenreCode, diversityYn))){
                is ApiResponse.Success -> response.data?.result?.also {
                    // postValue delivers on the main thread, and if several results arrive before
                    // it runs, observers see only the latest.
                    movieResult.postValue(Event(ArrayList(it)))
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the same six-argument request as the highlight request, but sends it through the
     * episode use case.
     */
    fun requestParamountEpisode(
        url: String,
        page: Int,
        pageSize: Int,
        order: String,
        multiCategoryCode: String,
        multiGenreCode: String,
    ){
        requestParamountEpisodeJob?.cancel()
        requestParamountEpisodeJob = viewModelScope.launch {
            when(val response = paramountEpisodeUseCase.invoke(
                ParamountContentRequest(url, page, pageSize, order, multiCategoryCode, multiGenreCode))){
                is ApiResponse.Success -> response.data?.result?.also {
                    // A success whose result is null leaves episodeResult unchanged, so the
                    // previous list stays visible to any new observer.
                    episodeResult.postValue(Event(ArrayList(it)))
                }
                else -> {}
            }
        }
    }
}
