package unnamed;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * handles reports whether a model is accepted; buildLoadData builds LoadData for a size and
 * options.
 */
public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, CacheOptions options);

    boolean handles(Object model);
}
