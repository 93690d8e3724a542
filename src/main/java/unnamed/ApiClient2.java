/*
 * Sends API requests over HTTP, returns their JSON responses and manages the underlying clients.
 * The constructor sets up lazily built helpers and applies a host saved in preferences. send logs
 * the request, checks the current user and picks a client for the request's OkHttp type. It wraps
 * all of this in a CallExecutor and issues GET, PUT, POST or DELETE according to the request
 * class. While a call runs, its executor is registered in pendingCalls under its tags. cancelAll
 * cancels the queued, running and streaming calls of the per-type clients.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ApiClient2 implements AuthSession {

    /**
     * Handed unchanged, together with config, to every CallExecutor that send builds.
     */
    public final WrapperHolder sessionProvider;
    public final UserProvider userProvider;
    public final HttpClientConfig config;

    /**
     * Default ClientHolder, used when activeCalls has no entry for a request's OkHttp type.
     */
    public final LazyValue3 httpClients;
    public final LazyValue3 requestBuilders;
    public final LazyValue3 responseHandlers;
    public final LazyValue3 fallbackClient;
    /**
     * Maps an OkHttp type value to its ClientHolder; send looks here first, and cancelAll walks
     * only these holders.
     */
    public final LazyValue3 activeCalls;
    /**
     * Maps tags to the executors of in-flight calls; an entry exists only while its send is
     * running.
     */
    public final LazyValue3 pendingCalls;

    /**
     * Read once by send for each new CallExecutor, so reassigning it affects only calls started
     * afterwards.
     */
    public String apiHost;

    public ApiClient2(HttpClientConfig config, String apiHost, WrapperHolder wrapperHolder, UserProvider userProvider) {
        super();

        // config is the only argument checked here; the others are stored as given.
        if (config == null) {
            throw new NullPointerException("config");
        }

        this.config = config;
        this.apiHost = apiHost;
        this.sessionProvider = wrapperHolder;
        this.userProvider = userProvider;

        // Nothing is built yet: each LazyFactory holder runs its supplier on its first getValue,
        // so clients and maps appear when send, cancelAll or getPendingCalls first need them.
        this.httpClients = LazyFactory.create(new SourceConfigSupplier(this, 0));
        this.requestBuilders = LazyFactory.create(new SourceConfigSupplier(this, 2));
        this.responseHandlers = LazyFactory.create(new SourceConfigSupplier(this, 3));
        this.fallbackClient = LazyFactory.create(new SourceConfigSupplier(this, 1));
        this.activeCalls = LazyFactory.create(new SourceConfigSupplier(this, 4));
        this.pendingCalls = LazyFactory.create(ServiceFactory.concurrentMapFactory);

        // A host saved under KEY_CURRENT_API_HOST overrides the constructor argument; if both are
        // null, setApiHost rejects the null and the constructor throws.
        String savedHost = ReportWithTypeRepository.prefs.getString("KEY_CURRENT_API_HOST");
        if (savedHost == null) {
            savedHost = this.apiHost;
        }
        this.setApiHost(savedHost);
    }

    @Override
    public final void evictConnections() {
        AppLogger.logDevFormat("Evict all connections.");
        try {
            // The kind-7 task runs on a fresh thread so this method returns at once; a failure to
            // start the thread is swallowed.
            new Thread(new RunnableTask2(this, 7)).start();
        } catch (Throwable th) {
        }
    }

    @Override
    public final void setApiHost(String host) {
        // Null is rejected with an exception; the new host applies only to calls that send starts
        // afterwards.
        Intrinsics.checkNotNullParameter(host, "<set-?>");
        this.apiHost = host;
    }

    /**
     * Returns the JsonObject that CallExecutor.execute produces for the one request built here;
     * any Throwable, checked or not, leaves unwrapped through sneakyThrow.
     */
    @Override
    public final JsonObject send(ApiRequest apiRequest, String sessionKey, String callTag) {
        try {
            Intrinsics.checkNotNullParameter(apiRequest, "request");
            ArrayList arrayList = AppLogger.loggers;
            SendbirdLogTag sendbirdLogTag = SendbirdLogTag.API;
            String name = apiRequest.getClass().getSimpleName();
            String url = apiRequest.getUrl();
            AppLogger.logDevWithLogger(sendbirdLogTag, HashUtils.closeMessage(new StringBuilder("send(request: "), name + "={url=" + url + ", isCurrentUserRequired=" + apiRequest.isCurrentUserRequired() + ", currentUser=" + apiRequest.getCurrentUser() + ", customHeader=" + apiRequest.getCustomHeader() + ", okHttpType=" + apiRequest.getOkHttpType() + ", isSessionKeyRequired=" + apiRequest.isSessionKeyRequired(), ')'));
            // Logs only whether a session key was given, not the key itself.
            AppLogger.logDevWithLogger(sendbirdLogTag, "hasSessionKey: " + (sessionKey != null));
            // A request that needs a current user but has none fails before any network work, with
            // ApiException code 4 logged first as a warning.
            if (apiRequest.isCurrentUserRequired() && apiRequest.getCurrentUser() == null) {
                String msg = "currentUser is not set when trying to send a request. (" + apiRequest.getUrl() + ")";
                Throwable throwable = new ApiException(msg, 4);
                AppLogger.logWarn(throwable.getMessage());
                throw throwable;
            }
            // Each OkHttp type may have its own ClientHolder; when the map has none for this type,
            // the shared default from httpClients is used.
            String okHttpTypeValue = apiRequest.getOkHttpType().getValue$sendbird_auth_release();
            ClientHolder clientHolder = (ClientHolder) ((Map) activeCalls.getValue()).get(okHttpTypeValue);
            if (clientHolder == null) {
                clientHolder = (ClientHolder) httpClients.getValue();
            }

            // Host, headers and session data are captured here, so a concurrent setApiHost does
            // not change a call already under way.
            String host = this.apiHost;
            Map<String, String> headerMap = apiRequest.getCustomHeader();
            boolean sessionKeyRequired = apiRequest.isSessionKeyRequired();

            WrapperHolder sessionProvider = this.sessionProvider;

            HttpClientConfig config = this.config;

            CallExecutor executor = new CallExecutor(apiRequest, config, clientHolder, host, headerMap, sessionKeyRequired, sessionKey, sessionProvider);

            // The executor is registered under the request's own tag and under callTag so other
            // code can reach it mid-call; a repeated tag replaces the earlier entry.
            boolean isTagged = apiRequest instanceof TaggedRequest;
            if (isTagged) {
                getPendingCalls().put(((TaggedRequest) apiRequest).tag, executor);
            }

            if (callTag != null) {
                getPendingCalls().put(callTag, executor);
            }

            JsonObject jsonObjectExecute = null;
            try {
                // Branch order decides the method: RequestParams2 is GET, then PutRequest is PUT,
                // ReportRequestBase is POST and DeleteRequest is DELETE, and the first match wins;
                // any other type throws UnhandledBranch.
                if (apiRequest instanceof RequestParams2) {
                    // GET sends no body, and its URL comes from buildFullUrl instead of getUrl.
                    String requestBuilderUrl = CommonUtils.buildFullUrl((RequestParams2) apiRequest);
                    Intrinsics.checkNotNullParameter(requestBuilderUrl, "url");
                    RequestBuilder2 requestBuilder = executor.createRequest(requestBuilderUrl);
                    requestBuilder.method("GET", null);
                    jsonObjectExecute = executor.execute(requestBuilder.build());
                } else if (apiRequest instanceof PutRequest) {
                    String requestBuilderUrl = apiRequest.getUrl();
                    ReportBody body = ((PutRequest) apiRequest).getBody();
                    Intrinsics.checkNotNullParameter(requestBuilderUrl, "url");
                    RequestBuilder2 requestBuilder = executor.createRequest(requestBuilderUrl);
                    requestBuilder.method("PUT", body);
                    jsonObjectExecute = executor.execute(requestBuilder.build());
                } else if (apiRequest instanceof ReportRequestBase) {
                    String requestBuilderUrl = apiRequest.getUrl();
                    ReportBody body = ((ReportRequestBase) apiRequest).getBody();
                    Intrinsics.checkNotNullParameter(requestBuilderUrl, "url");
                    RequestBuilder2 builder = executor.createRequest(requestBuilderUrl);
                    builder.method("POST", body);
                    jsonObjectExecute = executor.execute(builder.build());
                } else if (apiRequest instanceof DeleteRequest) {
                    // DELETE posts a JSON body whose single field mesg_token holds the request's
                    // token, to the URL built by buildQueryUrl.
                    String requestBuilderUrl = CommonUtils.buildQueryUrl((DeleteRequest) apiRequest);
                    DeleteRequest delRequest = (DeleteRequest) apiRequest;
                    JsonObject jsonObject = new JsonObject();
                    CoroutineLauncher.put(jsonObject, "mesg_token", delRequest.token);
                    RequestBody2 requestBody2 = ComposableSection.toRequestBody(jsonObject);
                    Intrinsics.checkNotNullParameter(requestBuilderUrl, "url");
                    RequestBuilder2 builder = executor.createRequest(requestBuilderUrl);
                    builder.method("DELETE", requestBody2);
                    jsonObjectExecute = executor.execute(builder.build());
                } else {
                    throw new UnhandledBranch(0);
                }
                return jsonObjectExecute;
            } finally {
                if (isTagged) {
                    getPendingCalls().remove(((TaggedRequest) apiRequest).tag);
                }

                if (callTag != null) {
                    getPendingCalls().remove(callTag);
                }
            }
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached; the original Throwable
            // leaves unchanged even when it is checked.
            throw sneakyThrow(t);
        }
    }

    /**
     * Walks only the holders in activeCalls, not the default from httpClients, and leaves
     * pendingCalls untouched.
     */
    @Override
    public final void cancelAll() {
        AppLogger.logDevFormat("Cancel all API calls.");

        for (ClientHolder clientHolder : (Collection<ClientHolder>) ((Map) activeCalls.getValue()).values()) {
            CallQueues queues = clientHolder.queues;
            // Ready calls, running calls and streams are all cancelled inside one synchronized
            // block on the holder's queues, holding the lock for the whole pass.
            synchronized (queues) {
                Iterator<CallHandle> iterator = clientHolder.queues.ready.iterator();
                while (iterator.hasNext()) {
                    iterator.next().call.cancel();
                }

                Iterator<CallHandle> runningIter = clientHolder.queues.running.iterator();
                while (runningIter.hasNext()) {
                    runningIter.next().call.cancel();
                }

                Iterator<StreamHandle> stream = clientHolder.queues.streams.iterator();
                while (stream.hasNext()) {
                    stream.next().cancel();
                }
            }
        }
    }

    /**
     * Returns the map held by pendingCalls, creating it on first use.
     */
    public final Map getPendingCalls() {
        return (Map) this.pendingCalls.getValue();
    }

    /**
     * The cast to T is erased and left unchecked, so any Throwable is rethrown as is without a
     * throws clause at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
