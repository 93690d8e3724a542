/*
 * Holds a private bridge-name constant equal to FloatingWebToAppInterface.bridgeName.
 */
package com.ralromex.core.webkit.js

private const val BRIDGE_NAME = "TvingAndroid"
