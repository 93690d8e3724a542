package com.ralromex.core.webkit.js

/**
 * Name under which the interface is exposed to page JavaScript.
 */
private const val KBO_WEB_INTERFACE_NAME = "TvingAndroid"
private const val TAG = "KBO Web Interface"
