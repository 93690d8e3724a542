/*
 * Builds the shared DEFAULT ReservationUseCase once at class load; validation logic is created
 * only when FeatureFlags.isEnabled() is true, otherwise it is null.
 */
package unnamed;

public final class DefaultConfig {
public static final ReservationUseCase DEFAULT;

static {
   ReservationUseCase useCase = new ReservationUseCase(25, false);
   Object logic;
   if (FeatureFlags.isEnabled()) {
      logic = useCase.createValidationLogic();
   } else {
      logic = null;
   }

   useCase.validationLogic = (FormValidationLogic)logic;
   DEFAULT = useCase;
}
}
