/*
 * Image loader provider whose loaders use a component set built from the single interceptor given
 * at construction; each newImageLoader call builds a fresh loader for the passed context.
 */
package unnamed;

import android.content.Context;

public final class ImageLoaderFactory extends ImageLoaderProvider {
	public final ImageInterceptor interceptor;

	public ImageLoaderFactory(Context context, ImageInterceptor interceptor) {
		super(context);
		this.interceptor = interceptor;
	}

	@Override
	public final ImageLoaderHandle newImageLoader(Context context) {
		ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
		ImageInterceptor[] interceptors = new ImageInterceptor[]{this.interceptor};
		builder.components = new ApiClient(interceptors);
		return builder.build();
	}
}
