/*
 * Each applyPlugins call threads one event through a mediator's plugins in order, with each plugin
 * taking the previous result. Destination plugins run their own timeline's Before and Enrichment
 * stages and then consume the event without replacing the one passed on.
 */
package unnamed

/**
 * Holds one plugin mediator per [PluginType] and runs events through the plugins registered for a type.
 */
open class Timeline {
    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amplitude: AmplitudeClient

    val plugins: Map<PluginType, PluginMediator> = mapOf(
        PluginType.Before to PluginMediator(),
        PluginType.Enrichment to PluginMediator(),
        PluginType.Destination to PluginMediator(),
        PluginType.Utility to PluginMediator(),
    )

    fun applyPlugins(
        type: PluginType,
        event: BaseEvent?
    ): BaseEvent? {
        if (event == null) {
            return event
        }
        // All four types are present in the map, so this null return is reached only for a type
        // not listed there.
        val mediator = plugins[type] ?: return null

        var intermediateEvent: BaseEvent? = event
        for (plugin in mediator.plugins) {
            // Once a plugin yields null, every remaining plugin is skipped.
            if (intermediateEvent == null) continue
            when (plugin) {
                is DestinationPlugin -> {
                    try {
                        val pluginTimeline = plugin.timeline
                        // Disabled destinations are skipped; errors inside the try are printed and
                        // swallowed, so later plugins still run.
                        if (!plugin.enabled) continue
                        // apply before events
                        val beforeEvent = pluginTimeline.applyPlugins(PluginType.Before, intermediateEvent)
                        // apply enrichment events
                        val enrichmentEvent = pluginTimeline.applyPlugins(PluginType.Enrichment, beforeEvent)
                        if (enrichmentEvent != null) {
                            if (enrichmentEvent is IdentifyEvent) {
                                plugin.processIdentify(enrichmentEvent)
                            } else {
                                plugin.process(enrichmentEvent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is EventPlugin -> {
                    val executedEvent = plugin.execute(intermediateEvent)
                    // An IdentifyEvent from execute goes to identify, any other event goes to
                    // track, and null ends the chain.
                    intermediateEvent = when {
                        executedEvent is IdentifyEvent -> plugin.identify(executedEvent)
                        executedEvent != null -> plugin.track(executedEvent)
                        else -> null
                    }
                }
                else -> {
                    intermediateEvent = plugin.execute(intermediateEvent)
                }
            }
        }
        return intermediateEvent
    }
}
