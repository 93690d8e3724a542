/*
 * Starts a delayed transition on a laid-out ViewGroup. It records the root, clones the given or
 * default AutoTransition, prepares the clone against transitions already running on that root,
 * clears the root's current-scene tag, and registers one listener for both attach-state and
 * pre-draw callbacks. Running transitions are kept in a per-thread map held through a
 * WeakReference, so each thread gets its own map, and a collected map is recreated on the next
 * lookup.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public abstract class TransitionHelper {
   public static final AutoTransition defaultTransition = new AutoTransition();
   public static final ThreadLocal pendingScenes = new ThreadLocal();
   public static final ArrayList sceneRoots = new ArrayList();

   public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
      ArrayList roots = sceneRoots;
      // A root already in sceneRoots, or one not yet laid out, is ignored; the root stays in the
      // list after this call.
      if (!roots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
         roots.add(sceneRoot);
         Transition base;
         if (transition == null) {
            base = defaultTransition;
         } else {
            base = transition;
         }

         // Cloning means this run works on a copy rather than on the shared default or the
         // caller's instance.
         transition = base.clone();
         setupTransition(sceneRoot, transition);
         // Cleared only after setupTransition has run its own tag check.
         sceneRoot.setTag(R.id.transition_current_scene, (Object)null);
         SceneChangeListener listener = new SceneChangeListener();
         listener.transition = transition;
         listener.sceneRoot = sceneRoot;
         sceneRoot.addOnAttachStateChangeListener(listener);
         sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
      }
   }

   public static LinkedEntryMap getRunningTransitions() {
      Object found;
      Object result;
      lookup: {
         ThreadLocal holder = pendingScenes;
         Reference reference = (WeakReference)holder.get();
         // A missing reference, or one whose map has been collected, falls through to a new empty
         // map that is stored for this thread.
         if (reference != null) {
            found = reference.get();
            if (found != null) {
               result = found;
               break lookup;
            }
         }

         found = new LinkedEntryMap(0);
         result = found;
         holder.set(new WeakReference(found));
      }

      return (LinkedEntryMap)result;
   }

   public static void setupTransition(ViewGroup sceneRoot, Transition transition) {
      ArrayList running = (ArrayList)getRunningTransitions().get(sceneRoot);
      // Each transition already running on this root is given the root before the new transition
      // is.
      if (running != null && running.size() > 0) {
         for (Transition runningTransition : (ArrayList<Transition>)running) {
            runningTransition.B(sceneRoot);
         }
      }

      if (transition != null) {
         transition.j(sceneRoot, true);
      }

      // setupTransition returns normally only when no current scene is tagged on the root.
      if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
         return;
      }

      // A tagged current scene cannot be handled here.
      ConverterDispatcher.throwClassCast();
   }
}
