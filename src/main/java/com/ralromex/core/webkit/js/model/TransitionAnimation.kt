/*
 * Three transition styles; formatter markers keep the constants on one line.
 */
package com.ralromex.core.webkit.js.model

enum class TransitionAnimation {
    // @formatter:off
    PUSH, MODAL, NOTHING,
    // @formatter:on
}
