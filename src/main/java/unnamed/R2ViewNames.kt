package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// View helpers the player and sports views call under their compiled names.
typealias ViewBindingHelper = androidx.viewbinding.ViewBindings

/** Density-independent pixels to pixels on this device. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Loads the image at [imageUrl] with [placeHolder] shown meanwhile; [onSuccess] runs once it is shown. */
fun ImageView.loadImage(imageUrl: String?, placeHolder: Drawable?, onSuccess: (() -> Unit)?) {
    Glide.with(this).load(imageUrl).placeholder(placeHolder).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess?.invoke()
            return false
        }
    }).into(this)
}
