/*
 * One ServiceConnection type serves three owners, chosen by the mode field. Mode 0 works with an
 * Animation2 holder of the cast continue-play service, mode 1 with a MediaNotificationController,
 * and any other mode with a BillingOverrideClient. On connect, each branch casts the owner and the
 * binder to the types its mode expects and stores the service on the owner. Modes 0 and 1 then
 * clear the owner's binding flag, and the other mode sets its state instead. On disconnect, each
 * branch drops the service reference again. The owner's type must match the mode, because every
 * branch casts without checking.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.play_billing.zzaw;
import com.google.android.gms.internal.play_billing.zzax;
import com.google.android.gms.internal.play_billing.zzay;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.core.cast.service.CastContinuePlayService;
import com.ralromex.logger.TvingLog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CastServiceConnection implements ServiceConnection {
    public final Object owner;
    /**
     * Either 0, 1 or any other value. It picks the branch in both callbacks, and so fixes which
     * owner type this connection casts to.
     */
    public final int mode;

    /**
     * The manager is ignored and mode is fixed at 0, so the owner is treated as an Animation2
     * holder.
     */
    public CastServiceConnection(Animation2 animation, GoogleCastManager manager) {
        this.mode = 0;
        this.owner = animation;
    }

    public CastServiceConnection(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.mode) {
            case 0:
                componentName.getClass();
                iBinder.getClass();
                Animation2 holder = (Animation2) this.owner;
                holder.binding = false;
                // The binder must be a CastServiceBinder. Its service is stored on the holder and
                // kept in a local so the queued actions can run with it.
                CastContinuePlayService castContinuePlayService = (CastContinuePlayService) (holder.service = ((CastServiceBinder) iBinder).service);
                ArrayList pendingActions = (ArrayList) holder.pendingActions;
                // The queued actions are turned into a list before pendingActions is cleared, and
                // then each is invoked once with the connected service.
                Iterable actions = ListUtils2.toList(pendingActions);
                pendingActions.clear();
                for (Function1 action : (Iterable<Function1>) actions) {
                    action.invoke(castContinuePlayService);
                }
                TvingLog.d("onServiceConnected");
                return;
            case 1:
                componentName.getClass();
                iBinder.getClass();
                String string = "onServiceConnected() called with: name = " + componentName + ", service = " + iBinder;
                AppLogging appLogging = AppLogging.cache;
                if (appLogging != null) {
                    TvingLog.d("MediaNotificationMgr", string, 3);
                }
                // The binder must be a MediaNotificationBinder. onServiceReady is called only
                // after service is set and binding is cleared, so it sees the connected state.
                MediaNotificationBinder notificationBinder = (MediaNotificationBinder) iBinder;
                MediaNotificationController controller = (MediaNotificationController) this.owner;
                controller.service = notificationBinder.service;
                controller.binding = false;
                controller.onServiceReady();
                return;
            default:
                com.google.android.gms.internal.play_billing.zzc.h("BillingClientTesting", "Billing Override Service connected.");
                BillingOverrideClient client = (BillingOverrideClient) this.owner;
                int i = zzax.c;
                if (iBinder == null) {
                    client.overrideService = null;
                } else {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    // A binder in the same process returns its local implementation from
                    // queryLocalInterface, and that is used directly. Otherwise a zzaw proxy wraps
                    // the binder under the same interface descriptor.
                    if (queryLocalInterface instanceof zzay) {
                        client.overrideService = (zzay) queryLocalInterface;
                    } else {
                        client.overrideService = new zzaw(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    }
                }
                client.overrideServiceState = 2;
                client.reportEvent(26);
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0:
                componentName.getClass();
                Animation2 holder = (Animation2) this.owner;
                Service service = (CastContinuePlayService) holder.service;
                // Runs only if a service was stored. stopForeground(1) passes the flag that also
                // removes the notification, stopSelf ends the service, and the holder then forgets
                // it.
                if (service != null) {
                    service.stopForeground(1);
                    service.stopSelf();
                    holder.service = null;
                }
                TvingLog.d("onServiceConnected");
                return;
            case 1:
                String string = "onServiceDisconnected() called with: name = " + componentName;
                AppLogging appLogging = AppLogging.cache;
                if (appLogging != null) {
                    TvingLog.d("MediaNotificationMgr", string, 3);
                }
                // Both the service and its notification are cleared, so the controller keeps
                // nothing from the lost connection.
                MediaNotificationController controller = (MediaNotificationController) this.owner;
                controller.service = null;
                controller.notification = null;
                return;
            default:
                com.google.android.gms.internal.play_billing.zzc.i("BillingClientTesting", "Billing Override Service disconnected.");
                BillingOverrideClient client = (BillingOverrideClient) this.owner;
                client.overrideService = null;
                // The state goes back to 0, where the connect branch set it to 2.
                client.overrideServiceState = 0;
                return;
        }
    }
}
