/*
 * Groups a screen's view state, URL builder and app info source; only scope is null-checked at
 * construction.
 */
package unnamed;

public final class ScreenDependencies {
   public final ScreenViewState viewState;
   public final WebUrlBuilder events;
   public final AppInfoSource scope;

   public ScreenDependencies(ScreenViewState viewState, WebUrlBuilder events, AppInfoSource scope) {
      scope.getClass();
      this.viewState = viewState;
      this.events = events;
      this.scope = scope;
   }
}
