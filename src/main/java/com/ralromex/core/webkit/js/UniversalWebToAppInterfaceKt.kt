/*
 * Holds a private constant with the same bridge-name value as the floating bridge.
 */
package com.ralromex.core.webkit.js

private const val KBO_WEB_INTERFACE_NAME = "TvingAndroid"
