/*
 * Holds a channel of one-off events, exposes it as a flow, and launches an event loop in the view
 * model scope on creation.
 */
package unnamed

class EventChannelHolder(fg: ScheduleConfigSource) : BaseViewModel() {
  public final val channel: EventChannel = ChannelFactory.create(-2)

  public final val events: EventFlow = FlowSupport.receiveAsFlow(this.channel)

  init {
    StateFlowFactory.create(IdleState)
    CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), block = EventLoopTask(fg, this, null, 16))
  }
}
