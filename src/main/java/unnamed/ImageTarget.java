/*
 * Declares a lifecycle-aware image target: getting and setting its config, adding and removing
 * listeners, setting background, foreground and placeholder drawables, and binding a model through
 * a ModelBinder.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleHandler {
    void setConfig(ImageConfig imageConfig);

    void addListener(ImageListener imageListener);

    void removeListener(ImageListener imageListener);

    void setBackgroundDrawable(Drawable drawable);

    void setForegroundDrawable(Drawable drawable);

    void bindModel(Object obj, ModelBinder modelBinder);

    ImageConfig getConfig();

    void setPlaceholder(Drawable drawable);
}
