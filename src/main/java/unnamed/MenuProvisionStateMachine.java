/*
 * Continuation for LiveMainUtils.scrollToMenu. invokeSuspend saves the resumed result, sets the
 * sign bit of label, and re-enters scrollToMenu with null arguments and itself. The remaining
 * fields are neither read nor written here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.ralromex.core.domain.intro.model.provision.MenuType;

public final class MenuProvisionStateMachine extends Continuation3 {
   public MenuType menuType;
   public Object resultValue;
   public LiveMenuViewModel request;
   public String menuId;
   public int label;
   public int index;
   public int count;

   public MenuProvisionStateMachine(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      this.label |= Integer.MIN_VALUE;
      return LiveMainUtils.scrollToMenu(null, null, null, this);
   }
}
