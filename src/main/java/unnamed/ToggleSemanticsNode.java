/*
 * Toggle node built on the clickable base that publishes toggle semantics: on or off state, a
 * toggle autofill type, an autofill value and a click action, all derived from checked.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import kotlin.jvm.functions.Function1;

public final class ToggleSemanticsNode extends GestureRecognizer {
  public boolean checked;
  public Function1 onCheckedChange;

  public final DispatchFunction02 toggleAction;

  public ToggleSemanticsNode(
          final boolean checked,
          ActionDispatcher3 interactionSource,
          boolean enabled,
          boolean onClickLabel,
          SemanticRole role,
          final Function1 onCheckedChange
  ) {
    // The base click callback is an IndexedCallback built from the constructor's checked and
    // onCheckedChange. It keeps those initial values, not later changes to the fields.
    super(interactionSource, null, enabled, onClickLabel, null, role, new IndexedCallback(onCheckedChange, checked, 4));
    this.checked = checked;
    this.onCheckedChange = onCheckedChange;
    this.toggleAction = new DispatchFunction02(this, 2);
  }

  @Override
  public final void applySemantics(ActionHost actionHost) {
    ToggleState toggleableState;
    // checked maps to ToggleState.On and unchecked to Off; no indeterminate state is ever
    // produced.
    boolean b = this.checked;
    if (b) {
      toggleableState = ToggleState.On;
    } else {
      toggleableState = ToggleState.Off;
    }
    actionHost.set(SemanticsKeys.toggleableState, toggleableState);
    AutofillDataType credentialManagerHandler = ReportRepository.toggleType;
    actionHost.set(SemanticsKeys.autofillType, credentialManagerHandler);
    boolean checkedNow = this.checked;
    // The autofill value is read from checked again, so autofill reports the same state as
    // toggleableState.
    AutofillEvent autofillEvent = new AutofillEvent(AutofillValue.forToggle(checkedNow));
    actionHost.set(SemanticsKeys.autofillValue, autofillEvent);
    ActionCallback callback = new ActionCallback(actionHost, 1);
    // The click action has a null label; its callback receives the same actionHost.
    actionHost.set(ActionKeys.onClick, new LabeledAction(null, callback));
  }
}
