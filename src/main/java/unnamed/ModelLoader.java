/*
 * Loader contract: handles checks a model, and buildLoadData makes Glide LoadData.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
