package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.ShortsChainItemFragment;
import unnamed.ShortsContent;
import unnamed.ShortsItemFragment;
import unnamed.ShortsPageContent;

/**
 * A shorts chain page's content (ShortsPageContent): hosted as its chain page hosts it, over the Shorts menu's first page, with
 * the feed's first short.
 */
public class ShortsPageJobsTest extends StartedApp {

    @Test
    public void aChainPageShowsItsShortsProgrammeAndTitle() throws Exception {
        Activity main = openShorts();
        ShortsItemFragment page = feedPage(main);
        ShortsChainItemFragment chain = chainPage(page);
        ShortsContent first = page.getShortsViewModel().getPlaylistItems().getValue().get(0);
        ComposeView view = host(main, chain, first);
        List<String> texts = MenuScreensTest.awaitShown(() -> {
            List<String> shown = texts(view);
            return shown.contains("Morning Run") ? shown : null;
        });
        screenshot(main, "shorts_chain_page");
        assertTrue("chain page: " + texts(view), texts != null && texts.contains("Spring Garden"));
    }

    @Test
    public void theChainPagesConfirmButtonShowsWhileItsListLoads() throws Exception {
        Activity main = openShorts();
        ShortsItemFragment page = feedPage(main);
        ShortsChainItemFragment chain = chainPage(page);
        ShortsContent first = page.getShortsViewModel().getPlaylistItems().getValue().get(0);
        ComposeView view = host(main, chain, first);
        String confirm = main.getString(R.string.common_confirm);
        MenuScreensTest.awaitShown(() -> texts(view).contains("Morning Run") ? true : null);
        assertFalse(texts(view).contains(confirm));
        // The chain's list starts loading: the page shows its confirm button.
        chain.getShortsViewModel().isLoading().setValue(true);
        List<String> shown = MenuScreensTest.awaitShown(() -> texts(view).contains(confirm) ? texts(view) : null);
        assertTrue("chain page: " + texts(view), shown != null);
        chain.getShortsViewModel().isLoading().setValue(false);
        assertTrue(MenuScreensTest.awaitShown(() -> texts(view).contains(confirm) ? null : true) != null);
    }

    /** The main screen with its Shorts menu picked and the feed's first short shown. */
    private Activity openShorts() throws Exception {
        Activity main = startFromLauncher();
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        MenuScreensTest.click(main, "SHORTS");
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Morning Run") ? true : null);
        return main;
    }

    /** The feed's first page (its pager's page at position 0). */
    private static ShortsItemFragment feedPage(Activity main) throws InterruptedException {
        ShortsItemFragment page = MenuScreensTest.awaitShown(() -> find(((FragmentActivity) main).getSupportFragmentManager()));
        assertTrue("no shorts page", page != null);
        return page;
    }

    private static ShortsItemFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ShortsItemFragment && f.getArguments() != null && f.getArguments().getInt("ARG_POSITION") == 0) return (ShortsItemFragment) f;
            if (f.isAdded()) {
                ShortsItemFragment found = find(f.getChildFragmentManager());
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A chain page of [page] at the chain's first position, as the chain pager makes it (its arguments, the page's screen state). */
    private static ShortsChainItemFragment chainPage(ShortsItemFragment page) {
        ShortsChainItemFragment chain = new ShortsChainItemFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_POSITION", 0);
        args.putInt("ARG_VERTICAL_POSITION", 0);
        chain.setArguments(args);
        chain.screenStateProvider = page.playerController;
        page.getChildFragmentManager().beginTransaction().add(chain, "chain").commitNow();
        return chain;
    }

    /** The chain page's content for [item] (its first position, the feed's first page), drawn over the main screen. */
    private static ComposeView host(Activity main, ShortsChainItemFragment chain, ShortsContent item) {
        ComposeView view = new ComposeView(main);
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(107254159, true, new ShortsPageContent(chain, item, 0, 0, 0)));
        main.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** The texts that [view]'s Compose content shows, in tree order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof RootForTest) collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
