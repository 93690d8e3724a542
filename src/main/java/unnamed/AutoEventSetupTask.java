/*
 * Fetches whether automatic event setup is enabled for the app and stores the answer, with the
 * constructor's timestamp, in AutoEventSetupManager's shared setupState through its store. The
 * fetch happens only when the feature flag is on, the app settings say auto events are supported,
 * and an advertiser identifier is available. It then sends an app request that asks only for the
 * auto_event_setup_enabled field. The isRunning flag is cleared after a normal pass, and a thrown
 * error goes to CrashReporter instead.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
   public final long timestamp;

   public AutoEventSetupTask(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      long timestamp = this.timestamp;
      // Skips all work when CrashReporter already lists the manager class among its reported
      // objects; the catch below reports errors against that same class.
      if (CrashReporter.reportedObjects.contains(AutoEventSetupManager.class)) {
         return;
      }

      try {
         if (AutoEventSetupManager.featureFlag.isEnabled()) {
            AppSettings settings = AppSettingsManager.queryAppSettings(AppContextProvider.getApplicationId(), false);
            if (settings != null && settings.autoEventsSupported) {
               DebugConfig identifiers = ScrollModifiers.getAttributionIdentifiers(AppContextProvider.getContext());
               String advertiserId;
               if (identifiers != null && identifiers.getToken() != null) {
                  advertiserId = identifiers.getToken();
               } else {
                  advertiserId = null;
               }

               if (advertiserId != null) {
                  Bundle parameters = new Bundle();
                  parameters.putString("advertiser_id", advertiserId);
                  parameters.putString("fields", "auto_event_setup_enabled");
                  String tag = ApiRequest.TAG;
                  ApiRequest request = AppLogger.newPathRequest(null, "app", null);
                  request.parameters = parameters;
                  // The request runs synchronously; a null JSON body leaves the stored state
                  // untouched.
                  JSONObject response = request.execute().jsonObject;
                  if (response != null) {
                     NotificationInfo state = AutoEventSetupManager.setupState;
                     // A missing field counts as disabled.
                     state.enabled = response.optBoolean("auto_event_setup_enabled", false);
                     state.timestamp = timestamp;
                     AutoEventSetupManager.store.save(state);
                  }
               }
            }
         }

         AutoEventSetupManager.isRunning.set(false);
      } catch (Throwable error) {
         CrashReporter.reportError(AutoEventSetupManager.class, error);
      }
   }
}
