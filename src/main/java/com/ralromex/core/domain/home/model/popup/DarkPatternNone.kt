package com.ralromex.core.domain.home.model.popup

/** The back-office check found nothing to show. */
object DarkPatternNone : BackOfficeStateBase()
