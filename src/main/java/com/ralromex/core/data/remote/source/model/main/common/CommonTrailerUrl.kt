/*
 * Stores three nullable trailer strings: trailer_def_cd, trailer_def_nm and trailer_yn.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonTrailerUrl(
    val trailer_def_cd: String?,
    val trailer_def_nm: String?,
    val trailer_yn: String?
)
