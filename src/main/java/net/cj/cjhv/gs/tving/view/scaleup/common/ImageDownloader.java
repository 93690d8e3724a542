package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Keeps an image that ImageLoader loads as a file under the given name in the app's image cache
 * folder, where getCachedFile finds it on the next visit (the music screens' covers of auto-made
 * playlist images).
 */
public class ImageDownloader implements RequestListener<Drawable> {
    private final Context context;
    private final boolean replace;
    private final String fileName;

    /** replace: an existing file of that name is written again. */
    public ImageDownloader(Context context, boolean replace, String fileName) {
        this.context = context.getApplicationContext();
        this.replace = replace;
        this.fileName = fileName;
    }

    /** The cache file of that name (it may not exist yet). */
    public static File getCachedFile(Context context, String fileName) {
        return new File(new File(context.getCacheDir(), "images"), fileName);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        File file = getCachedFile(context, fileName);
        if (resource instanceof BitmapDrawable && fileName != null && !fileName.isEmpty() && (replace || !file.exists())) {
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            file.getParentFile().mkdirs();
            File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
            boolean written = false;
            try (OutputStream out = new FileOutputStream(tmp)) {
                written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception ignored) {
                written = false;
            }
            if (!written || !tmp.renameTo(file)) {
                tmp.delete();
            }
        }
        return false;
    }
}
