/*
 * Another name, DarkPatternExpiryItem, for the type DarkPatternExpiry.
 */
package com.ralromex.core.domain.home.model.popup

typealias DarkPatternExpiryItem = DarkPatternExpiry
