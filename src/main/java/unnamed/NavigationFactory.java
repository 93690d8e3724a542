/*
 * A Function0 that builds nothing until invoke runs. Op 0 creates a NavigationEvent, passes it to
 * the owner's dispatcher through b, and returns it. Any other op returns a DeferredNavigation
 * wrapping a RunnableTask2 with code 18 bound to the owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NavigationFactory implements Function0 {
   public final int op;
   public final NavigationOwner navigationOwner;

   public NavigationFactory(NavigationOwner navigationOwner, int op) {
      this.op = op;
      this.navigationOwner = navigationOwner;
   }

   @Override
   public final Object invoke() {
      int op = this.op;
      NavigationOwner navigationOwner = this.navigationOwner;
      switch (op) {
         case 0:
            NavigationEvent navigationEvent = new NavigationEvent();
            navigationOwner.getNavigationEventDispatcher().b(navigationEvent);
            return navigationEvent;
         default:
            return new DeferredNavigation(new RunnableTask2(navigationOwner, 18));
      }
   }
}
