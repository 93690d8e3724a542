/*
 * Modifier node that registers an observer under AppLogger3.OBSERVER_KEY through
 * ScopeFactory.observe. On exit it registers a new ActionDispatcher4; in observeState it registers
 * a HostEffect that wraps the given host.
 */
package unnamed;

public final class ActionFragment extends androidx.compose.ui.Modifier.Node implements ItemListener {
   public ActionDispatcher4 viewModel;

   @Override
   public final void onExit() {
      ScopeFactory.observe(this, AppLogger3.OBSERVER_KEY, new ActionDispatcher4(29));
   }

   @Override
   public final void observeState(ActionHost host) {
      ScopeFactory.observe(this, AppLogger3.OBSERVER_KEY, new HostEffect(host, 0));
      // Throws NullPointerException if viewModel was never assigned before a host is observed.
      this.viewModel.getClass();
   }
}
