/*
 * Forwards identify and track events into this plugin's own Timeline, but only when the event
 * carries a user id or a device id. Events are processed on the client's coroutine scope. attach
 * must run before any other call: it stores the client, starts background state work, builds the
 * Pipeline that flush uses and registers a ChildPlugin in the timeline.
 */
package unnamed

import kotlinx.coroutines.launch

class AmplitudePlugin : Plugin {
    override val type: PluginType = PluginType.Destination
    override lateinit var amplitude: AmplitudeClient
    private var pluginState: PluginState? = null
    private var pipeline: Pipeline? = null
    private val timeline = Timeline()
    val isEnabled: Boolean = true

    override fun attach(amplitude: AmplitudeClient) {
        this.amplitude = amplitude
        timeline.amplitude = amplitude
        val state = PluginState(amplitude)
        pluginState = state
        state.isEnabled = isEnabled

        // Start the state's background work on its own scope.
        val stateAmplitude = state.amplitude
        // The two launches use different dispatchers and run concurrently, so nothing orders
        // restore against readEvents.
        state.scope.launch(stateAmplitude.dispatcher) {
            state.restore()
        }
        state.scope.launch(stateAmplitude.ioDispatcher) {
            state.readEvents()
        }
        pipeline = Pipeline(amplitude.configuration, amplitude, amplitude.logger, amplitude.identity, this)
        val plugin = ChildPlugin(1)
        plugin.attach(timeline.amplitude)
        // If the timeline has no entry for the child's type, the safe calls skip the add and the
        // child stays unregistered.
        timeline.plugins[plugin.type]?.plugins?.add(plugin)
    }

    override fun onEnrich(event: Event5): Event5? = null

    override fun onIdentify(event: Event4): Event4 {
        dispatchEvent(event)
        return event
    }

    override fun onTrack(event: Event5): Event5 {
        dispatchEvent(event)
        return event
    }

    private fun dispatchEvent(event: Event5) {
        // An event is dropped only when both ids are missing; either one alone is enough.
        if (event.userId == null && event.deviceId == null) {
            amplitude.logger.warn("Event is invalid for missing information like userId and deviceId. Dropping event: " + event.describe())
            return
        }

        // Processing is asynchronous, so the caller gets the event back before the timeline
        // handles it.
        amplitude.scope.launch(amplitude.dispatcher) {
            timeline.process(event)
        }
    }

    override fun flush() {
        amplitude.scope.launch(amplitude.dispatcher) {
            pipeline?.flush()
        }
    }
}
