package unnamed

/** An action that a screen's flow handles (the auth gate's [ShowAuthGate3] is one). */
interface TvingFlowAction
