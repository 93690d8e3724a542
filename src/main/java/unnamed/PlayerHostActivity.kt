package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that shows the KBO player page on its own: [KboPlayerFragment] fills it, forces
 * landscape inside it, and finishes it on back; from elsewhere the page brings it forward.
 */
class PlayerHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, KboPlayerFragment()).commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PlayerHostActivity::class.java)
    }
}
