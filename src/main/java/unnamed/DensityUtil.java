/*
 * Stateless static helpers for pixel conversion, price text, resource lookup by name, bitmap
 * conversion and scaling, cache names and upload compression.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 小工具：dp换算、价格格式、按名字找资源、位图处理、地址的散列和文件名。
 */
public final class DensityUtil {

	public static int dip2px(Context ctx, float dp) {
		// Adding 0.5 before the int cast rounds to nearest for positive values: 3dp at density 1.5
		// gives 4.5 + 0.5 = 5.
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 两位小数；不是数字时原样返回 */
	public static String formatPrice(String price) {
		// Null also ends up in the catch and comes back as null; "12.5" gives "12.50".
		try {
			return formatPrice(Double.parseDouble(price));
		} catch (Exception e) {
			return price;
		}
	}

	public static String formatPrice(double price) {
		return String.format("%.2f", price);
	}

	/** 按名字找drawable，找不到时为0 */
	public static int getDrawableId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	public static int getLayoutId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}

	public static Bitmap drawableToBitmap(Drawable d) {
		if (d instanceof BitmapDrawable) {
			return ((BitmapDrawable) d).getBitmap();
		}
		// Other drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size; Math.max
		// keeps it at least 1x1 for drawables that report -1, such as a plain color.
		Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		d.setBounds(0, 0, c.getWidth(), c.getHeight());
		d.draw(c);
		return b;
	}

	/** 缩放为宽64dp的占位图，保持宽高比 */
	public static Bitmap scaleBitmap(Bitmap b) {
		// Uses the system density, not a context's; at density 2.0, w is 128, and a 200x100 bitmap
		// becomes 128x64 (100*128/200), with height never below 1.
		int w = (int) (64 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
		return Bitmap.createScaledBitmap(b, w, Math.max(1, b.getHeight() * w / b.getWidth()), true);
	}

	/** 地址的散列，用作缓存文件名 */
	public static String hash(String s) {
		return Integer.toHexString(s.hashCode());
	}

	public static String getFileName(String url) {
		String s = url;
		// Drops the query first, then everything up to the last '/': "/img/a.png?v=2" gives
		// "a.png", and a string with no '/' is kept whole.
		int q = s.indexOf('?');
		if (q >= 0) {
			s = s.substring(0, q);
		}
		return s.substring(s.lastIndexOf('/') + 1);
	}

	/** 图片显示宽度：0为内容宽度；bounded时不超过内容宽度 */
	public static int limitWidth(int contentWidth, int imageWidth, boolean bounded) {
		// With content width 320: image 0 gives 320, image 500 gives 320 when bounded and 500 when
		// not, and image 200 gives 200.
		if (imageWidth <= 0 || bounded && imageWidth > contentWidth) {
			return contentWidth;
		}
		return imageWidth;
	}

	/** 压缩为上传用的字节：png为false时是JPEG */
	public static byte[] compressBitmap(Bitmap b, boolean png) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 85 applies to JPEG; PNG is lossless and ignores it.
		b.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 85, out);
		return out.toByteArray();
	}
}
