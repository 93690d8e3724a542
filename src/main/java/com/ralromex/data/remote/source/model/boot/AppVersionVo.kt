/*
 * Carries app version and update fields as a plain value, and @Keep stops shrinkers from renaming
 * or removing the class.
 */
package com.ralromex.data.remote.source.model.boot

import androidx.annotation.Keep

@Keep
data class AppVersionVo constructor(
        val updateType: String,
        val isBlock: Boolean,
        val curVer: String,
        val updUrl: String,
        val block: String,
        val notify: String
)
