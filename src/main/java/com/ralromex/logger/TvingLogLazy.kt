package com.ralromex.logger

/** Debug log whose message is built by [message] at the call; inline, so the caller's frame is the one logged. */
inline fun TvingLog.d(tag: String, message: () -> String) = d(tag, message())
