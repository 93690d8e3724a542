package com.lantalia.media.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import i.n.i.t.v.i.n.g.db_2;
import i.n.i.t.v.i.n.g.xa_2;

/** Base of the app's download service; the static senders start it with one action each. */
public abstract class DownloadService extends Service {
  public static final String ACTION_ADD_DOWNLOAD = "com.lantalia.media.download.ADD_DOWNLOAD";
  public static final String ACTION_REMOVE_DOWNLOAD = "com.lantalia.media.download.REMOVE_DOWNLOAD";
  public static final String ACTION_LICENSE = "com.lantalia.media.download.LICENSE";
  public static final String KEY_CONTENT_ID = "content_id";
  public static final String KEY_STOP_DOWNLOAD = "stop_download";
  public static final String KEY_KEY_SET_ID = "key_set_id";

  /** Sends a license action (renew or release the offline license of a download). */
  public static void a(Context context, Class<? extends DownloadService> service, db_2 action,
      boolean foreground) {
    start(context, new Intent(context, service).setAction(ACTION_LICENSE).setData(action.b)
        .putExtra(KEY_CONTENT_ID, action.a).putExtra(KEY_KEY_SET_ID, action.c), foreground);
  }

  /** Sends a request to add a download. */
  public static void b(Context context, Class<? extends DownloadService> service, xa_2 request,
      boolean foreground) {
    start(context, new Intent(context, service).setAction(ACTION_ADD_DOWNLOAD).setData(request.c)
        .putExtra(KEY_CONTENT_ID, request.b), foreground);
  }

  /** Sends a request to remove a download. */
  public static void c(Context context, Class<? extends DownloadService> service, String id,
      boolean stopDownload) {
    start(context, new Intent(context, service).setAction(ACTION_REMOVE_DOWNLOAD)
        .putExtra(KEY_CONTENT_ID, id).putExtra(KEY_STOP_DOWNLOAD, stopDownload), false);
  }

  private static void start(Context context, Intent intent, boolean foreground) {
    if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(intent);
    } else {
      context.startService(intent);
    }
  }
}
