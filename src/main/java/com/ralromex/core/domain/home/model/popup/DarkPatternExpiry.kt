/*
 * A BackOfficeStateBase subtype whose only data is one DarkPatternNext value.
 */
package com.ralromex.core.domain.home.model.popup

data class DarkPatternExpiry(
    val next: DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternNext
) : BackOfficeStateBase()
