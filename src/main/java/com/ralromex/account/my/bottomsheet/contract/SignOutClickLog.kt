/*
 * A fieldless singleton; as a data object, its toString is its name.
 */
package com.ralromex.account.my.bottomsheet.contract

data object SignOutClickLog
