package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

import org.junit.Test;

/**
 * The older movie tab's recommend section, made from its SectionType as the tab host makes it and shown on the started main
 * screen: it lists the curations the API stand-in pages out, two a page, and loads the next page at the scroll's bottom.
 */
public class ScaleupMovieSectionsTest extends StartedApp {
    /** The section shows the first page of curations, each with the movies that name it. */
    @Test
    public void recommendSectionShowsTheCurations() throws Exception {
        Activity main = startFromLauncher();
        View root = show(main, newSection());

        RecyclerView list = root.findViewById(R.id.curationList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/curationList"));
        layOut(root);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Seaside evenings", ((TextView) first.findViewById(R.id.curationName)).getText().toString());
        assertEquals("New this autumn", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.curationName)).getText().toString());
        RecyclerView movies = first.findViewById(R.id.movieList);
        layOut(movies);
        assertEquals("Harbour Lights", ((TextView) movies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
        screenshot(main, "MovieRecommendFragment");
    }

    /** Scrolling to the very bottom asks for the next page after a full page; after a short page it asks no more. */
    @Test
    public void recommendSectionPagesAtTheBottomUntilAShortPage() throws Exception {
        Activity main = startFromLauncher();
        View root = show(main, newSection());
        RecyclerView list = root.findViewById(R.id.curationList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));

        scrollToBottom((NestedScrollView) root.findViewById(R.id.scrollView));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertEquals(2, asked("GET /v1/curationList"));
        layOut(root);
        assertEquals("Slow stories", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.curationName)).getText().toString());

        scrollToBottom((NestedScrollView) root.findViewById(R.id.scrollView));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, asked("GET /v1/curationList"));
    }

    private static BaseSubSectionFragment newSection() throws ReflectiveOperationException {
        return (BaseSubSectionFragment) SectionType.MOVIE_RECOMMEND.getFragmentClass().newInstance();
    }

    /** Lays the scroller out shorter than its content and scrolls it to exactly the content's end. */
    private static void scrollToBottom(NestedScrollView scroll) {
        scroll.scrollTo(0, 0);
        layOut(scroll);
        int height = scroll.getChildAt(0).getMeasuredHeight() / 2;
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, height);
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        assertTrue(bottom > 0);
        scroll.scrollTo(0, bottom);
    }

    private static long asked(String request) {
        return server.paths.stream().filter(request::equals).count();
    }
}
