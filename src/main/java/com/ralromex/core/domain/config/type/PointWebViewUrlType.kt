/*
 * Fixed web view URL type pairing the "/bill/point" path with one service domain.
 */
package com.ralromex.core.domain.config.type

import kotlinx.parcelize.Parcelize

import unnamed.ServiceDomain

@Parcelize
data object PointWebViewUrlType : WebViewUrlType(
    path = "/bill/point",
    service = ServiceDomain.TVING,
)
