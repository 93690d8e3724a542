/*
 * Handles a live reservation request by first building an auth gate action for the live
 * reservation feature. When that action has no parameters, it opens the schedule detail and
 * records the reservation in one of two states. Otherwise it navigates to an auth gate built for
 * the program.
 */
package unnamed;

import com.ralromex.core.domain.authgate.model.AuthGate;
import com.ralromex.core.domain.authgate.model.AuthGateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveReservationAuthLambda implements Function1 {
    public final LivePlayerUiState authState;
    public final Function1 onNavigate;
    public final LiveVo reservation;
    public final StateHolder liveReservationState;
    public final StateHolder loginRequiredState;

    public LiveReservationAuthLambda(final LivePlayerUiState authState, final Function1 onNavigate, final LiveVo reservation, final StateHolder liveReservationState, final StateHolder loginRequiredState) {
        this.authState = authState;
        this.onNavigate = onNavigate;
        this.reservation = reservation;
        this.liveReservationState = liveReservationState;
        this.loginRequiredState = loginRequiredState;
    }

    @Override
    public final Object invoke(final Object o) {
        // Unboxing throws NullPointerException when o is null.
        final boolean booleanValue = (Boolean) o;
        final AuthGate authGate = this.authState.authGate;
        final AuthGateFeature feature = AuthGateFeature.LIVE_RESERVATION;
        final LiveVo reservation = this.reservation;
        final String mainTitle = reservation.mainTitle;
        final AuthGateAction buildAuthGateAction = AuthGates.buildAction(authGate, feature);
        // Empty params take the direct path; any parameter sends the flow through the gate
        // instead.
        final boolean empty = buildAuthGateAction.params.isEmpty();
        final Function1 onNavigate = this.onNavigate;
        if (empty) {
            onNavigate.invoke(new DetailScheduleEvent(reservation.channelCode, mainTitle));
            // true stores the reservation in liveReservationState and false in loginRequiredState;
            // onNavigate has already been called in both cases.
            if (booleanValue) {
                this.liveReservationState.setValue(reservation);
            }
            else {
                this.loginRequiredState.setValue(reservation);
            }
        }
        else {
            // Prefer the program code unless it is blank, then fall back to the episode code
            String sExportKey = reservation.programCode;
            if (sExportKey != null) {
                if (StringUtils2.isBlank(sExportKey)) {
                    sExportKey = null;
                }
                // Example: a programCode of "  " is blank and becomes null, so episodeCode is
                // used; episodeCode itself may be null.
                if (sExportKey == null) {
                    sExportKey = reservation.episodeCode;
                }
            }
            else {
                sExportKey = reservation.episodeCode;
            }
            final AuthGateAction gateAction = AppComposeUtils.buildAuthGateActionDefault(buildAuthGateAction, "live", sExportKey, mainTitle, null, 24);
            onNavigate.invoke(new ShowAuthGate2(gateAction));
        }
        return Unit.INSTANCE;
    }
}
