/*
 * Each instance pairs a byte-bounded LruCache with a weak map from ImageView to the key it last
 * asked for. All instances share one pool of three daemon threads. loadImage records the view's
 * key first and answers from the cache when it can. Otherwise it fetches on the pool, stores the
 * result and posts it to the main thread, where it is shown only if the view still wants that key.
 * clear drops both maps.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * 每个界面一个的图片加载器：先显示占位图，后台取图（网络地址，或mode为5时相册图片编号的缩略图），
 * 取到后若ImageView仍对应这个地址就显示；取到的图片留在内存缓存里。
 */
public final class ImageCache {
	/**
	 * Static, so at most three fetches run at once across all instances; daemon threads do not
	 * keep the process alive.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ImageCache");
			t.setDaemon(true);
			return t;
		}
	});
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Capacity is 8 MiB counted by each bitmap's byte size, e.g. a 200 by 150 ARGB_8888 bitmap
	 * costs 120000.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		protected int sizeOf(String key, Bitmap b) {
			return b.getByteCount();
		}
	};
	/**
	 * Weak keys let views be garbage-collected; the value is the key most recently requested for
	 * that view.
	 */
	private final Map<ImageView, String> bound = new WeakHashMap<ImageView, String>();

	public ImageCache(Context context) {
		this.context = context;
	}

	public void clear() {
		// Forgetting the bindings also stops in-flight fetches from being shown, since their view
		// no longer maps to their key.
		cache.evictAll();
		synchronized (bound) {
			bound.clear();
		}
	}

	public void loadImage(Context ctx, String url, ImageView view, int width, int height, String format, int mode) {
		loadImage(ctx, url, view, null, width, height, format, mode);
	}

	public void loadImage(Context ctx, final String url, final ImageView view, Bitmap placeholder, final int width,
			final int height, String format, final int mode) {
		// The key includes size and mode, so the same URL at another size or mode is a separate
		// cache entry.
		final String key = url + "|" + width + "|" + height + "|" + mode;
		synchronized (bound) {
			// Recorded before the cache check, so a slower earlier fetch for this view can't
			// replace the image chosen now.
			bound.put(view, key);
		}
		Bitmap cached = url == null ? null : cache.get(key);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		}
		if (url == null || url.equals("")) {
			return;
		}
		pool.execute(new Runnable() {
			public void run() {
				try {
					// Mode 5 reads url as a media store image ID and takes its mini thumbnail;
					// other modes download over the network. This uses the constructor's context,
					// not ctx.
					Bitmap b = mode == 5 ? MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
							Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null) : HttpClient.loadBitmap(context, url);
					if (b == null) {
						return;
					}
					if (width > 0 || height > 0) {
						// With only one side given, the other keeps the aspect ratio, e.g. 400 by
						// 300 with width 200 gives height 300*200/400 = 150; Math.max keeps both
						// at least 1.
						int w = width > 0 ? width : b.getWidth() * height / b.getHeight();
						int h = height > 0 ? height : b.getHeight() * width / b.getWidth();
						b = Bitmap.createScaledBitmap(b, Math.max(1, w), Math.max(1, h), true);
					}
					cache.put(key, b);
					final Bitmap bmp = b;
					handler.post(new Runnable() {
						public void run() {
							synchronized (bound) {
								if (key.equals(bound.get(view))) {
									view.setImageBitmap(bmp);
								}
							}
						}
					});
				} catch (Exception e) {
					AppLog.error("ImageCache", url, e);
				}
			}
		});
	}
}
