/*
 * Thin static wrappers over Android's Notification.CallStyle, with no state of their own. Three
 * methods build a style from a caller Person and PendingIntents, for an incoming, ongoing or
 * screening call. Five more apply a hint to an existing style and return whatever the framework
 * setter returns, so calls can be chained.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

public abstract class CallStyleFactory {
    /**
     * Arguments go to forIncomingCall in order, so pendingIntent is the decline action and
     * pendingIntent2 the answer action.
     */
    public static Notification.CallStyle incomingCallStyle(Person person, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        return Notification.CallStyle.forIncomingCall(person, pendingIntent, pendingIntent2);
    }

    public static Notification.CallStyle ongoingCallStyle(Person person, PendingIntent pendingIntent) {
        return Notification.CallStyle.forOngoingCall(person, pendingIntent);
    }

    /**
     * For screening, pendingIntent is the hang-up action and pendingIntent2 the answer action.
     */
    public static Notification.CallStyle screeningCallStyle(Person person, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        return Notification.CallStyle.forScreeningCall(person, pendingIntent, pendingIntent2);
    }

    public static Notification.CallStyle setAnswerButtonColor(Notification.CallStyle callStyle, int i) {
        return callStyle.setAnswerButtonColorHint(i);
    }

    public static Notification.CallStyle setDeclineButtonColor(Notification.CallStyle callStyle, int i) {
        return callStyle.setDeclineButtonColorHint(i);
    }

    public static Notification.CallStyle setVideo(Notification.CallStyle callStyle, boolean z) {
        return callStyle.setIsVideo(z);
    }

    public static Notification.CallStyle setVerificationIcon(Notification.CallStyle callStyle, Icon icon) {
        return callStyle.setVerificationIcon(icon);
    }

    public static Notification.CallStyle setVerificationText(Notification.CallStyle callStyle, CharSequence charSequence) {
        return callStyle.setVerificationText(charSequence);
    }
}
