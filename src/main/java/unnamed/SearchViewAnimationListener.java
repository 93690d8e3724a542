/*
 * Reacts to the start and end of search view animations by setting the SearchView's transition
 * state and the visibility of the layout held by a ConnectionStateManager. Types 0 and 2 end in
 * SHOWN; type 1 and any other value set HIDING at start and HIDDEN at end, after hiding the
 * layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

public final class SearchViewAnimationListener extends AnimatorListenerAdapter {
   public final int animationType;
   /**
    * Holds the search view, the search bar and, under currentWebSocketId, the clippable layout
    * that this listener updates.
    */
   public final ConnectionStateManager target;

   public SearchViewAnimationListener(ConnectionStateManager target, int animationType) {
      this.animationType = animationType;
      this.target = target;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.animationType) {
      case 0:
         TransitionState shown = TransitionState.SHOWN;
         SearchView checkedView = (SearchView)this.target.searchView;
         SearchView searchView = (SearchView)this.target.searchView;
         // i() is called only when g() returns false; the state becomes SHOWN either way.
         if (!checkedView.g()) {
            searchView.i();
         }

         searchView.setTransitionState(shown);
         break;
      case 1:
         ((ClippableRoundedCornerLayout)this.target.currentWebSocketId).setVisibility(8);
         SearchView hiddenView = (SearchView)this.target.searchView;
         // f() is called only when g() returns false; the state becomes HIDDEN either way.
         if (!hiddenView.g()) {
            hiddenView.f();
         }

         hiddenView.setTransitionState(TransitionState.HIDDEN);
         break;
      case 2:
         SearchView checkedShownView = (SearchView)this.target.searchView;
         SearchView shownView = (SearchView)this.target.searchView;
         if (!checkedShownView.g()) {
            shownView.i();
         }

         shownView.setTransitionState(TransitionState.SHOWN);
         break;
      default:
         ((ClippableRoundedCornerLayout)this.target.currentWebSocketId).setVisibility(8);
         SearchView view = (SearchView)this.target.searchView;
         if (!view.g()) {
            view.f();
         }

         view.setTransitionState(TransitionState.HIDDEN);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.animationType) {
      // Type 0 makes the layout visible and fades out the search bar's center view when there is
      // one, but leaves the transition state alone, unlike type 2, which sets SHOWING.
      case 0:
         ((ClippableRoundedCornerLayout)this.target.currentWebSocketId).setVisibility(0);
         SearchBar searchBar = (SearchBar)this.target.searchBar;
         searchBar.u0.getClass();
         View centerView = searchBar.getCenterView();
         if (centerView != null) {
            centerView.setAlpha(0.0F);
         }
         break;
      case 1:
         ((SearchView)this.target.searchView).setTransitionState(TransitionState.HIDING);
         break;
      case 2:
         ((ClippableRoundedCornerLayout)this.target.currentWebSocketId).setVisibility(0);
         SearchView searchView = (SearchView)this.target.searchView;
         TransitionState showing = TransitionState.SHOWING;
         searchView.setTransitionState(showing);
         break;
      default:
         ((SearchView)this.target.searchView).setTransitionState(TransitionState.HIDING);
      }

   }
}
