package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the tree's name. */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
