package com.ralromex.core.data.remote.source.model.ttv

import unnamed.BufferInfo as jb2
import unnamed.TtvInfo as vsj

// buffer 정보와 ttv 정보를 함께 담는 응답
data class BufferAndTtvInfoResponse(
    val buffer: jb2,
    val ttv: vsj,
)
