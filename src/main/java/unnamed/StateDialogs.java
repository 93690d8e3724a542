/*
 * Renders a confirmation dialog for the holder's current state inside a restartable composition
 * group, and formats broadcast times for it. Auth errors, network loss, plain text messages and
 * reservations each get their own replaceable group, with texts, an OK action and a dismiss
 * callback. Any other state opens an empty group and shows nothing. Callbacks are remembered in
 * the composer and rebuilt only when the inputs they capture change, and the scope receives a
 * restart lambda with the same arguments.
 */
package unnamed;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;
import com.ralromex.core.ui.model.UiTextResolver;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public abstract class StateDialogs {

	public static final void showStateDialog(DialogStateHolder holder, Function1 onResult, ComposerScope composer, int changed) {
      composer.startRestartGroup(2037011832);
      // The value 4 means holder changed and 2 that it did not; 32 and 16 mean the same for
      // onResult. The caller's changed bits are merged in.
      int dirty = (composer.changed(holder) ? 4 : 2) | changed | (composer.changedInstance(onResult) ? 32 : 16);
      // The mask 0x13 keeps the 1, 2 and 16 bits, and the result equals 18 only when 2 and 16 are
      // set and 1 is clear. For example, both inputs unchanged with changed equal to 0 gives 2 OR
      // 16, which is 18; only then is the second argument false.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // The state value is cast to ResultState; a null value matches no branch and falls
         // through to the empty group.
         ResultState value = (ResultState) ((MutableStateValue) holder.state).getValue();
         boolean isAuthError = value instanceof AuthError2;
         EmptyMarker empty = Composer.Companion.getEmpty();
         if (isAuthError) {
            composer.startReplaceableGroup(1026763895);
            AuthError2 error = (AuthError2) value;
            // The error's authError flag chooses between the auth-expiration logout message and
            // the generic temporary-error message.
            String message = error.authError
                  ? MessageBuilderKt.configureAndCreate(composer, 1026793562, R.string.tving_common_error_message_auth_expiration_logout, composer, false)
                  : MessageBuilderKt.configureAndCreate(composer, 1026909719, R.string.dialog_temporary_error_msg, composer, false);
            TdsDialogData.Title title = new TdsDialogData.Title(message, false);
            String okText = ComposeResources.getStringRes(R.string.scaleup_common_ok, composer);
            int resultChanged = dirty & 0x70;
            // The mask 0x70 isolates the onResult bits, with 32 meaning changed. The
            // non-short-circuit OR still calls changedInstance on the error every pass, and either
            // change rebuilds the callback.
            boolean confirmInvalid = resultChanged == 32 | composer.changedInstance(value);
            // rememberedValue takes no key, so the confirm and dismiss callbacks are told apart
            // only by the order of these calls, which must stay the same every pass.
            Object confirmCallback = composer.rememberedValue();
            if (confirmInvalid || confirmCallback == empty) {
               confirmCallback = new DispatchingLambda3(27, onResult, error);
               composer.updateRememberedValue(confirmCallback);
            }

            Function1 onConfirm = (Function1) confirmCallback;
            TdsDialogData.ButtonAction action = new TdsDialogData.ButtonAction(new UiText.Raw(okText), onConfirm);
            // Only the title carries text here; the message slot is null.
            TdsDialogData data = new TdsDialogData(title, null, null, action, null, 445);
            boolean dismissInvalid = resultChanged == 32 | composer.changedInstance(value);
            Object dismissCallback = composer.rememberedValue();
            if (dismissInvalid || dismissCallback == empty) {
               dismissCallback = new ActionThunk(9, onResult, error);
               composer.updateRememberedValue(dismissCallback);
            }

            TdsDialogComponents.TdsDialog(data, (Function0) dismissCallback, null, composer, 0, 4);
            composer.endReplaceableGroup(false);
         } else if (value instanceof NetworkDisconnectedState) {
            composer.startReplaceableGroup(1027591998);
            // The title is left empty, and the disconnect text goes in the message slot instead.
            TdsDialogData.Title title = new TdsDialogData.Title("", false);
            String message = ComposeResources.getStringRes(R.string.dialog_network_disconnected, composer);
            String okText = ComposeResources.getStringRes(R.string.scaleup_common_ok, composer);
            int resultChanged = dirty & 0x70;
            // These callbacks capture only onResult, so only a change to it rebuilds them.
            boolean confirmInvalid = resultChanged == 32;
            Object confirmCallback = composer.rememberedValue();
            if (confirmInvalid || confirmCallback == empty) {
               confirmCallback = new DrawCallback(onResult, 2);
               composer.updateRememberedValue(confirmCallback);
            }

            Function1 onConfirm = (Function1) confirmCallback;
            TdsDialogData.ButtonAction action = new TdsDialogData.ButtonAction(new UiText.Raw(okText), onConfirm);
            TdsDialogData data = new TdsDialogData(title, message, null, action, null, 441);
            boolean dismissInvalid = resultChanged == 32;
            Object dismissCallback = composer.rememberedValue();
            if (dismissInvalid || dismissCallback == empty) {
               dismissCallback = new IndexedCallback(onResult, 8);
               composer.updateRememberedValue(dismissCallback);
            }

            TdsDialogComponents.TdsDialog(data, (Function0) dismissCallback, null, composer, 0, 4);
            composer.endReplaceableGroup(false);
         } else if (value instanceof TextMessage) {
            composer.startReplaceableGroup(1028249973);
            // The title text is resolved from the state's UiText during composition.
            TdsDialogData.Title title = new TdsDialogData.Title(UiTextResolver.resolve(((TextMessage) value).text, composer), false);
            String okText = ComposeResources.getStringRes(R.string.scaleup_common_ok, composer);
            // The mask 0xe isolates the holder bits, with 4 meaning changed; both callbacks
            // capture only the holder.
            int holderChanged = dirty & 0xe;
            boolean confirmInvalid = holderChanged == 4;
            Object confirmCallback = composer.rememberedValue();
            if (confirmInvalid || confirmCallback == empty) {
               confirmCallback = new DismissDialogLambda(holder, 0);
               composer.updateRememberedValue(confirmCallback);
            }

            Function1 onConfirm = (Function1) confirmCallback;
            TdsDialogData.ButtonAction action = new TdsDialogData.ButtonAction(new UiText.Raw(okText), onConfirm);
            TdsDialogData data = new TdsDialogData(title, null, null, action, null, 445);
            boolean dismissInvalid = holderChanged == 4;
            Object dismissCallback = composer.rememberedValue();
            if (dismissInvalid || dismissCallback == empty) {
               dismissCallback = new DialogCallbackRunner(holder, 0);
               composer.updateRememberedValue(dismissCallback);
            }

            TdsDialogComponents.TdsDialog(data, (Function0) dismissCallback, null, composer, 0, 4);
            composer.endReplaceableGroup(false);
         } else if (value instanceof ReservationState) {
            composer.startReplaceableGroup(1028800905);
            ReservationState reservation = (ReservationState) value;
            ContentItemData item = reservation.item;
            String titleText;
            String bodyText;
            // A reserved item gets fixed Korean texts asking whether to cancel the reservation.
            // Otherwise, the title is the item's title and the body is its time range followed by
            // a question asking to reserve it.
            if (reservation.reserved) {
               titleText = "이미 예약된 프로그램입니다.";
               bodyText = "예약을 취소하시겠습니까?";
            } else {
               String startTime = formatTime(item.broadcastStartTime);
               String endTime = formatTime(item.broadcastEndTime);
               String timeRange = startTime;
               // Example: start 93000 and end 0 give "09:30"; with end 110000 the range becomes
               // "09:30 ~ 11:00".
               if (endTime.length() > 0) {
                  timeRange = StringBuilderHelper.join(startTime, " ~ ", endTime);
               }

               titleText = item.title;
               bodyText = timeRange + "\n시청예약 하시겠습니까?";
            }

            TdsDialogData.Title title = new TdsDialogData.Title(titleText, false);
            String okText = ComposeResources.getStringRes(R.string.scaleup_common_ok, composer);
            int holderChanged = dirty & 0xe;
            // The confirm callback captures holder, onResult and item, so a change in any of the
            // three rebuilds it.
            boolean confirmInvalid = (dirty & 0x70) == 32 | holderChanged == 4 | composer.changedInstance(item);
            Object confirmCallback = composer.rememberedValue();
            if (confirmInvalid || confirmCallback == empty) {
               confirmCallback = new LambdaDispatcher(holder, onResult, item, 25);
               composer.updateRememberedValue(confirmCallback);
            }

            Function1 onConfirm = (Function1) confirmCallback;
            TdsDialogData.ButtonAction action = new TdsDialogData.ButtonAction(new UiText.Raw(okText), onConfirm);
            String cancelText = ComposeResources.getStringRes(R.string.common_cancel, composer);
            boolean cancelInvalid = holderChanged == 4;
            Object cancelCallback = composer.rememberedValue();
            if (cancelInvalid || cancelCallback == empty) {
               // Cancel captures only the holder, so only a change to the holder rebuilds it.
               cancelCallback = new DismissDialogLambda(holder, 1);
               composer.updateRememberedValue(cancelCallback);
            }

            Function1 onCancel = (Function1) cancelCallback;
            TdsDialogData.ButtonAction cancelAction = new TdsDialogData.ButtonAction(new UiText.Raw(cancelText), onCancel);
            // This is the only branch that passes a second, cancel action.
            TdsDialogData data = new TdsDialogData(title, bodyText, null, action, cancelAction, 313);
            boolean dismissInvalid = holderChanged == 4;
            Object dismissCallback = composer.rememberedValue();
            if (dismissInvalid || dismissCallback == empty) {
               dismissCallback = new DialogCallbackRunner(holder, 1);
               composer.updateRememberedValue(dismissCallback);
            }

            TdsDialogComponents.TdsDialog(data, (Function0) dismissCallback, null, composer, 0, 4);
            composer.endReplaceableGroup(false);
         } else {
            // Any other state, including null, opens and closes an empty group and draws no
            // dialog.
            composer.startReplaceableGroup(-936601924);
            composer.endReplaceableGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope receives a restart lambda built from the same holder, onResult and
      // changed values.
      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.pointerInputHandler = new LambdaDispatcher5(holder, onResult, changed, 1);
      }
   }

   public static final String formatTime(long time) {
      // Zero or negative times yield an empty string, which the caller treats as having no end
      // time.
      if (time <= 0L) {
         return "";
      }
      Object[] args = new Object[2];
      // Hours come from the fifth and sixth digits from the right, and minutes from the third and
      // fourth; the last two digits are dropped. For example, 93045 gives "09:30".
      long hours = time / 10000L % 100L;
      long minutes = time / 100L % 100L;
      // The formatting uses the default locale, which can affect the digits that String.format
      // produces.
      Locale locale = Locale.getDefault();
      args[0] = hours;
      args[1] = minutes;
      return String.format(locale, "%02d:%02d", Arrays.copyOf(args, 2));
   }
}
