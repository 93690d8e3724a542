/*
 * A Runnable that uses its number field to pick a task and reads its three untyped slots as that
 * task's arguments. With number 1 it shows a QR confirmation bottom sheet, at most once per
 * fragment manager tag. With number 2 it moves focus to an element in a WebView page and reports
 * through a JsCallback whether the focus took. Every other number throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.impl.WorkDatabase;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import kotlin.text.Charsets;

public final class TaskRunnable2 implements Runnable {

    public final int number;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * No types are checked here; the casts in run throw ClassCastException if the slots do not
     * match the chosen case.
     */
    public TaskRunnable2(Object first, Object second, Object third, int number) {
        
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    
    @Override
    public final void run() {
        String secondPart = null;

        switch (this.number) {
            case 0:
                throw new IllegalStateException("TaskRunnable2 case 0 (RTSP sender write) is a library lambda: see TaskRunnable2LibraryCopy.java");

            case 1:
                androidx.fragment.app.Fragment fragmentHost = (androidx.fragment.app.Fragment) this.first;
                androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.second;
                String code = (String) this.third;

                // isAdded skips the work for a fragment that is no longer attached, and the tag
                // lookup stops a second sheet from appearing while one is already shown under that
                // tag.
                if (fragmentHost.isAdded() &&
                    fragmentManager.findFragmentByTag("TvQrConfirmBottomSheet") == null) {
                    QrConfirmSheet sheet = new QrConfirmSheet();

                    Bundle args = new Bundle();
                    // The sheet reads the code from its arguments under the key arg_code, and the
                    // same tag is used for both the lookup and show.
                    args.putString("arg_code", code);
                    sheet.setArguments(args);

                    sheet.show(fragmentManager, "TvQrConfirmBottomSheet");
                }
                return;

            case 2:
                AppCompatActivity activity = (AppCompatActivity) this.first;
                WebView webView = (WebView) this.second;
                String elementId = (String) this.third;

                // Stops before the WebView is touched once the activity is tearing down.
                if (activity.isFinishing() || activity.isDestroyed()) return;

                // Gives the WebView view focus first, so the page-level focus call acts inside a
                // focused view.
                webView.requestFocus();

                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Gson turns the string into a quoted, escaped JSON literal, so an id such as a"b
                // becomes "a\"b" and cannot break out of the script; a null id becomes null.
                String safeElementId = gson.toJson(elementId);

                // A comma expression: the optional chaining makes focus a no-op when no element
                // matches, and the script's value is the final comparison, true only if the
                // element with that id is now the active one.
                String js = "document.getElementById(" + safeElementId
                    + ")?.focus(), document.activeElement.id === " + safeElementId;

                // evaluateJavascript hands the script's final value to the callback, which also
                // gets the activity and the WebView.
                webView.evaluateJavascript(js, new JsCallback(1, activity, webView));
                return;

            case 3:
                throw new IllegalStateException("TaskRunnable2 case 3 (media3 renderer event dispatch) is a library lambda: see TaskRunnable2LibraryCopy.java");

            case 4:
                throw new IllegalStateException("TaskRunnable2 case 4 (chat SDK websocket gzip frame lines) is a library lambda: see TaskRunnable2LibraryCopy.java");


            case 5:
                throw new IllegalStateException("TaskRunnable2 case 5 (chat SDK websocket event) is a library lambda: see TaskRunnable2LibraryCopy.java");

            default:
                throw new IllegalStateException("TaskRunnable2 default case (WorkManager Processor.startWork) is a library lambda: see TaskRunnable2LibraryCopy.java");
        }
    }
}
