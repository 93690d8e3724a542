package unnamed

import com.ralromex.core.domain.authgate.model.RawAuthGateAction

/** A feature's gate params from the response; a feature left out of it has no params. */
fun Map<String, String>?.toRawAuthGateAction(): RawAuthGateAction =
    if (this == null) RawAuthGateAction.EMPTY else RawAuthGateAction(this)
