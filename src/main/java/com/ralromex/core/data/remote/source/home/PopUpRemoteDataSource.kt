/*
 * Declares one suspending call that fetches back-office pop-up data from a given URI.
 */
package com.ralromex.core.data.remote.source.home

import unnamed.BackOfficePopUpResponse

interface PopUpRemoteDataSource {

    suspend fun fetchBackOfficeInfo(
        uri: String,
        screenCode: String,
        osCode: String,
    ): BackOfficePopUpResponse
}
