package com.ralromex.data.remote.source.model.priceup

/** Name of the template a price-up notice is drawn with, as the server sends it. */
typealias TemplateType = String
