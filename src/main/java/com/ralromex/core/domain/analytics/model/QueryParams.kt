package com.ralromex.core.domain.analytics.model

/** Analytics properties as ordered key/value pairs. */
typealias QueryParams = List<Pair<String, Any>>
