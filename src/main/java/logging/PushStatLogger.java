/*
 * Sends a push log request: sendLog builds the URL from the message's log address and push type
 * through CNAPI.sendGCMLog and enqueues it on one shared OkHttp client, whose callbacks only log
 * failures and close responses.
 */
package logging;

import android.content.Context;
import android.text.TextUtils;

import com.ralromex.logger.TvingLog;

import java.io.IOException;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Reports a push message's arrival, acceptance or error to the log address that the message carries (with the push type and app version). */
public class PushStatLogger {
    /**
     * Shared by every instance, so all log requests reuse one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public PushStatLogger(Context context) {
        this.context = context;
    }

    public void sendLog(int requestId, String logUrl, String pushType) {
        // Without a log address there is nothing to report, so a null or empty address returns
        // before any request is made.
        if (TextUtils.isEmpty(logUrl)) return;
        Request request = new Request.Builder().url(CNAPI.sendGCMLog(context, logUrl, pushType)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TvingLog.e("push log " + requestId + ": " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
