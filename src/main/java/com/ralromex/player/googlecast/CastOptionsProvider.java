/*
 * Builds the Google Cast options. Media notifications and the expanded controller both open
 * ExpandedControlsActivity, and the framework's MediaIntentReceiver handles media intents. Session
 * transfer is on, and the receiver app id is chosen from the build flavor, which is read through a
 * Hilt entry point.
 */
package com.ralromex.player.googlecast;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import dagger.hilt.android.EntryPointAccessors;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

import unnamed.CoreComponent;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {

        // Selecting the cast media notification opens the expanded controls screen.
        NotificationOptions.Builder builderNotiOpt = new NotificationOptions.Builder();
        builderNotiOpt.setTargetActivityClassName(ExpandedControlsActivity.class.getName());
        NotificationOptions notificationOptions = builderNotiOpt.build();

        CastMediaOptions.Builder builderCastOpt = new CastMediaOptions.Builder();
        builderCastOpt.setNotificationOptions(notificationOptions);
        builderCastOpt.setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName());

        // Names the framework's own media intent receiver explicitly, by class name string.
        String defaultMediaIntentReceiverClass = "com.google.android.gms.cast.framework.media.MediaIntentReceiver";

        CastMediaOptions mediaOptions = builderCastOpt
                .setMediaIntentReceiverClassName(defaultMediaIntentReceiverClass)
                .build();

        CastOptions.Builder builderCastOptions = new CastOptions.Builder();
        builderCastOptions.setReceiverApplicationId(getReceiverId(context));
        builderCastOptions.setCastMediaOptions(mediaOptions);
        builderCastOptions.setSessionTransferEnabled(true);
        return builderCastOptions.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No session providers are supplied beyond the framework's defaults.
        return null;
    }

    /**
     * Maps the flavor to a receiver-id string resource. Three release flavor names pick the main
     * id, their three dev variants pick the dev id, and any other non-empty flavor picks the QC
     * id. For example, flavor "dev" yields the dev resource, while "staging" falls to the default
     * branch and yields the QC one. A null context, an empty flavor or an empty resource string
     * all fall back to the literal CAST_RECEIVER_APP_ID.
     */
    public static String getReceiverId(Context context) {

        String receiverId = null;
        if (context != null) {
            ProviderEntryPoint entryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(), ProviderEntryPoint.class);
            // The entry point is cast to CoreComponent, so the application component must
            // implement it. createPagingSource() supplies the flavor field.
            String flavor = ((CoreComponent) entryPoint).createPagingSource().flavor;
            if (!TextUtils.isEmpty(flavor)) {
                switch (flavor) {
                    case "tving":
                    case "tstore":
                    case "sapps":
                        receiverId = context.getString(R.string.tving_chromecast_receiver_id);
                        break;
                    case "dev":
                    case "tstore_dev":
                    case "sapps_dev":
                        receiverId = context.getString(R.string.tving_chromecast_receiver_id_dev);
                        break;
                    default:
                        receiverId = context.getString(R.string.tving_chromecast_receiver_id_qc);
                        break;
                }
            }
        }

        if(TextUtils.isEmpty(receiverId)){
            receiverId = "CAST_RECEIVER_APP_ID";
        }

        return receiverId;
    }

    public interface ProviderEntryPoint {

    }
}
