/*
 * Static helpers that load bitmaps from raw resources or assets and draw them cropped, scaled,
 * rotated, mirrored, faded, grayscaled or with rounded corners. The loaders reach the app through
 * GameVeiw.context or GameActivity.activity, so those must be set before any load. Every helper
 * that rotates or clips the canvas saves and restores it, so no transform leaks into later draws.
 */
package Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.rensanor.cn.GameActivity;
import com.rensanor.cn.GameVeiw;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图像的变形移动操作等
 */

public class ImageTools {
	/**
	 * Decodes as RGB_565, which has no alpha; the only checked failure, closing the stream,
	 * returns null.
	 */
	public static Bitmap readBitMap(int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// 获取资源图片
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		try (InputStream is = GameVeiw.context.getResources().openRawResource(resId)) {
			return BitmapFactory.decodeStream(is, null, opt);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Opens fileName plus ".png" from assets and decodes it at full size as ARGB_8888. Any
	 * IOException returns null: if open fails nothing was decoded, and if close fails the decoded
	 * bitmap is recycled first.
	 */
	public static Bitmap createBitmapByStream(String fileName) {
		InputStream bis = null;
		Bitmap bmp = null;
		// 读取assets目录下的png文件
		String imPath = fileName + ".png";
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;// 32位真彩
		options.inPurgeable = true;
		options.inInputShareable = true;

		try {
			bis = GameActivity.activity.getAssets().open(imPath);
			bmp = BitmapFactory.decodeStream(bis, null, options);
			bis.close();
		} catch (IOException e) {
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
				System.gc();
			}

		}
		return bmp;
	}

	public static Bitmap readBitMap_name(String fileName) {
		InputStream bis = null;
		Bitmap bmp = null;
		// 读取assets目录下的png文件
		String imPath =fileName + ".png";
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;// 32位真彩
		options.inPurgeable = true;
		options.inInputShareable = true;

		try {
			bis = GameActivity.activity.getAssets().open(imPath);
			bmp = BitmapFactory.decodeStream(bis, null, options);
			bis.close();
		} catch (IOException e) {
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
				System.gc();
			}

		}
		return bmp;
	}
	public static Bitmap readBitMap_name_jpg(String fileName) {
		InputStream bis = null;
		Bitmap bmp = null;
		// 读取assets目录下的jpg文件
		String imPath =fileName + ".jpg";
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;// 32位真彩
		options.inPurgeable = true;
		options.inInputShareable = true;

		try {
			bis = GameActivity.activity.getAssets().open(imPath);
			bmp = BitmapFactory.decodeStream(bis, null, options);
			bis.close();
		} catch (IOException e) {
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
				System.gc();
			}

		}
		return bmp;
	}

	public static Bitmap Loadingim(String fileName) {

		// Resolves the name to a drawable ID in the app's own package and decodes it through
		// readBitMap, so the result is RGB_565.
		int temp = GameVeiw.context.getResources().getIdentifier(fileName,
				"drawable", GameVeiw.context.getPackageName());
		return ImageTools.readBitMap(temp);
	}

	public static void paintNumber(Canvas g, Bitmap im, int num, float x,
			float y, int m, int dy, Paint paint) {
		// im holds ten equal cells, so cell k shows digit k; the loop draws m digits, least
		// significant first, each dy further left. With num 12, m 2, dy 20 and x 0, digit 2 goes
		// at 60 and digit 1 at 40; num 7 with m 2 shows "07", and higher digits beyond m are
		// dropped.
		int w = im.getWidth() / 10;
		int h = im.getHeight();
		for (int i = 0; i < m; i++) {
			paintImage(g, im, ((m + 1) * dy + x) - (dy) * i, y, (num % 10) * w,
					0, w, h, paint);
			num /= 10;
		}

	}

	public static void paintNumber1(Canvas g, Bitmap im, int num, float x,
			float y, int m, int dy, Paint paint) {
		// Same layout as paintNumber but with five cells and base 5.
		int w = im.getWidth() / 5;
		int h = im.getHeight();
		for (int i = 0; i < m; i++) {
			paintImage(g, im, ((m + 1) * dy + x) - (dy) * i, y, (num % 5) * w,
					0, w, h, paint);
			num /= 5;
		}

	}

	public static void paintZoom(Canvas g, Bitmap im, int x, int y, float sx,
			float sy, Paint paint) {
		g.save();
		// sx and sy are the target width and height, not ratios; the image is stretched into a box
		// centred on (x, y), so x 100 with sx 40 spans 80 to 120.
		g.drawBitmap(im, new Rect(0, 0, im.getWidth(), im.getHeight()),
				new RectF(x - sx / 2, y - sy / 2, x - sx / 2 + sx, y - sy / 2
						+ sy), paint);

		g.restore();
	}

	public static Bitmap getScaleImg(Bitmap img, float scale) {
		int width = img.getWidth();
		int height = img.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
	}

	public static void paintRotateImage(Canvas g, Bitmap im, float x, float y,
			float dx, float dy, float a, Paint paint) {
		// Moves the pivot (dx, dy) to the origin, rotates by a degrees, then places the pivot at
		// (x, y).
		Matrix m = new Matrix();
		m.postTranslate(-dx, -dy);
		m.postRotate(a);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);

	}

	public static void paintRXY(Canvas g, Bitmap im, float x, float y,
			float x_hub, float y_hub, float a, Paint paint) {
		g.save();
		g.rotate(a, x_hub, y_hub);
		g.drawBitmap(im, x, y, paint);
		g.restore();

	}

	public static void Lucency(Canvas g, Bitmap im, float x, float y, int a,
			Paint paint) {
		g.save();
		paint.setAlpha(a);
		g.drawBitmap(im, x, y, paint);
		// reset clears every setting of the passed paint, not only the alpha.
		paint.reset();
		g.restore();
	}

	public static void paintRXY(Canvas g, Bitmap im, float x, float y,
			float x_hub, float y_hub, float sx, float sy, float a, Paint paint) {
		g.save();
		g.rotate(a, x_hub, y_hub);

		// The sx by sy box is placed in the rotated canvas, so it turns with it.
		g.drawBitmap(im, new Rect(0, 0, im.getWidth(), im.getHeight()),
				new RectF(x, y, x + sx, y + sy), paint);
		g.restore();
	}

	/**
	 * 区域缩放
	 * 
	 * @param g
	 * @param im
	 *            源图像
	 * @param _x
	 *            要绘制的x坐标
	 * @param _y
	 *            要绘制的y坐标
	 * @param _ix
	 *            区域的x坐标
	 * @param _iy
	 *            区域的y坐标
	 * @param _w
	 *            宽
	 * @param _h
	 *            高
	 * @param sx
	 *            缩放比率x轴
	 * @param sy
	 *            缩放比率y轴
	 * 
	 * @param paint
	 */
	public static void drawRegion(Canvas g, Bitmap im, int _x, int _y, int _ix,
			int _iy, int _w, int _h, float sx, float sy, Paint paint) {

		Matrix m = new Matrix();

		m.postScale(sx, sy);
		m.postTranslate(_x, _y);
		// Builds a new scaled bitmap from the region on every call, then draws it with its
		// top-left at (_x, _y).
		Bitmap tempimg = Bitmap.createBitmap(im, _ix, _iy, _w, _h, m, true);
		g.drawBitmap(tempimg, _x, _y, paint);

	}

	public static void paintTurnImage(Canvas g, Bitmap im, float x, float y,
			Paint paint) {

		Matrix m = new Matrix();
		// Source column 0 maps to -w, then w, then x+w, and column w ends at x, so the mirrored
		// image covers x to x plus its width.
		m.postTranslate(-im.getWidth(), 0);
		m.postScale(-1, 1);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);

	}

	public static void paintTurnRotateImage(Canvas g, Bitmap im, float x,
			float y, float dx, float dy, float angle, Paint paint) {

		Matrix m = new Matrix();
		m.postTranslate(-im.getWidth(), 0);
		m.postScale(-1, 1);
		// The pivot (dx, dy) is measured in the mirrored image before it rotates by angle and
		// moves to (x, y).
		m.postTranslate(-dx, -dy);
		m.postRotate(angle);
		m.postTranslate(x, y);

		g.drawBitmap(im, m, paint);

	}

	/**
	 * 灰度图像转化
	 * 
	 * @param firstBitmap
	 * @return
	 */

	public static Bitmap toGrayscale(Bitmap firstBitmap) {

		int height = firstBitmap.getHeight();

		int width = firstBitmap.getWidth();

		// RGB_565 has no alpha channel, so any transparency in the source is lost in the gray
		// copy.
		Bitmap secondBitmap = Bitmap.createBitmap(width, height,

		Bitmap.Config.RGB_565);

		Canvas c = new Canvas(secondBitmap);

		Paint paint = new Paint();

		ColorMatrix cm = new ColorMatrix();

		cm.setSaturation(0);

		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);

		paint.setColorFilter(f);

		c.drawBitmap(firstBitmap, 0, 0, paint);

		return secondBitmap;

	}

	/**
	 * 灰度并圆角图像转化
	 * 
	 * @param firstBitmap
	 * @param radian
	 *            角的弧度
	 * @return
	 */

	public static Bitmap toGrayscale(Bitmap firstBitmap, int radian) {

		return toRoundCorner(toGrayscale(firstBitmap), radian);

	}

	public static Bitmap toRoundCorner(Bitmap im, int radian) {
		Bitmap output = Bitmap.createBitmap(im.getWidth(), im.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		// The mask colour only needs to be opaque; SRC_IN then keeps source pixels only inside the
		// rounded rectangle, leaving the corners transparent.
		final int color = 0xff424242;
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, im.getWidth(), im.getHeight());
		RectF rectF = new RectF(rect);
		float roundPx = radian;
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(im, rect, rect, paint);
		return output;
	}

	public static void paintImage(Canvas g, Bitmap im, float x, float y,
			int ix, int iy, int w, int h, Paint paint) {

		g.save();

		// Copies the w by h source region to a same-size box at (x, y), with no scaling.
		g.drawBitmap(im, new Rect(ix, iy, ix + w, iy + h), new RectF(x, y, w
				+ x, h + y), paint);
		g.restore();
	}

	public static void paintImage(Canvas canvas, Bitmap im, int x, int y,
			int ix, int iy, int w, int h, Paint paint) {

		canvas.save();
		// Clips to the w by h target box and shifts the whole bitmap so (ix, iy) lands at (x, y),
		// so only that region shows.
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(im, x - ix, y - iy, paint);
		canvas.restore();

	}

	public static void paintImage1(Canvas canvas, Bitmap im, int x, int y,
			int ix, int iy, float w, int h, Paint paint) {

		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(im, x - ix, y - iy, paint);
		canvas.restore();

	}

	// 镜像翻转，flag=0为左右镜像，flag=1上下镜像
	public static Bitmap reverse(Bitmap bmp, int flag) {
		float[] floats = null;
		switch (flag) {
		case 0:// 水平镜像
			floats = new float[] { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
			break;
		case 1:// 垂直镜像
			floats = new float[] { 1, 0, 0, 0, -1, 0, 0, 0, 1 };
			break;
		}

		// Any flag other than 0 or 1 leaves floats null and returns null.
		if (floats != null) {
			Matrix matrix = new Matrix();
			matrix.setValues(floats);

			return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);
		}

		return null;
	}

}
