/*
 * Holds home screen state: menu mirrors the provisioning use case's results, refreshHomeMenu
 * broadcasts a category as a one-shot event, selectCategory records the chosen category, and
 * shouldRefreshMenu runs a one-minute timer started by the live tab. Collection of provisioning
 * results begins when the view model is created and ends with viewModelScope.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ue.HomeMenu
import we.GetProvisioningUseCase
import unnamed.Category

@HiltViewModel
class HomeViewModel @Inject constructor(
    getProvisioningUseCase: GetProvisioningUseCase
): ViewModel() {

    /**
     * Starts as Loading so collectors see a loading state before the first provisioning result.
     */
    private val _menuState = MutableStateFlow<Resource<HomeMenu>>(Resource.Loading)
    val menu = _menuState.asStateFlow()

    private val _categorySelected = MutableSharedFlow<Category>()
    val categoryEventFlow: SharedFlow<Category>
        get() = _categorySelected.asSharedFlow()

    val categoryLive: MutableLiveData<Category> = MutableLiveData()
    private val categoryInput: MutableLiveData<Category> = MutableLiveData()
    private val _lastRefreshTime = MutableStateFlow(0L)

    var currentCategory: Category? = null

    var lastCategory: Category = Category.ALL
        private set

    /**
     * Each provisioning result is rebuilt into menu; a value that is not Loading, Success or Error
     * leaves menu unchanged.
     */
    init {
        viewModelScope.launch {
            getProvisioningUseCase.execute().collectLatest {
                if (it == Resource.Loading) {
                    _menuState.emit(Resource.Loading)
                } else if (it is Resource.Success) {
                    _menuState.emit(Resource.Success(it.data))
                } else if (it is Resource.Error) {
                    _menuState.emit(Resource.Error(it.error))
                }
            }
        }
    }

    /**
     * Example: at 1000 with the live tab selected and no stored time, it stores 1000 and returns
     * false; at 61000, on any tab, 60000 has elapsed, so it resets to 0 and returns true.
     */
    fun shouldRefreshMenu(currentTime: Long, isLiveTabSelected: Boolean): Boolean {
        if (isLiveTabSelected && _lastRefreshTime.value == 0L) {
            _lastRefreshTime.value = currentTime
            return false
        }

        // refresh once at least a minute has passed since the live tab was first shown
        if (_lastRefreshTime.value != 0L && currentTime - _lastRefreshTime.value >= 60000L) {
            _lastRefreshTime.value = 0L
            return true
        }
        return false
    }

    /**
     * With no replay buffer, a category emitted while nothing collects categoryEventFlow is lost.
     */
    fun refreshHomeMenu(category: Category) {
        viewModelScope.launch {
            _categorySelected.emit(category)
        }
    }

    fun selectCategory(category: Category) {
        currentCategory = category
        lastCategory = category
    }

    fun postCategory(category: Category) {
        categoryInput.value = category
    }
}
