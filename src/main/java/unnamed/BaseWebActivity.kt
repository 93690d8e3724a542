package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A screen that shows a web page: its layout comes from [getLayoutResId], its title from [getTitleText]. */
abstract class BaseWebActivity : AppCompatActivity() {
    abstract fun getLayoutResId(): Int

    open fun getTitleText(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        getTitleText()?.let { title = it }
    }
}
