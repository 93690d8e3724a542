/*
 * Exposes the shared LabelVo under this package; it is the same class.
 */
package com.ralromex.core_domain.home.model

typealias LabelVo = com.ralromex.core.domain.home.model.LabelVo
