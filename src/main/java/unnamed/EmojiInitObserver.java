/*
 * On the first resume, posts a DeferredLoadTask to the main looper with a 500 ms delay and then
 * unregisters itself.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitObserver implements DestroyObserver {
    public final Disposable lifecycle;

    public EmojiInitObserver(EmojiCompatInitializer initializer, Disposable lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        MainHandlers.create(Looper.getMainLooper()).postDelayed(new DeferredLoadTask(), 500L);
        // Because the observer removes itself, later resumes do not post the task again.
        this.lifecycle.removeObserver(this);
    }
}
