/*
 * Turns a UiText into a displayable string while a Compose composition is running. A Raw value
 * returns its stored string unchanged. A Res value is looked up as a string resource, with its
 * argument list used as format arguments. Any other subtype throws NoWhenBranchMatchedException.
 * Each branch opens and closes its own replaceable group under a distinct key.
 */
package com.ralromex.core.ui.model;

import java.util.Arrays;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class UiTextResolver {
    public static final String resolve(UiText text, Composer composer) {
        String t;
        text.getClass();
        if (text instanceof UiText.Raw) {
            composer.startReplaceableGroup(-1655147694);
            composer.endReplaceGroup();
            return ((UiText.Raw) text).getValue();
        }
        if (!(text instanceof UiText.Res)) {
            composer.startReplaceableGroup(-1655148763);
            composer.endReplaceGroup();
            throw new kotlin.NoWhenBranchMatchedException();
        }
        composer.startReplaceableGroup(-1655144584);
        UiText.Res res = (UiText.Res) text;
        int resId = res.getResId();
        // The argument list becomes a String array, and a copy of it is passed as the varargs
        // formatting arguments to stringResource.
        String[] argsArray = res.getArgs().toArray(new String[0]);
        t = StringResources_androidKt.stringResource(resId, Arrays.copyOf(argsArray, argsArray.length), composer, 0);
        composer.endReplaceGroup();
        return t;
    }
}
