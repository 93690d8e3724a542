package net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo

import androidx.lifecycle.Observer

/** Observes an [Event] LiveData and runs [onEvent] once per event. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
