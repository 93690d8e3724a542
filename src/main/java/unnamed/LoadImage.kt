/*
 * Starts a Glide load of a possibly null URL into this view, shows the placeholder meanwhile, and
 * calls back only when the image succeeds.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads the image at [imageUrl] with [placeHolder] shown meanwhile; [onSuccess] runs once it is shown. */
fun ImageView.loadImage(imageUrl: String?, placeHolder: Drawable?, onSuccess: (() -> Unit)?) {
    Glide.with(this).load(imageUrl).placeholder(placeHolder).listener(object : RequestListener<Drawable> {
        // Returning false leaves failure handling to Glide, and onSuccess does not run.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Returning false after the callback lets Glide still put the resource into the view
            // itself.
            onSuccess?.invoke()
            return false
        }
    }).into(this)
}
