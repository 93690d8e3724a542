package com.ralromex.core.domain.home.model.popup

/** What the back-office popup check found: a popup, a dark-pattern agreement or expiry, or nothing. */
abstract class BackOfficeStateBase
