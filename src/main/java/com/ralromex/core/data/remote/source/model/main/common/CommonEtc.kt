/*
 * Groups seven nullable strings: home and away team values with their names, a team code with its
 * name, and pickle_yn.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonEtc(
    val awayteam: String?,
    val awayteam_name: String?,
    val hometeam: String?,
    val hometeam_name: String?,
    val pickle_yn: String?,
    val teamcode: String?,
    val teamcode_name: String?
)
