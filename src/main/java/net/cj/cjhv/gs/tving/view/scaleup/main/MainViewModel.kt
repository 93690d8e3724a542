/*
 * Turns the provisioning use case's stream of results into a UI state that starts as loading. It
 * also publishes selected errors caught by a shared coroutine exception handler. Collection begins
 * in the init block as soon as the object is built. The handler logs every exception, throttles
 * repeats of one exception class by time, and forwards only four AppError kinds.
 */
package net.cj.cjhv.gs.tving.view.scaleup.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralromex.logger.TvingLog

import cd.ProvisionResult

import dq.UiState

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import ne.AppError

import we.GetProvisionUseCase

class MainViewModel(getProvisionUseCase: GetProvisionUseCase) : ViewModel() {

    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an emit with no collector is dropped, and with collectors it
     * suspends until each has received the value.
     */
    private val mutableErrors = MutableSharedFlow<Throwable>()
    val errors: SharedFlow<Throwable> = mutableErrors

    /**
     * Maps an exception's simple class name to the last time that class got past the throttle.
     */
    private val throwableTimes = mutableMapOf<String, Long>()
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                viewModelScope.launch {
                    TvingLog.w(exception.stackTraceToString())

                    val now = System.currentTimeMillis()
                    val lastError = throwableTimes.getOrDefault(exception::class.java.simpleName, 0L)
                    // The same error type is reported at most once every five seconds
                    if (throwableTimes.containsKey(exception::class.java.simpleName) && (now - lastError) < 5000L) {
                        return@launch
                    }

                    // Skipped repeats leave this time unchanged, so the window counts from the
                    // last exception let through. For example, a class seen at 1000 ms is dropped
                    // at 4000 ms (3000 < 5000) and passes again at 7000 ms.
                    throwableTimes[exception::class.java.simpleName] = now
                    when (exception) {
                        is AppError.E, is AppError.C, is AppError.D, is AppError.B -> {
                            mutableErrors.emit(exception)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished emit when a newer result arrives, and the
            // StateFlow ignores a value equal to its current one.
            getProvisionUseCase.execute().collectLatest { result ->
                when (result) {
                    ProvisionResult.Loading -> mutableState.emit(UiState.Loading)
                    is ProvisionResult.Success -> mutableState.emit(UiState.Success(result.value))
                    is ProvisionResult.Error -> mutableState.emit(UiState.Error(result.throwable))
                }
            }
        }
    }
}
