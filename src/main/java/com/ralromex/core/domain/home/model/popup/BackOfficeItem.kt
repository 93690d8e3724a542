package com.ralromex.core.domain.home.model.popup

/** The back-office check found a common popup to show. */
data class BackOfficeItem(val popUp: BackOfficePopUp) : BackOfficeStateBase()
