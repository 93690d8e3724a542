/*
 * Holds a service's dependencies and creates its ServiceBinder once every field is set. The
 * constructor keeps most arguments as given. It swaps in defaults for retryPolicy and interceptors
 * when their bits in defaultsMask are set. Five fields are filled with fixed constants that no
 * argument can change.
 */
package unnamed;

import java.util.List;

public final class ServiceConfig {

    public final ModuleName pipelineProvider;

    public final TypeRegistry storage;

    public final EmptyMarker3 defaultSettings;

    public final Resolver resolver;

    public final Cache cache;

    public final Filter2 scheduler;

    public final ValueScope defaultSpeed;

    public final SyncHandler loader;

    public final ReportWithTypeRepository defaultTimings;

    public final RequestFactory dispatcher;

    public final Iterable listeners;

    public final NotificationStatRepository clockSource;

    public final AppUtils2 emptyTimeline;

    public final ErrorHandler errorHandler;

    public final IntentFilter2 networkMonitor;

    public final vg4 renderer;

    public final ModifierSource retryPolicy;

    public final Navigator timer;

    public final List interceptors;

    public final ServiceBinder helper;

    public ServiceConfig(ModuleName pipelineProvider,
                         TypeRegistry storage,
                         Resolver resolver,
                         Cache cache,
                         Filter2 scheduler,
                         SyncHandler loader,
                         RequestFactory dispatcher,
                         Iterable listeners,
                         NotificationStatRepository clockSource,
                         ErrorHandler errorHandler,
                         IntentFilter2 networkMonitor,
                         vg4 renderer,
                         ModifierSource retryPolicy,
                         ConfigExtra extra,
                         List interceptors,
                         int defaultsMask) {
        // Bits of defaultsMask select the default value for the matching argument
        ModifierSource retryPolicyValue;
        // Bit 0x10000 swaps in ModifierSourceDefaults.DEFAULT; when the bit is clear, the passed
        // value is kept even if it is null.
        if ((defaultsMask & 0x10000) != 0) {
            retryPolicyValue = ModifierSourceDefaults.DEFAULT;
        } else {
            retryPolicyValue = retryPolicy;
        }
        List interceptorsValue;
        // Bit 0x80000 swaps in a one-element list holding EmptyListHolder.EMPTY. For example, a
        // mask of 0x90000 replaces both this and retryPolicy.
        if ((defaultsMask & 0x80000) != 0) {
            interceptorsValue = ListHelpers.listOf(EmptyListHolder.EMPTY);
        } else {
            interceptorsValue = interceptors;
        }

        this.pipelineProvider = pipelineProvider;
        this.storage = storage;
        // defaultSettings, defaultSpeed, defaultTimings, emptyTimeline and timer never come from
        // the arguments.
        this.defaultSettings = EmptyMarker3.INSTANCE;
        this.resolver = resolver;
        this.cache = cache;
        this.scheduler = scheduler;
        this.defaultSpeed = ValueScope.DEFAULT;
        this.loader = loader;
        this.defaultTimings = ReportWithTypeRepository.EMPTY;
        this.dispatcher = dispatcher;
        this.listeners = listeners;
        this.clockSource = clockSource;
        this.emptyTimeline = EmptyTimelines.EMPTY;
        this.errorHandler = errorHandler;
        this.networkMonitor = networkMonitor;
        this.renderer = renderer;
        this.retryPolicy = retryPolicyValue;
        this.timer = Navigator.INSTANCE;
        this.interceptors = interceptorsValue;
        // The binder is created last because it receives this; created earlier, it could read
        // fields not yet assigned.
        this.helper = new ServiceBinder(this);
    }
}
