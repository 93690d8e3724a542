/*
 * Resolves a UiText in composition: raw text as is, resources through stringResource.
 */
package com.ralromex.core.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun UiText.resolve(): String = when (this) {
    is UiText.Raw -> value
    is UiText.Res -> stringResource(resId, *args.toTypedArray())
}
