/*
 * Declares no members, so implementing it adds no methods or constants.
 */
package com.dorretec.android.share;

public interface AdInfoKey {
}
