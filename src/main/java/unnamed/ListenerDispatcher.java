/*
 * Serves two separate roles, chosen by the constructor, in the same untyped fields. In the
 * listener role, the dispatcher keeps listener holders, a pending queue and a run queue tied to
 * one owner thread. Events are queued with a snapshot of the listeners, moved to the run queue by
 * flushEvents and run there in order. release and removeListener notify holders as they leave. In
 * the Context role, it holds a PackageManager, a service registry and a list of provider
 * connections, and scanProviders keeps that list in line with the media route provider services
 * that are installed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher {
    /**
     * Set under the lock by release. Once true, addListener drops new listeners. scanProviders
     * reads the same flag and then keeps only this app's own MediaRoute2 services.
     */
    public boolean released;
    public final AbstractCollection queue;
    public final Object flushQueue;
    public final Object lock;
    public final Object creatorThread;
    public final Object handler;
    public final Object listenerHolder;
    public final Object listeners;
    /**
     * Gates the owner-thread check, and all of scanProviders in the provider role. The Context
     * constructor leaves it false.
     */
    public boolean enabled;

    public ListenerDispatcher(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Thread thread, HandlerFactory handlerFactory, Callback2 listenerHolder, boolean z) {
        this.creatorThread = thread;
        this.listeners = copyOnWriteArraySet;
        this.listenerHolder = listenerHolder;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.flushQueue = new ArrayDeque();
        // A handler exists only when a looper, a factory and a holder are all given.
        if (looper != null && handlerFactory != null && listenerHolder != null) {
            this.handler = handlerFactory.createHandler(looper, new ListenerCallback(this, 4));
        } else {
            this.handler = null;
        }
        this.enabled = z;
    }

    public void addListener(Object obj) {
        Objects.requireNonNull(obj);
        // Needs no owner thread. The lock orders this call against release, so a listener added
        // after release is dropped rather than outliving the clear.
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            ((CopyOnWriteArraySet) this.listeners).add(new ListenerHolder(obj));
        }
    }

    public void flushEvents() {
        MessageFactory messageFactory = (MessageFactory) this.handler;
        ArrayDeque arrayDeque = (ArrayDeque) this.queue;
        checkThread();
        ArrayDeque arrayDeque2 = (ArrayDeque) this.flushQueue;
        if (!arrayDeque2.isEmpty()) {
            if (((Callback2) this.listenerHolder) != null) {
                messageFactory.getClass();
                Handler targetHandler = messageFactory.handler;
                // At most one message 1 waits at a time, and it is posted ahead of everything else
                // on the handler's queue.
                if (!targetHandler.hasMessages(1)) {
                    MessageWrapper obtain = MessageFactory.obtainWrapper();
                    Message message = targetHandler.obtainMessage(1);
                    obtain.message = message;
                    message.getClass();
                    targetHandler.sendMessageAtFrontOfQueue(message);
                    obtain.recycle();
                }
            }
            boolean zIsEmpty = arrayDeque.isEmpty();
            arrayDeque.addAll(arrayDeque2);
            arrayDeque2.clear();
            // Only the call that finds the run queue empty drains it. An event that sends more
            // events while it runs only appends them, so events run in queue order rather than
            // nested.
            if (zIsEmpty) {
                while (!arrayDeque.isEmpty()) {
                    ((Runnable) arrayDeque.peekFirst()).run();
                    // Removing the event only after it runs keeps the queue non-empty during the
                    // run, which is what stops a nested flush from draining.
                    arrayDeque.removeFirst();
                }
            }
        }
    }

    /**
     * Each event gets its own copy of the listener set, so listeners added or removed after
     * queuing do not change who receives it.
     */
    public void queueEvent(int i, EventAction2 action) {
        checkThread();
        ((ArrayDeque) this.flushQueue).add(new EventRecord(new CopyOnWriteArraySet((CopyOnWriteArraySet) this.listeners), i, action, 5));
    }

    public void release() {
        checkThread();
        // Setting released first blocks addListener on other threads before the set is emptied.
        synchronized (this.lock) {
            this.released = true;
        }
        Iterator it = ((CopyOnWriteArraySet) this.listeners).iterator();
        while (it.hasNext()) {
            ListenerHolder.notifyRelease((ListenerHolder) it.next(), (Callback2) this.listenerHolder);
        }
        ((CopyOnWriteArraySet) this.listeners).clear();
    }

    public void removeListener(Object obj) {
        checkThread();
        CopyOnWriteArraySet set = (CopyOnWriteArraySet) this.listeners;
        Iterator it = set.iterator();
        // Every holder whose listener equals the argument is released and removed. Removal during
        // iteration is allowed because a CopyOnWriteArraySet iterator walks a snapshot.
        while (it.hasNext()) {
            ListenerHolder holder = (ListenerHolder) it.next();
            if (holder.listener.equals(obj)) {
                ListenerHolder.notifyRelease(holder, (Callback2) this.listenerHolder);
                set.remove(holder);
            }
        }
    }

    /**
     * Does nothing until enabled is set. Each service found is moved to the next front slot, and
     * every provider left past that slot is torn down. Example: [A, B, C] with services C then A
     * becomes [C, B, A], then [C, A, B], and B is removed.
     */
    public void scanProviders() {
        ServiceRegistry registry = (ServiceRegistry) this.handler;
        Context context = (Context) this.creatorThread;
        PackageManager packageManager = (PackageManager) this.listeners;
        ArrayList providers = (ArrayList) this.queue;
        if (this.enabled) {
            List routeServices = new ArrayList<>();
            // On API 30 and later the MediaRoute2 services are collected first, so the legacy
            // services that match them can be skipped below.
            if (Build.VERSION.SDK_INT >= 30) {
                Intent intent = new Intent("android.media.MediaRoute2ProviderService");
                ArrayList matched = new ArrayList<>();
                for (ResolveInfo info : packageManager.queryIntentServices(intent, 0)) {
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (this.released && !TextUtils.equals(context.getPackageName(), serviceInfo.packageName)) {
                        continue;
                    }
                    matched.add(serviceInfo);
                }
                routeServices = matched;
            }
            // Counts the providers already placed in this pass. Slots before it are final.
            int index = 0;
            nextService:
            for (ResolveInfo info : packageManager.queryIntentServices(new Intent("android.media.MediaRouteProviderService"), 0)) {
                ServiceInfo serviceInfo = info.serviceInfo;
                if (serviceInfo == null) {
                    continue;
                }
                // Skip services that are already listed among the MediaRoute2 services.
                if ((RouterHost.instance == null ? false : RouterHost.getInstance().isTransferEnabled()) && !routeServices.isEmpty()) {
                    for (ServiceInfo other : (List<ServiceInfo>) routeServices) {
                        if (serviceInfo.packageName.equals(other.packageName) && serviceInfo.name.equals(other.name)) {
                            continue nextService;
                        }
                    }
                }
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                int size = providers.size();
                int existing = 0;
                while (true) {
                    // When nothing matches, existing becomes -1 and a new connection is needed.
                    if (existing >= size) {
                        existing = -1;
                        break;
                    }
                    ComponentName componentName = ((ProviderConnection) providers.get(existing)).componentName;
                    if (componentName.getPackageName().equals(packageName) && componentName.getClassName().equals(name)) {
                        break;
                    }
                    existing++;
                }
                int next;
                // A new connection is started, inserted at the front slot and registered with the
                // registry.
                if (existing < 0) {
                    ProviderConnection provider = new ProviderConnection(context, new ComponentName(serviceInfo.packageName, serviceInfo.name));
                    provider.callback = new ProviderCallback(this, provider);
                    if (!provider.started) {
                        provider.started = true;
                        provider.updateBinding();
                    }
                    next = index + 1;
                    providers.add(index, provider);
                    registry.addProvider(provider, false);
                } else {
                    // A match before index was already placed in this pass, so a repeat listing is
                    // skipped without advancing.
                    if (existing < index) {
                        continue;
                    }
                    ProviderConnection provider = (ProviderConnection) providers.get(existing);
                    if (!provider.started) {
                        provider.started = true;
                        provider.updateBinding();
                    }
                    // A started connection that has no active connection but still has a discovery
                    // request or controller connections is bound again.
                    if (provider.activeConnection == null && provider.started && (provider.discoveryRequest != null || !provider.controllerConnections.isEmpty())) {
                        provider.unbind();
                        provider.bind();
                    }
                    next = index + 1;
                    Collections.swap(providers, existing, index);
                }
                index = next;
            }
            if (index < providers.size()) {
                // Providers past index were not found. Walking backwards keeps the remaining
                // positions valid while each one's descriptor is cleared, its registry record is
                // updated and dropped, and its binding is stopped.
                for (int i = providers.size() - 1; i >= index; i--) {
                    ProviderConnection provider = (ProviderConnection) providers.get(i);
                    ProviderRecord record = registry.findProviderRecord(provider);
                    if (record != null) {
                        provider.getClass();
                        RouterHost.checkCallingThread();
                        provider.descriptor = null;
                        provider.setDescriptor(null);
                        registry.updateProviderContents(record, null);
                        registry.callbackHandler.post(514, record);
                        registry.providerRecords.remove(record);
                    }
                    providers.remove(provider);
                    provider.callback = null;
                    if (provider.started) {
                        provider.started = false;
                        provider.updateBinding();
                    }
                }
            }
        }
    }

    public void sendEvent(int i, EventAction2 action) {
        // The event runs before this returns, unless a flush further up the stack is already
        // draining.
        queueEvent(i, action);
        flushEvents();
    }

    public ListenerDispatcher(Looper looper) {
        this(looper.getThread());
    }

    public ListenerDispatcher(Thread thread) {
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    public ListenerDispatcher(Looper looper, HandlerFactory handlerFactory, Callback2 listenerHolder) {
        this(new CopyOnWriteArraySet(), looper, looper.getThread(), handlerFactory, listenerHolder, true);
    }

    public ListenerDispatcher(Context context, ServiceRegistry serviceRegistry) {
        this.queue = new ArrayList();
        this.flushQueue = new FlushTask(this, 4);
        this.lock = new PlaybackDelayRunnable(this, 23);
        this.creatorThread = context;
        this.handler = serviceRegistry;
        // new Handler() binds to the looper of the thread that constructs this object.
        this.listenerHolder = new Handler();
        this.listeners = context.getPackageManager();
    }

    public void checkThread() {
        if (this.enabled) {
            AssertUtil.check(Thread.currentThread() == (Thread) this.creatorThread);
        }
    }
}
