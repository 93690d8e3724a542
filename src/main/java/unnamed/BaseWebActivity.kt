package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A screen that shows a web page: its layout comes from [getLayoutResId], its title from [getTitleText]. */
abstract class BaseWebActivity : AppCompatActivity() {
    /** Injected with the screen's other fields (the activity injector sets both). */
    @JvmField var screenStateProvider: ScreenStateProvider? = null
    @JvmField var windowInsetsStateProvider: WindowInsetsStateProvider? = null

    abstract fun getLayoutResId(): Int

    open fun getTitleText(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        getTitleText()?.let { title = it }
    }
}
