/*
 * Thin static wrappers over AndroidX and platform calls. The factory and extras getters only
 * return the activity's or fragment's defaults. The bar setters resolve a colour resource before
 * writing it to the window. The index checks throw before a bad list access can happen.
 */
package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.webkit.WebViewFeature
import java.io.File

/** Small screen helpers: default view model factories and extras, bar colours, web view features, index checks. */
object UtilHelper {
    @JvmStatic fun isFeatureEnabled(feature: String): Boolean = WebViewFeature.isFeatureSupported(feature)

    /**
     * Both factory getters return the same activity default, and so do both extras getters, so
     * each pair is interchangeable.
     */
    @JvmStatic fun getDefaultFactory(activity: ComponentActivity): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    @JvmStatic fun getViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    @JvmStatic fun getDefaultCreationExtras(activity: ComponentActivity): CreationExtras = activity.defaultViewModelCreationExtras
    @JvmStatic fun getCreationExtras(activity: ComponentActivity): CreationExtras = activity.defaultViewModelCreationExtras
    @JvmStatic fun defaultFactory(fragment: Fragment): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
    @JvmStatic fun defaultExtras(fragment: Fragment): CreationExtras = fragment.defaultViewModelCreationExtras

    /**
     * ContextCompat turns the resource id into a colour int before it reaches the window; an
     * unknown id throws Resources.NotFoundException.
     */
    @Suppress("DEPRECATION")
    @JvmStatic fun setStatusBarColor(colorRes: Int, activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
    /**
     * Same as setStatusBarColor; setNavigationBarColor takes its arguments in the reverse order,
     * activity first.
     */
    @JvmStatic fun setStatusBarColor2(colorRes: Int, activity: Activity) = setStatusBarColor(colorRes, activity)
    @Suppress("DEPRECATION")
    @JvmStatic fun setNavigationBarColor(activity: Activity, colorRes: Int) {
        activity.window.navigationBarColor = ContextCompat.getColor(activity, colorRes)
    }

    @JvmStatic fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /**
     * Valid indexes run from 0 until size: for size 3, index 3 throws.
     */
    @JvmStatic fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }
    /**
     * The range is half-open: from 2 to 5 passes for size 5, but to 6 throws IndexOutOfBounds.
     * From 4 to 3 throws IllegalArgument, and bounds are checked first.
     */
    @JvmStatic fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
