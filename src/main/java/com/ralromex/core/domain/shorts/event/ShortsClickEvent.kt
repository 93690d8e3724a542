package com.ralromex.core.domain.shorts.event

import unnamed.ShortsUserEvent

/**
 * A tap on a short's page: the short's code, its programme's code and its title. The shorts view
 * model takes it as the user's action on the screen (onEvent).
 */
data class ShortsClickEvent(
    val shortsCode: String,
    val programCode: String?,
    val title: String?,
) : ShortsUserEvent
