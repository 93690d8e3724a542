package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity

object WidgetText {
    /** Opens the app through the widget's trampoline activity. */
    private fun openAppIntent(context: Context): Intent =
        Intent(context, LastsWidgetTrampolineActivity::class.java).putExtra("extra_widget_action", "openAppAction")

    /**
     * The [title] in 13 sp, and below it, when [linkText] is given, a rounded chip that opens the
     * app.
     */
    @Composable
    fun messageWithAction(title: String, linkText: String?, context: Context) {
        val colors = WidgetColorLocals.colors.current
        Column {
            Text(title, style = TextStyle(color = ColorProvider(colors.textSecondary), fontSize = 13.sp))
            Spacer(GlanceModifier.height(13.dp))
            if (linkText != null) {
                Text(
                    linkText,
                    GlanceModifier
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                        .background(colors.linkBackground)
                        .cornerRadius(4.dp)
                        .clickable(actionStartActivity(openAppIntent(context))),
                    TextStyle(color = ColorProvider(colors.linkText), fontSize = 13.sp),
                )
            }
        }
    }

    /** An item whose thumbnail has not loaded (or failed): its [title] on a plain background. */
    @Composable
    fun fallbackThumbnail(title: String) {
        val colors = WidgetColorLocals.colors.current
        Box(GlanceModifier.fillMaxSize().background(colors.labelBackground), Alignment.Center) {
            Text(title, style = TextStyle(color = ColorProvider(colors.textPrimary), fontSize = 13.sp))
        }
    }

    /** What a signed-out user sees: a prompt to log in, with the link that opens the app. */
    @Composable
    fun loginPrompt(context: Context) {
        messageWithAction(
            context.getString(R.string.lasts_widget_not_logged_in),
            context.getString(R.string.lasts_widget_do_login),
            context,
        )
    }
}
