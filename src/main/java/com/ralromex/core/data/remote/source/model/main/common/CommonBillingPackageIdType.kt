/*
 * Keeps the charge_fixed_ids and charge_fixed_yn values as nullable strings.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonBillingPackageIdType(
    val charge_fixed_ids: String?,
    val charge_fixed_yn: String?
)
