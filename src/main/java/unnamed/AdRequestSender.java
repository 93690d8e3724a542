/*
 * Sends a JSON body to a URL through a request queue kept per Context and reports back through the
 * given callback. The first send for a Context builds its queue, replaces its dispatcher threads
 * with fresh started ones and stores it in the static map; later sends reuse that queue.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdRequestSender {
   /**
    * Maps each Context to the RequestQueue built for it; send only ever adds entries here.
    */
   public static final HashMap requestQueues = new HashMap();
   public ResponseCallback callback;

   public static void send(Context context, String url, JSONObject body, ResponseCallback callback) {
      AdRequestSender sender = new AdRequestSender();
      sender.callback = callback;
      long startTime = System.currentTimeMillis();
      // Both listener objects are built with the sender, which is how they reach the callback; the
      // second also gets the URL and the start time taken just above.
      Request3 request = new Request3(url, new AnalyticsRepository(sender, 17), new RequestListener(url, sender, startTime), body);
      request.context = context;
      request.retryPolicy = new DataSource2(10000);
      Log.v("AdProxy", "[Http] Request : ".concat(url));
      HashMap queues = requestQueues;
      RequestQueue queue;
      if (queues.containsKey(context)) {
         queue = (RequestQueue)queues.get(context);
      } else {
         LockHandle lockHandle = new LockHandle(0);
         Timer2 timer = new Timer2(lockHandle);
         Context applicationContext = context.getApplicationContext();
         ApiCallRunner runner = new ApiCallRunner(applicationContext, 16);
         queue = new RequestQueue(new HttpStack(runner), timer);
         // Any dispatcher threads already set on the new queue are told to quit and interrupted
         // before new ones take their slots.
         CacheDispatcher cacheDispatcher = queue.cacheDispatcher;
         if (cacheDispatcher != null) {
            cacheDispatcher.quit = true;
            cacheDispatcher.interrupt();
         }

         NetworkDispatcher[] dispatchers = queue.dispatchers;
         int count = dispatchers.length;

         for(int i = 0; i < count; ++i) {
            NetworkDispatcher dispatcher = dispatchers[i];
            if (dispatcher != null) {
               dispatcher.quit = true;
               dispatcher.interrupt();
            }
         }

         queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
         queue.cacheDispatcher.start();

         for(int i = 0; i < queue.dispatchers.length; ++i) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.dispatchers[i] = dispatcher;
            dispatcher.start();
         }

         requestQueues.put(context, queue);
      }

      request.requestQueue = queue;
      // Adding under the set's own lock keeps concurrent sends to one queue from corrupting it.
      synchronized(queue.currentRequests) {
         queue.currentRequests.add(request);
      }

      request.sequence = queue.sequenceGenerator.incrementAndGet();
      request.addMarker("add-to-queue");
      queue.start();
      // A request with shouldCache false skips the cache queue and goes straight to the network
      // queue.
      if (!request.shouldCache) {
         queue.networkQueue.add(request);
      } else {
         queue.cacheQueue.add(request);
      }
   }
}
