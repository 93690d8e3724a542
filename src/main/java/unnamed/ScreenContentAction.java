/*
 * Captures every argument of ScreenContentKt.ScreenContent so the call can run again later.
 * invoke(composer, changed) calls ScreenContent with the stored values in constructor order, the
 * given Composer, and flags computed from a fixed constant.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentAction implements Function2 {
public final ScreenState state;
public final ScreenState secondaryState;
public final ResourceHolder resources;
public final ScreenSettings settings;
public final ScreenNavigator navigator;
public final ScreenTheme theme;
public final Host host;
public final IntroMenuHolder introMenu;
public final LifecycleOwnerHolder lifecycleOwner;
public final Function1 onSelect;
public final ActionContent actionContent;
public final Function1 onOpen;
public final Function1 onClose;
public final Function1 onChange;
public final Function1 onToggle;
public final Function1 onConfirm;
public final Function0 onBack;

/**
 * Each parameter is stored in the field of the same name; nothing is checked for null here, so a
 * null reaches ScreenContent as it is.
 */
public ScreenContentAction(ScreenState state, ScreenState secondaryState, ResourceHolder resources, ScreenSettings settings, ScreenNavigator navigator, ScreenTheme theme, Host host, IntroMenuHolder introMenu, LifecycleOwnerHolder lifecycleOwner, Function1 onSelect, ActionContent actionContent, Function1 onOpen, Function1 onClose, Function1 onChange, Function1 onToggle, Function1 onConfirm, Function0 onBack, int marker) {
   this.state = state;
   this.secondaryState = secondaryState;
   this.resources = resources;
   this.settings = settings;
   this.navigator = navigator;
   this.theme = theme;
   this.host = host;
   this.introMenu = introMenu;
   this.lifecycleOwner = lifecycleOwner;
   this.onSelect = onSelect;
   this.actionContent = actionContent;
   this.onOpen = onOpen;
   this.onClose = onClose;
   this.onChange = onChange;
   this.onToggle = onToggle;
   this.onConfirm = onConfirm;
   this.onBack = onBack;
}

@Override
public final Object invoke(Object composer, Object changed) {
   // The first argument must be a Composer; anything else fails this cast with ClassCastException.
   Composer composerArg = (Composer)composer;
   ((Integer)changed).getClass();
   // The flags come from the same constant on every call, so they do not vary with the caller's
   // changed value.
   int updatedFlags = c47.S(134222337);
   ScreenContentKt.ScreenContent(this.state, this.secondaryState, this.resources, this.settings, this.navigator, this.theme, this.host, this.introMenu, this.lifecycleOwner, this.onSelect, this.actionContent, this.onOpen, this.onClose, this.onChange, this.onToggle, this.onConfirm, this.onBack, composerArg, updatedFlags);
   return Unit.INSTANCE;
}
}
