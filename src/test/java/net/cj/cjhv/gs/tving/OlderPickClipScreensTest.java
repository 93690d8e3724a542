/*
 * Exercises the tag selection and tag management screens against the test server, each opened by
 * intent after the program has started. Both tests wait with await because the lists fill
 * asynchronously, then read what is shown by walking the view tree with tags, or find a single row
 * with tagView. The selection screen filters as the word changes. The management screen searches
 * only on its search button, and its chosen tag is registered through a dialog. The shared tag
 * cache is cleared after each test.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipTagManageActivity;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipTagSelectActivity;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.pickclip.dialog.TagRegisterDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The oldest generation's pick tag screens (choosing the first tags, managing the user's tags), opened by intent on the started program. */
public class OlderPickClipScreensTest extends StartedApp {

    /** The tag cache lives in a static field for the whole run: clear it for the tests after. */
    @After
    public void clearTheTagCache() {
        // JUnit runs this after every test, failed ones included, so a tag registered by one test
        // never shows up as already cached in the next.
        PickClipTagCache.getInstance().clear();
    }

    @Test
    public void firstTagsShowThePopularTagsAndFilterThemByTheSearchWord() throws Exception {
        Activity main = startFromLauncher();
        Activity select = launch(new Intent(main, CNPickClipTagSelectActivity.class).putExtra("TAG_LIST_TYPE", 122));
        View list = select.findViewById(R.id.selectableTagListView);
        // The popular tags, the most viewed first.
        List<String> popular = Arrays.asList("#kpop", "#drama", "#cooking", "#comedy");
        assertNotNull(await(() -> tags(list).equals(popular) ? true : null));
        screenshot(select, "CNPickClipTagSelectActivity");

        EditText input = select.findViewById(R.id.tagSearchInputBox);
        // Upper-case letters still match the lower-case tags, so the filter ignores case. No
        // search button is tapped here, because this screen filters as the text changes.
        input.setText("CO");
        assertNotNull(await(() -> tags(list).equals(Arrays.asList("#cooking", "#comedy")) ? true : null));

        // No tag holds the word: the list shows its empty view.
        input.setText("jazz");
        // The empty view is looked up inside the list, so it has to be part of the list's own view
        // tree, not a sibling of it.
        assertNotNull(await(() -> tags(list).isEmpty() && list.findViewById(R.id.pickClipNoDataTagSearch) != null ? true : null));

        // Clearing the word shows every tag again.
        select.findViewById(R.id.tagInputBoxClose).performClick();
        assertNotNull(await(() -> tags(list).equals(popular) ? true : null));
    }

    @Test
    public void tagManagementSearchesTagsByTheWordAndRegistersTheChosenOne() throws Exception {
        Activity main = startFromLauncher();
        // Only this test signs in on the older login before its screen opens.
        signInOnTheOlderLogin(main);
        Activity manage = launch(new Intent(main, CNPickClipTagManageActivity.class).putExtra("tabNumber", 1));
        View list = manage.findViewById(R.id.selectableTagListView);
        // The tags recommended to add, the newest first.
        assertNotNull(await(() -> tags(list).equals(Arrays.asList("#comedy", "#kpop", "#cooking", "#drama")) ? true : null));
        screenshot(manage, "CNPickClipTagManageActivity");

        EditText input = manage.findViewById(R.id.tagSearchInputBox);
        input.setText("zz");
        // This screen searches only when the search button is tapped, so setting the text alone
        // leaves the list as it was.
        manage.findViewById(R.id.tagSearch).performClick();
        // No tag holds the word: the list shows its empty view.
        assertNotNull(await(() -> tags(list).isEmpty() && list.findViewById(R.id.pickClipNoDataTagSearch) != null ? true : null));

        // Of the four recommended tags, only "#drama" contains "ra" when case is ignored.
        input.setText("RA");
        manage.findViewById(R.id.tagSearch).performClick();
        assertNotNull(await(() -> tags(list).equals(Arrays.asList("#drama")) ? true : null));
        assertTrue(server.paths.contains("GET /v1/pickTags"));

        tagView(list, "#drama").performClick();
        // Confirming with "#drama" chosen sends the register request, and the dialog that opens
        // lists the registered tags.
        manage.findViewById(R.id.selectableTagListConfirmButton).performClick();
        assertNotNull(await(() -> ShadowDialog.getLatestDialog() instanceof TagRegisterDialog ? true : null));
        assertTrue(server.paths.contains("GET /v1/pickTagRegister"));
        TextView registered = ShadowDialog.getLatestDialog().findViewById(R.id.tagRegisterList);
        assertEquals("#drama", registered.getText().toString());
        // The cache holds the bare tag, without the "#" the rows show.
        assertTrue(PickClipTagCache.getInstance().containsTag("drama"));
    }

    /** The tags the list shows, in its order. */
    private static List<String> tags(View view) {
        List<String> tags = new ArrayList<>();
        // A tag view ends the walk on that branch. Other groups are walked depth-first through
        // their children in index order, so the result follows the order the rows are laid out in.
        if (view.getId() == R.id.pickClipTag) {
            tags.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tags.addAll(tags(((ViewGroup) view).getChildAt(i)));
        }
        return tags;
    }

    private static View tagView(View view, String tag) {
        // Returns the first tag view whose text matches, depth-first, or null when no view in the
        // tree shows that text.
        if (view.getId() == R.id.pickClipTag && ((TextView) view).getText().toString().equals(tag)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tagView(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }
}
