package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

public interface ActivityDialogs {
	void showDialog(AppCompatActivity activity, String title, String message, String buttonText, kotlin.jvm.functions.Function0 onDismiss);

	void launchIntro(AppCompatActivity activity);

	void openPurchaseWeb(AppCompatActivity activity, String url);

	void openScheme(AppCompatActivity activity, android.net.Uri uri);

	// Bit 2 of flags substitutes an empty list, bit 8 drops the intent.
	static void launch(ActivityDialogs controller, AppCompatActivity activity, List dialogs, Intent intent, int flags) {
		if ((flags & 2) != 0) {
			dialogs = java.util.Collections.emptyList();
		}
		// Extras are always an empty map here, whatever flags are set.
		Map extras = MapDefaults.empty();
		// With mask 8 set, null is passed even when an intent was supplied.
		Intent launchIntent = (flags & 8) != 0 ? null : intent;
		ActivityLauncher.launch(activity, MainActivity.class, dialogs, extras, launchIntent);
	}

	// Back to the main screen, with no dialogs and no intent handed on.
	default void navigateToMain(AppCompatActivity activity) {
		launch(this, activity, null, null, 10);
	}

	// Closes a screen that is the last of its task: the main screen opens in its place.
	default void close(AppCompatActivity activity) {
		navigateToMain(activity);
	}

	// Opens the main screen with the given intent flags (the web screen's close passes FLAG_ACTIVITY_CLEAR_TOP).
	default void show(AppCompatActivity activity, List<Integer> flags) {
		Intent intent = new Intent(activity, MainActivity.class);
		for (Integer flag : flags) {
			intent.addFlags(flag);
		}
		activity.startActivity(intent);
	}
}
