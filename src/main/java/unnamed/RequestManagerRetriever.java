/*
 * Returns a RequestManager for a Context. On the main thread, a FragmentActivity gets a manager
 * from requestManagerFactory bound to its lifecycle and fragment manager, and other
 * non-Application wrappers are unwrapped through their base contexts. Background threads,
 * Application contexts and anything left over share one application-level manager, created lazily
 * under double-checked locking. handleMessage consumes no messages.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class RequestManagerRetriever implements Handler.Callback {

        public static final AlignmentCompanion ALIGNMENT = new AlignmentCompanion();

        /**
         * volatile so that the double-checked lock makes a fully built manager visible to other
         * threads.
         */
        public volatile RequestManager requestManager;
        public final LayoutListenerHolder requestManagerFactory = new LayoutListenerHolder(ALIGNMENT);
        /**
         * Chosen once at construction: ViewOwner only when both RuntimeFlags are on, AppLogging
         * otherwise.
         */
        public final FragmentMap fragmentCache = RuntimeFlags.fragmentsEnabled && RuntimeFlags.lifecycleEnabled
                        ? new ViewOwner()
                        : new AppLogging(16);

        /**
         * Unwraps ContextWrapper layers recursively until an Activity appears; it returns null
         * once it reaches a context that is neither.
         */
        public static Activity findActivity(Context context) {
                if (context instanceof Activity) {
                        return (Activity) context;
                }
                if (!(context instanceof ContextWrapper)) {
                        return null;
                }
                ContextWrapper contextWrapper = (ContextWrapper) context;
                return findActivity(contextWrapper.getBaseContext());
        }

        public final RequestManager getRequestManager(Context context) {
                if (context == null) {
                        EnumValidator.throwIllegalArgument("You cannot start a load on a null Context");
                        return null;
                }
                // Background-thread calls and Application contexts skip the per-activity lookup
                // and fall through to the application-level manager.
                if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
                        if (context instanceof FragmentActivity) {
                                FragmentActivity fragmentActivity = (FragmentActivity) context;
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                        if (fragmentActivity.isDestroyed()) {
                                                EnumValidator.throwIllegalArgument("You cannot start a load for a destroyed activity");
                                                return null;
                                        }
                                        this.fragmentCache.track(fragmentActivity);
                                        Activity findActivity = findActivity(fragmentActivity);
                                        // True when no Activity is found or the one found is not
                                        // finishing.
                                        boolean isActivityVisible = findActivity == null || !findActivity.isFinishing();
                                        Glide glide = Glide.get(fragmentActivity.getApplicationContext());
                                        return this.requestManagerFactory.getOrCreateManager(fragmentActivity, glide, fragmentActivity.getLifecycle(), fragmentActivity.getSupportFragmentManager(), isActivityVisible);
                                }
                                return getRequestManager(fragmentActivity.getApplicationContext());
                        }
                        if (context instanceof ContextWrapper) {
                                ContextWrapper contextWrapper = (ContextWrapper) context;
                                // A wrapper is unwrapped only if its base context has an
                                // application context; otherwise the application-level manager is
                                // used.
                                if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                                        return getRequestManager(contextWrapper.getBaseContext());
                                }
                        }
                }
                // The unsynchronized read avoids the lock once the manager exists, and the second
                // check inside the lock stops two threads from both creating one.
                if (this.requestManager == null) {
                        synchronized (this) {
                                if (this.requestManager == null) {
                                        Glide glide = Glide.get(context.getApplicationContext());
                                        FileFactory fileFactoryObj = new FileFactory();
                                        AppUtils2 emptyRequestManagerTreeNode = new AppUtils2();
                                        this.requestManager = new RequestManager(glide, fileFactoryObj, emptyRequestManagerTreeNode, context.getApplicationContext());
                                }
                        }
                }
                return this.requestManager;
        }

        @Override
        public final boolean handleMessage(Message message) {
                return false;
        }
}
