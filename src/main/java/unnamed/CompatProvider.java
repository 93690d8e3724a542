/*
 * Serves many unrelated callback interfaces from one class, with each instance tagged by a kind
 * value that only toString reads. Its methods decode bytes into input streams, measure the display
 * and window, look up a cipher suite registry held by CipherSuite, send a bundle to a remote
 * service found by package and action, build request results whose optional arguments are nulled
 * by bitmask, and create event storage for an analytics client. Preset instances for several kinds
 * are held statically.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

public class CompatProvider implements ValueCodec, ConfigSource, IntentFilter2, kotlin.coroutines.CoroutineContext.Key, RequestHandler, BytesCodec, EventListener, ComponentMarker, Disposable, Selectable, Stateful, Loggable, Cacheable, Resettable {

    /**
     * Set once by a constructor. toString gives kinds 27 and 28 their own text; other kinds use
     * Object's.
     */
    public final int kind;

    public static Boolean cachedFlag;
    public static final CompatProvider zeroInstance = new CompatProvider(0);
    public static final CompatProvider oneInstance = new CompatProvider(1);
    public static final CompatProvider twoInstance = new CompatProvider(2);
    public static final CompatProvider threeInstance = new CompatProvider(3);
    public static final CompatProvider fiveInstance = new CompatProvider(5);
    public static final CompatProvider sixInstance = new CompatProvider(6);
    public static final CompatProvider sevenInstance = new CompatProvider(7);
    public static final CompatProvider eightInstance = new CompatProvider(8);
    public static final CompatProvider nineInstance = new CompatProvider(9);

    public CompatProvider(int i) {
        this.kind = i;
    }

    /**
     * The argument is ignored; kind is always 20.
     */
    public CompatProvider(boolean v) {
        this.kind = 20;
    }

    @Override
    public Object decode(byte[] bArr) {
        // ByteArrayInputStream reads the given array without copying it, so later changes to the
        // array show through.
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public Class getType2() {
        return InputStream.class;
    }

    @Override
    public boolean isExcluded(CallableInfo callableInfo) {
        return false;
    }

    @Override
    public int getOrder() {
        return 8;
    }

    @Override
    public boolean isApplicable(CallableInfo callableInfo) {
        return TypeChecks.check(TypeTransforms.apply(TypeLookup.resolve(callableInfo), false));
    }

    /**
     * Each bit of i replaces one optional argument with null: 2 for str2, 4 for str3, 8 for str4,
     * 16 for str5, 64 for str7, 128 for str8, 256 for bool, 512 for bool2 and 1024 for bool3. str6
     * and eventRequest are always used as given, so i = 6 clears only str2 and str3.
     */
    public static Object newRequestResult(CompatProvider compatProvider, EventRequest eventRequest, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Boolean bool, Boolean bool2, Boolean bool3, int i) {
        String str9;
        String str10;
        String str11;
        String str12;
        String str13;
        String str14;
        Boolean bool4;
        Boolean bool5;
        if ((i & 2) != 0) {
            str9 = null;
        } else {
            str9 = str2;
        }
        if ((i & 4) != 0) {
            str10 = null;
        } else {
            str10 = str3;
        }
        if ((i & 8) != 0) {
            str11 = null;
        } else {
            str11 = str4;
        }
        if ((i & 16) != 0) {
            str12 = null;
        } else {
            str12 = str5;
        }
        if ((i & 64) != 0) {
            str13 = null;
        } else {
            str13 = str7;
        }
        if ((i & 128) != 0) {
            str14 = null;
        } else {
            str14 = str8;
        }
        if ((i & 256) != 0) {
            bool4 = null;
        } else {
            bool4 = bool;
        }
        if ((i & 512) != 0) {
            bool5 = null;
        } else {
            bool5 = bool2;
        }
        Boolean bool6 = (i & 1024) != 0 ? null : bool3;
        compatProvider.getClass();
        try {
            Holder.Companion companion = Holder.holder;
            // A null str6 is mapped as an empty string, while the content still receives the null.
            VideoContentType mapContentType = ViewUtils2.mapContentType(str6 == null ? "" : str6);
            EventContent eventContent = new EventContent(mapContentType, str9, str10, str11, str12, str6, str13, str14, null, null, null, bool4, bool5, null, null, bool6, 222976);
            return new Success(eventRequest, eventContent);
        } catch (Throwable th) {
            Holder.Companion companion2 = Holder.holder;
            return new Failure2(th);
        }
    }

    @Override
    public Rect getScreenSize(Context context) {
        context.getClass();
        // getRealSize reports the full display size without subtracting window decor, and the
        // rectangle starts at origin 0,0.
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return new Rect(0, 0, point.x, point.y);
    }

    public static final CipherSuite registerSuite(CompatProvider compatProvider, String str) {
        CipherSuite cipherSuite = new CipherSuite(str);
        // Replaces any suite already stored under the same name.
        CipherSuite.suites.put(str, cipherSuite);
        return cipherSuite;
    }

    public String getParameterName(Method method, int i) {
        // The label is 1-based: index 0 gives "parameter #1".
        return "parameter #" + (i + 1);
    }

    /**
     * Return codes: 0 if this object was already reported or an error escapes, 1 once a binder
     * arrives, 2 if no service intent exists or no binder arrives within 5 seconds, and 3 if
     * binding fails, the wait is interrupted or the remote call throws.
     */
    public int sendBundle(String str, int i, List list) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return 0;
        }
        try {
            Context context = ContextHolder.getContext();
            Intent findRemoteIntent = findRemoteIntent(context);
            if (findRemoteIntent == null) {
                return 2;
            }
            ServiceConnector serviceConnector = new ServiceConnector();
            // Flag 1 is Context.BIND_AUTO_CREATE. Every path after a successful bind unbinds the
            // connection.
            if (context.bindService(findRemoteIntent, serviceConnector, 1)) {
                // 1 when the service was reached, 2 when no binder arrived in time
                int result = 2;
                try {
                    // The await result is ignored; a timeout leaves binder null, so result stays
                    // 2.
                    serviceConnector.latch.await(5L, TimeUnit.SECONDS);
                    IBinder binder = serviceConnector.binder;
                    if (binder != null) {
                        RemoteServiceApi remoteService = ServiceStubFactory.asInterface(binder);
                        Bundle buildBundle = BundleBuilder.buildBundle(str, i, list);
                        if (buildBundle != null) {
                            ((RemoteService) remoteService).transmit(buildBundle);
                            buildBundle.toString();
                        }
                        result = 1;
                    }
                } catch (InterruptedException unused) {
                    ContextHolder contextHolder = ContextHolder.instance;
                    context.unbindService(serviceConnector);
                    return 3;
                } catch (RemoteException unused2) {
                    ContextHolder contextHolder2 = ContextHolder.instance;
                    context.unbindService(serviceConnector);
                    return 3;
                } catch (Throwable th) {
                    context.unbindService(serviceConnector);
                    ContextHolder contextHolder3 = ContextHolder.instance;
                    // Rethrown after unbinding, then caught by the outer handler, which reports it
                    // and returns 0.
                    throw th;
                }
                context.unbindService(serviceConnector);
                return result;
            }
            return 3;
        } catch (Throwable th2) {
            CrashReporter.reportError(this, th2);
            return 0;
        }
    }

    /**
     * Maps a read-only collection class to its mutable counterpart through
     * MutableMappings.readOnlyMap. With no mapping it reports the class as invalid and returns
     * null if that call returns.
     */
    public static Node toMutableType(Node node) {
        ClassId classId = ClassIdLookup.fromJavaClass(node);
        String str = MutableMappings.PACKAGE_NAME;
        ConditionTarget conditionTarget = (ConditionTarget) MutableMappings.readOnlyMap.get(classId);
        if (conditionTarget != null) {
            return KotlinMappings.forClass(node).mapTo(conditionTarget);
        }
        RequireState.reportInvalid("Given class ", node, " is not a read-only collection");
        return null;
    }

    @Override
    public HandlerBase createHandler(HandlerSource source, HandlerSpec spec) {
        return new DefaultHandler(source, spec);
    }

    @Override
    public boolean isRetained(ValueSink valueSink, LayoutNodeCompanion2 layoutNodeCompanion2) {
        return false;
    }

    @Override
    public void logDebug(String str) {
        Logger logger = Logger.instance;
        Logger.log(Logger.instance, str, 6);
    }

    @Override
    public boolean isAvailable(Node node, MemberNode member) {
        node.getClass();
        return true;
    }

    @Override
    public boolean isDetached(LayoutNodeCompanion2 layoutNodeCompanion2) {
        LayoutInfo layoutInfo = layoutNodeCompanion2.getInfo();
        // Returns false only when layout info exists and its detached flag is set; missing info
        // gives true.
        return !(layoutInfo != null && layoutInfo.detached);
    }

    @Override
    public EventsStorage createStorage(AnalyticsClient client) {
        AnalyticsConfiguration configuration = client.configuration;
        // The preferences name is a fixed prefix plus the instance name, so each instance gets
        // separate storage. Mode 0 keeps the file private to the app.
        String name = "amplitude-events-" + configuration.instanceName;
        SharedPreferences sharedPreferences = configuration.context.getSharedPreferences(name, 0);
        return new EventsStorage(configuration.instanceName, configuration.loggerProvider.getLogger(client), Objects.requireNonNull(sharedPreferences), new File(configuration.getStorageDirectory(), "events"), client.dispatcher,
                new ClientCallback(client, 0));
    }

    @Override
    public HandlerBase createHandler() {
        return new DefaultHandler();
    }

    public boolean shouldIntercept(Method method) {
        return false;
    }

    @Override
    public void writeValue(LayoutNodeCompanion2 layoutNodeCompanion2, long j, ValueSink valueSink, int i, boolean z) {
        NodeOwner nodeOwner = layoutNodeCompanion2.owner;
        LayoutEngine layoutEngine = nodeOwner.engine;
        SwitchingFunction switchingFunction = LayoutEngine.defaultEngine;
        // Converts j into an engine offset first, then writes through the owner's engine at that
        // offset with a fixed write flag.
        long offset = layoutEngine.resolveOffset(j, true);
        nodeOwner.engine.applyWrite(LayoutEngine.WRITE_FLAG, offset, valueSink, 1, z);
    }

    public Object invokeProxy(Class cls, Object obj, Method method, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new AssertionError();
    }

    public static WrappedWrappable wrap(Wrappable wrappable) {
        wrappable.getClass();
        return new WrappedWrappable((BaseWrappable) wrappable);
    }

    @Override
    public Object scale(Dimension dimension, float f) {
        // Converts the dimension to pixels and multiplies by f, returning the product as a boxed
        // Float.
        return SizeConverter.toPixels(dimension) * f;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 27:
                StringBuilder sb = new StringBuilder("CreationExtras.Key@");
                // Hex hash of this instance: a hash of 255 gives "ff", so the text reads
                // CreationExtras.Key@ff<Bundle>.
                String num = Integer.toString(hashCode(), CharsKt.checkRadix(16));
                num.getClass();
                sb.append(num);
                sb.append("<");
                sb.append(Reflection.getOrCreateKotlinClass(Bundle.class).getSimpleName());
                sb.append(">");
                return sb.toString();
            case 28:
                return "NO_SOURCE";
            default:
                return super.toString();
        }
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        activity.getClass();
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            // Reads the hidden windowConfiguration field reflectively and calls its getBounds. The
            // result is copied into a new Rect, so the caller never holds the original.
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object windowConfiguration = declaredField.get(configuration);
            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
            bounds.getClass();
            return new Rect((Rect) bounds);
        } catch (Exception e) {
            // Only reflection failures fall back: they log a warning and ask
            // BundleBuilder.provider for the bounds. Any other exception is rethrown unchanged.
            if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                ValueCodec valueCodec = ValueCodec.instance;
                valueCodec.getClass();
                Log.w(LogTag.TAG, e);
                return BundleBuilder.provider.getWindowBounds(activity);
            }
            // sneakyThrow throws itself, so this throw never runs; it only shows the compiler that
            // the branch ends.
            throw sneakyThrow(e);
        }
    }

    @Override
    public ContentType getType() {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void shutdown() {
    }

    /**
     * Synchronized on this instance. A miss caches its result under the requested name, so the
     * next lookup of that name hits directly.
     */
    public synchronized CipherSuite getCipherSuite(String str) {
        str.getClass();
        LinkedHashMap suites = CipherSuite.suites;
        CipherSuite cipherSuite = (CipherSuite) suites.get(str);
        if (cipherSuite == null) {
            // Look up the same suite under the other protocol prefix before creating a new one
            cipherSuite = (CipherSuite) suites.get(TextMatching.startsWith(str, "TLS_", false) ? "SSL_".concat(str.substring(4))
                    : TextMatching.startsWith(str, "SSL_", false) ? "TLS_".concat(str.substring(4)) : str);
            // For example, a miss on TLS_X reuses an entry stored as SSL_X. A name with neither
            // prefix looks itself up again and then gets a new suite.
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(str);
            }
            suites.put(str, cipherSuite);
        }
        return cipherSuite;
    }

    @Override
    public ModelLoader createSerializer(StoreHolder sesStorable) {
        return new MultiTypeLoader(3);
    }

    /**
     * Tries two fixed packages in order and returns the intent for the first one that both
     * resolves a ReceiverService service and passes PackageChecker.isInstalled. Returns null when
     * neither does, when the package manager is null, when this instance was already reported, or
     * when anything throws.
     */
    public Intent findRemoteIntent(Context context) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent intent = new Intent("ReceiverService");
                intent.setPackage("com.facebook.katana");
                if (packageManager.resolveService(intent, 0) != null && PackageChecker.isInstalled(context, "com.facebook.katana")) {
                    return intent;
                }
                Intent intent2 = new Intent("ReceiverService");
                intent2.setPackage("com.facebook.wakizashi");
                if (packageManager.resolveService(intent2, 0) != null && PackageChecker.isInstalled(context, "com.facebook.wakizashi")) {
                    return intent2;
                }
            }
            return null;
        } catch (Throwable th) {
            CrashReporter.reportError(this, th);
            return null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions escape without wrapping and
        // no value is ever returned.
        throw (T) thrown;
    }
}
