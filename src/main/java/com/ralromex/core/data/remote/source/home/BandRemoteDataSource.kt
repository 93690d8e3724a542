/*
 * Declares suspending remote calls that fetch more band data. Three of them take the URL to fetch
 * from, and one of those also takes a ContentOrder. The rolling-banner call takes only screen and
 * OS codes.
 */
package com.ralromex.core.data.remote.source.home

import unnamed.Band
import unnamed.ContentOrder
import unnamed.ContentsMoreResponse
import unnamed.MoreContentInfoResponse

interface BandRemoteDataSource {

    suspend fun fetchMoreOrderedContents(
        url: String,
        order: ContentOrder,
        screenCode: String,
        osCode: String,
    ): MoreContentInfoResponse<Band>

    suspend fun fetchMoreBands(
        url: String,
        screenCode: String,
        osCode: String,
    ): MoreContentInfoResponse<Band>

    suspend fun fetchMoreContentsMore(url: String, screenCode: String, osCode: String): ContentsMoreResponse

    suspend fun fetchMoreRollingBanner(
        screenCode: String,
        osCode: String,
    ): MoreContentInfoResponse<Band>
}
