package com.ralromex.core.account.data.remote.service

import com.google.gson.annotations.SerializedName

/** The legacy API body that carries its one value under "data". */
data class DataWrapper<T>(@SerializedName("data") val data: T?)
