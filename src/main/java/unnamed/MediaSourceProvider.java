/*
 * Does three unrelated jobs depending on which constructor built it, and the same Object fields
 * hold different things in each case. The asset constructor keeps an executor, a ResultReporter, a
 * path, a file and an SDK-dependent byte array, and openAssetStream and reportResult read those.
 * The ComponentHost constructor keeps UI collaborators plus a map, a main-thread Handler and a
 * PendingTask. The ExtractorSource constructor sets up two HashMaps, which createMediaSource uses
 * as per-content-type caches of suppliers and prepared factories. Each method casts the fields the
 * way one constructor filled them.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.media3.exoplayer.dash.DashMediaSource$Factory;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class MediaSourceProvider {
    /**
     * Passed to every factory that createMediaSource prepares; only the ExtractorSource
     * constructor sets it true.
     */
    public boolean enabled;
    /**
     * Holds an Executor, a ComponentHost or an ExtractorSource, depending on the constructor;
     * reportResult casts it to Executor.
     */
    public final Object executor;
    /**
     * Holds a ResultReporter, a StateStore, or the supplier cache keyed by content type.
     */
    public final Object suppliers;
    /**
     * Holds a path string, a LinkedHashMap, or the ParserFactory handed to each created factory.
     */
    public Object parserFactory;
    /**
     * Holds a File, a StateObserver, or the StreamSourceFactory that the DASH, SmoothStreaming,
     * HLS and type-4 suppliers use.
     */
    public Object sourceFactory;
    /**
     * Holds the profile version bytes, an EventSink, or the cache of prepared factories keyed by
     * content type.
     */
    public final Object factories;
    /**
     * A main-thread Handler in the ComponentHost form; otherwise, when non-null, it is applied to
     * each new factory.
     */
    public Object configurationFactory;
    /**
     * A PendingTask in the ComponentHost form; otherwise, when non-null, it is applied to each new
     * factory.
     */
    public Object policySupplier;

    public MediaSourceProvider(AssetManager manager, Executor executor, ResultReporter reporter, String path, File file) {
        this.enabled = false;
        this.executor = executor;
        this.suppliers = reporter;
        this.parserFactory = path;
        this.sourceFactory = file;
        // API 31 and above get one version array, API 28 to 30 get another, and anything older
        // gets null.
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] version;
        if (sdkInt >= 31) {
            version = ChannelHelper.PROFILE_VERSION_API31;
        } else {
            switch (sdkInt) {
                case 28:
                case 29:
                case 30:
                    version = ChannelHelper.PROFILE_VERSION_API28;
                    break;
                default:
                    version = null;
                    break;
            }
        }
        this.factories = version;
    }

    public MediaSourceProvider(ComponentHost host, StateStore store, EventSink sink, StateObserver observer) {
        // Null checks: sink and observer are required.
        sink.getClass();
        observer.getClass();
        this.executor = host;
        this.suppliers = store;
        this.factories = sink;
        this.sourceFactory = observer;
        this.parserFactory = new LinkedHashMap<>();
        // The Handler is bound to the main looper whichever thread runs this constructor.
        this.configurationFactory = new Handler(Looper.getMainLooper());
        this.policySupplier = new PendingTask(this);
    }

    public MediaSourceProvider(ExtractorSource source, ParserFactory parserFactory) {
        this.executor = source;
        this.parserFactory = parserFactory;
        this.suppliers = new HashMap<>();
        this.factories = new HashMap<>();
        this.enabled = true;
    }

    /**
     * Builds, configures and prepares the factory for a content type only on the first request;
     * later calls get the cached instance, so later changes to configurationFactory,
     * policySupplier, parserFactory or enabled do not reach factories already made.
     */
    public PlaybackSourceFactory createMediaSource(int i) {
        HashMap factoryMap = (HashMap) this.factories;
        PlaybackSourceFactory cachedFactory = (PlaybackSourceFactory) factoryMap.get(Integer.valueOf(i));
        if (cachedFactory != null) {
            return cachedFactory;
        }
        // Suppliers are cached separately, keyed by the same content type.
        HashMap supplierMap = (HashMap) this.suppliers;
        SupplierBase supplier = (SupplierBase) supplierMap.get(Integer.valueOf(i));
        if (supplier == null) {
            StreamSourceFactory streamSourceFactory = (StreamSourceFactory) this.sourceFactory;
            streamSourceFactory.getClass();
            // Type 0 is DASH, 1 SmoothStreaming, 2 HLS and 3 RTSP, which needs no
            // StreamSourceFactory; type 4 gets a supplier built around this provider.
            switch (i) {
                case 0:
                    supplier = new FactorySupplier(DashMediaSource$Factory.class.asSubclass(PlaybackSourceFactory.class), streamSourceFactory, 0);
                    supplierMap.put(Integer.valueOf(i), supplier);
                    break;
                case 1:
                    supplier = new FactorySupplier(SsMediaSource$Factory.class.asSubclass(PlaybackSourceFactory.class), streamSourceFactory, 1);
                    supplierMap.put(Integer.valueOf(i), supplier);
                    break;
                case 2:
                    supplier = new FactorySupplier(HlsMediaSource$Factory.class.asSubclass(PlaybackSourceFactory.class), streamSourceFactory, 2);
                    supplierMap.put(Integer.valueOf(i), supplier);
                    break;
                case 3:
                    supplier = new ClassFactorySupplier(RtspMediaSource$Factory.class.asSubclass(PlaybackSourceFactory.class), 0);
                    supplierMap.put(Integer.valueOf(i), supplier);
                    break;
                case 4:
                    supplier = new FactorySupplier(this, streamSourceFactory, 3);
                    supplierMap.put(Integer.valueOf(i), supplier);
                    break;
                // Reports an unknown type with its number appended to the message.
                default:
                    LogUtil.report(TextUtil.suffixInt(i, "Unrecognized contentType: "));
                    supplier = null;
                    break;
            }
        }
        PlaybackSourceFactory createdFactory = (PlaybackSourceFactory) supplier.get();
        ConfigurationFactory configuration = (ConfigurationFactory) this.configurationFactory;
        // Optional settings are applied only when set; the parser factory and the enabled flag are
        // always applied before prepare.
        if (configuration != null) {
            createdFactory.setConfigurationFactory(configuration);
        }
        SupplierBase policy = (SupplierBase) this.policySupplier;
        if (policy != null) {
            createdFactory.setPolicySupplier(policy);
        }
        createdFactory.setParserFactory((ParserFactory) this.parserFactory);
        createdFactory.setEnabled(this.enabled);
        createdFactory.prepare();
        // The factory is cached only after prepare returns, so a prepare that throws leaves no
        // entry.
        factoryMap.put(Integer.valueOf(i), createdFactory);
        return createdFactory;
    }

    /**
     * Runs a DispatchLambda8 action on the view window's decor view: at once if the decor view
     * exists, otherwise by registering the action with a callback wrapper on the window. Nothing
     * happens when the view has no window.
     */
    public void whenDecorViewReady(View view) {
        Window window = WindowUtils.getWindow(view);
        if (window != null) {
            DispatchLambda8 action = new DispatchLambda8(23, this, window);
            View decorView = window.peekDecorView();
            if (decorView != null) {
                action.invoke(decorView);
                return;
            }
            ServiceA registry;
            // The check for an existing wrapper and its installation happen together under this
            // lock; weak keys and WeakReference values let windows and their wrappers be
            // collected.
            synchronized (CallbackInterceptor.LOCK) {
                WeakHashMap wrappers = CallbackInterceptor.WRAPPERS;
                Reference reference = (WeakReference) wrappers.get(window);
                CallbackInterceptor existing;
                if (reference != null) {
                    existing = (CallbackInterceptor) reference.get();
                } else {
                    existing = null;
                }
                // An existing wrapper is reused, so repeated calls add listeners to one registry
                // instead of nesting wrappers.
                if (existing != null) {
                    registry = existing.registry;
                } else {
                    Window.Callback callback = window.getCallback();
                    if (callback == null) {
                        registry = new ServiceA();
                    } else {
                        // The window's current callback is wrapped, the wrapper is installed in
                        // its place, and it is remembered for this window.
                        CallbackInterceptor interceptor = new CallbackInterceptor(callback);
                        window.setCallback(interceptor);
                        wrappers.put(window, new WeakReference<>(interceptor));
                        registry = interceptor.registry;
                    }
                }
            }
            ((CopyOnWriteArrayList) registry.listeners).add(new WindowConfig(registry, window, action));
        }
    }

    /**
     * openFd throws FileNotFoundException for an asset stored compressed, and that case is
     * reported through the ResultReporter. Any FileNotFoundException returns null, while other
     * IOExceptions propagate.
     */
    public FileInputStream openAssetStream(AssetManager manager, String name) throws IOException {
        try {
            return manager.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((ResultReporter) this.suppliers).reportCompressed();
            }
            return null;
        }
    }

    /**
     * Delivers code and data on the stored executor rather than on the calling thread.
     */
    public void reportResult(int code, Serializable data) {
        ((Executor) this.executor).execute(new ResultRunnable(this, code, data, 2));
    }
}
