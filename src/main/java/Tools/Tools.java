/*
 * Static helpers for the Canvas game: drawing with anchors, clips, scaling and rotation, loading
 * and freeing bitmaps, a touch hit test, an angle and random numbers, and MediaPlayer control. The
 * static matrix, src and dst objects are shared by drawImage2 and paintImage and are cleared after
 * each use, so these calls must not overlap. The clipped drawImage2 works in three steps: it sets
 * a clip with setClip, draws with drawImage, and then opens the clip back to the full canvas.
 */
package Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;

import com.rensanor.cn.GameActivity;
import com.rensanor.cn.GameVeiw;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Tools {
    /**
     * The anchor constants are bit flags that are combined with |, and drawImage tests each one
     * with &.
     */
    public static final int Graphics_LEFT = 0x00000004;
    public static final int Graphics_TOP = 0x00000010;
    public static final int Graphics_RIGHT = 0x00000008;
    public static final int Graphics_BOTTOM = 0x00000020;
    public static final int Graphics_HCENTER = 0x00000001;
    public static final int Graphics_VCENTER = 0x00000002;
    public static final int Graphics_DOTTED = 0x00000001;
    public static final int Graphics_BASELINE = 0x00000040;
    /**
     * 实线
     */
    public static final int Graphics_SOLID = 0x00000000;
    /**
     * 水平镜像
     */
    public static final int TRANS_MIRROR = 2;
    /**
     * 旋转 180 度
     */
    public static final int TRANS_ROT180 = 3;
    /**
     * 不进行任何变换
     */
    public static final int TRANS_NONE = 0;
    /**
     * 水平镜像并旋转 270 度
     */
    public static final int TRANS_MIRROR_ROT270 = 4;
    /**
     * 旋转 270 度
     */
    public static final int TRANS_ROT270 = 6;
    public static final byte Style_FILL = 0;
    /**
     * 绘制轮廓
     */
    public static final byte Style_STROKE = 1;
    /**
     * 绘制文字
     */
    public static final byte Style_TEXT = 2;
    /**
     * 旋转 90 度
     */
    public static final int TRANS_ROT90 = 5;
    /**
     * 水平镜像并旋转 180 度
     */
    public static final int TRANS_MIRROR_ROT180 = 1;
    /**
     * 水平镜像并旋转 90 度
     */
    public static final int TRANS_MIRROR_ROT90 = 7;
    public static final int EXTRUDE_HORIZONTAL = 0;
    public static final int EXTRUDE_VERTICAL = 1;
    public static final int BLUR_LEFT = 1;
    public static final int BLUR_RIGHT = 2;
    public static final int BLUR_BOTH = 3;

    static
    Matrix matrix = new Matrix();
    static Rect src = new Rect();
    static RectF dst = new RectF();
    /**
     * Holds 70 values: they rise by 0.01 from 0.01 to 0.3, stay at 0.3 for ten entries, then fall
     * back to 0.0.
     */
    public static float[] wh_small = {0.01f, 0.02f, 0.03f, 0.04f, 0.05f, 0.06f, 0.07f, 0.08f, 0.09f, 0.1f,
            0.11f, 0.12f, 0.13f, 0.14f, 0.15f, 0.16f, 0.17f, 0.18f, 0.19f, 0.2f,
            0.21f, 0.22f, 0.23f, 0.24f, 0.25f, 0.26f, 0.27f, 0.28f, 0.29f, 0.3f,
            0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f,
            0.29f, 0.28f, 0.27f, 0.26f, 0.25f, 0.24f, 0.23f, 0.22f, 0.21f, 0.2f,
            0.19f, 0.18f, 0.17f, 0.16f, 0.15f, 0.14f, 0.13f, 0.12f, 0.11f, 0.1f,
            0.09f, 0.08f, 0.07f, 0.06f, 0.05f, 0.04f, 0.03f, 0.02f, 0.01f, 0.0f
    };

    /**
     * 判断点是否在矩形区域内
     */

    public static boolean onChick(float s_x, float s_y, float s_w, float s_h,
                                  float _px, float _py) {
        // The edges count as inside. For a rectangle with s_x 10 and s_w 20, any _px from 10
        // through 30 passes.
        if (_px >= s_x && _px <= s_x + s_w && _py >= s_y && _py <= s_y + s_h)
            return true;
        return false;
    }

    /**
     * 图片旋转 缩放后以指定点为中心绘制
     *
     * @param c   画布
     * @param img 图片对象
     * @param x   中心X坐标
     * @param y   中心Y坐标
     * @param mx  绘制后的宽度
     * @param my  绘制后的高度
     * @param r   旋转角度
     * @param p   画笔对象
     */

    public static void drawImage2(Canvas c, Bitmap img, float x, float y,
                                  float mx, float my, float r, Paint p) {
        // The halving is integer division before conversion to float, so a 5-pixel-wide image
        // gives kx 2.
        float kx = img.getWidth() / 2;
        float ky = img.getHeight() / 2;
        // preTranslate is applied first, so the full transform is: shift the image centre to the
        // origin, scale to mx by my, rotate by r degrees, then move to (x, y). The image centre
        // therefore lands on (x, y).
        matrix.postScale(mx / img.getWidth(), my / img.getHeight());
        matrix.postRotate(r);
        matrix.preTranslate(-kx, -ky);
        matrix.postTranslate(x, y);
        c.drawBitmap(img, matrix, p);
        // The shared matrix is cleared so that the next call does not build on this transform.
        matrix.reset();
    }

    /**
     * 在剪贴区域内绘制图片，坐标为 999 时居中
     *
     * @param canvas Canvas画布
     * @param bmp    要绘制的图片源
     * @param pointx 绘制起点坐标，999 表示水平居中
     * @param pointy 绘制起点坐标，999 表示垂直居中
     * @param clipw  剪贴区域的宽，-1 表示图片宽
     * @param cliph  剪贴区域的高，-1 表示图片高
     * @param sx     图片内的X偏移
     * @param sy     图片内的Y偏移
     */
    public static void drawImage2(Canvas canvas, Bitmap bmp, float pointx, float pointy, int clipw, int cliph, int sx, int sy, Paint paint) {
        int cw = clipw;
        int ch = cliph;
        float dx = pointx;
        float dy = pointy;
        if (clipw == -1) {
            cw = bmp.getWidth();
        }
        if (cliph == -1) {
            ch = bmp.getHeight();
        }
        // The 999 case centres on the whole bitmap size, not the clip size. With a canvas 480 wide
        // and a bitmap 100 wide, dx is 190.
        if (pointx == 999) {
            dx = (canvas.getWidth() - bmp.getWidth()) >> 1;
        }
        if (pointy == 999) {
            dy = (canvas.getHeight() - bmp.getHeight()) >> 1;
        }
        setClip(canvas, dx, dy, cw, ch);
        // Drawing the bitmap at (dx - sx, dy - sy) puts its pixel (sx, sy) at the clip's top-left,
        // so the clip shows a cw by ch window of the bitmap.
        drawImage(canvas, bmp, dx - sx, dy - sy, Graphics_TOP | Graphics_LEFT, paint);
        // Reopening the clip to the full canvas goes through setClip, which restores the earlier
        // save and saves again.
        setClip(canvas, 0, 0, canvas.getWidth(), canvas.getHeight());
    }

    /**
     * 绘制图片 anchor 可取 HCENTER VCENTER LEFT RIGHT TOP BOTTOM 的组合
     *
     * @throws NullPointerException 图片或画布为空时
     */

    public static void drawImage(Canvas canvas, Bitmap img, float x, float y, int anchor, Paint paint) throws NullPointerException {
        if (img == null || canvas == null) {
            throw new NullPointerException();
        }
        int ofsx = 0, ofsy = 0;
        // RIGHT is tested after HCENTER, so RIGHT wins when both are set; BOTTOM likewise wins
        // over VCENTER. LEFT and TOP add no offset.
        if ((anchor & Graphics_HCENTER) > 0) {
            ofsx = img.getWidth() >> 1;
        }
        if ((anchor & Graphics_RIGHT) > 0) {
            ofsx = img.getWidth();
        }
        if ((anchor & Graphics_VCENTER) > 0) {
            ofsy = img.getHeight() >> 1;
        }
        if ((anchor & Graphics_BOTTOM) > 0) {
            ofsy = img.getHeight();
        }
        canvas.drawBitmap(img, x - ofsx, y - ofsy, paint);
    }

    /**
     * 指定剪贴区域
     *
     * @param canvas 画布对象
     * @param x      指定剪贴区域左上角x坐标(物理像素)
     * @param y      指定剪贴区域左上角y坐标(物理像素)
     * @param width  指定剪贴矩形的宽(物理像素)
     * @param height 指定剪贴区域的高(物理像素)
     */
    public static void setClip(Canvas canvas, float x, float y,
                               float width, float height) {
        if (width <= 0) width = 0;
        if (height <= 0) height = 0;
        try {
            // Restoring first drops the clip left by an earlier setClip, so the new rectangle
            // replaces it instead of narrowing it. Any exception from restore is printed, and the
            // save and clip still go ahead.
            if (canvas.getSaveCount() > 0) canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvas.save();
        canvas.clipRect(x, y, x + width, y + height);

    }

    public static void drawFillRect(Canvas canvas, int color, int x, int y, int w, int h, int a, Paint paint) {
        int backColor = paint.getColor();
        paint.setColor(color);
        paint.setAlpha(a);
        canvas.drawRect(x, y, x + w, y + h, paint);
        paint.setColor(backColor);
        // reset returns the paint to its defaults, colour included, so the caller gets back a
        // default paint.
        paint.reset();
    }

    /**
     * Bitmap创建方法
     *
     * @return Bitmap
     */
    public static Bitmap createBitmap(int id) {
        return BitmapFactory.decodeResource(GameVeiw.context.getResources(), id);
    }

    public static Bitmap createBitmapByStream(String fileName) {
        InputStream bis = null;
        Bitmap bmp = null;
        // The name is looked up in the app assets with .png appended. If opening or decoding
        // fails, the method returns null.
        fileName += ".png";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true; // 同时设置才会有效
        options.inInputShareable = true; // 当系统内存不够时候图片自动被回收
        try {
            bis = GameActivity.activity.getAssets().open(fileName);
            bmp = BitmapFactory.decodeStream(bis, null, options);
            bis.close();
        } catch (IOException e) {
            // Reached only when decoding worked but close threw; the decoded bitmap is then
            // recycled and null is returned.
            if (bmp != null) {
                bmp.recycle();
                bmp = null;
                System.gc();
            }
        }
        return bmp;
    }

    /**
     * 从源图中截取指定区域创建图片
     */
    public static Bitmap createImgBySource(Bitmap sourceIm, int ix, int iy,
                                           int w, int h) {
        return Bitmap.createBitmap(sourceIm, ix, iy, w, h);
    }

    /**
     * 绘制指定区域并缩放的图片
     */
    public static void paintImage(Canvas g, Bitmap im, float x, float y,
                                  int ix, int iy, int w, int h, float sx, float sy, Paint paint) {
        src.set(ix, iy, ix + w, iy + h);
        dst.set(x, y, x + sx, y + sy);
        g.drawBitmap(im, src, dst, paint);
        src.setEmpty();
        dst.setEmpty();
    }

    /**
     * 角度计算方法
     */
    public static float angle(float x1, float y1, float x2, float y2) {
        // Absolute differences give an angle from 0 to 90 degrees via asin, and the branches below
        // move it into the right quadrant. From (0,0) to (10,10): asin(10/14.14) is 45, and
        // because y2 > y1 the result is 315. Equal points give 0/0, which is NaN, and Math.round
        // turns that into 0.
        float x = Math.abs(x1 - x2);
        float y = Math.abs(y1 - y2);
        double z = Math.sqrt(x * x + y * y);
        float point = Math.round((float) (Math.asin(y / z) / 3.141592654 * 180));
        if (x2 >= x1 && y2 > y1) {
            point = 360 - point;
        }
        if (x2 < x1 && y2 <= y1) {
            point = 180 - point;
        }
        if (x2 < x1 && y2 > y1) {
            point = 180 + point;
        }
        return point;

    }

    public static int getRandom(int keyMin, int keyMax) {
        Random r = new Random();
        // The result lies between keyMin and keyMax, both included. nextInt can be negative, so
        // the remainder can be negative, and abs folds it back. For min 3 and max 5: the span is
        // 3, the remainder runs -2 to 2, abs gives 0 to 2, and the result is 3 to 5. A span of
        // zero, when keyMax is keyMin - 1, throws ArithmeticException.
        return Math.abs((r.nextInt()) % (keyMax + 1 - keyMin)) + keyMin;
    }

    /**
     * im 目标图片 x y 绘制坐标 z 绘制高度 dx dy 图片轴点 isFan 是否翻转 paint 画笔
     */

    public static void paintByMatrix(Canvas g, Bitmap im, float x, float y,
                                     float z, float dx, float dy, boolean isFan, Paint paint) {
        Matrix m = new Matrix();
        if (isFan) { // 水平翻转
            // Scaling by -1 flips the image across x = 0, so it extends to the left of the
            // translate point. Adding dx instead of subtracting it keeps the pivot column on x. z
            // moves the image down by that amount.
            m.postScale(-1, 1);
            m.postTranslate(x + dx, y - dy + z);
        } else {
            m.postScale(1, 1);
            m.postTranslate(x - dx, y - dy + z);
        }
        g.drawBitmap(im, m, paint);
    }

    /**
     * 删除图片资源方法
     */
    public static void delBitmap(Bitmap delIm) {
        if (delIm != null) {
            delIm.recycle();
        }
        // The collector is requested even when no bitmap was given.
        System.gc();
    }

    /**
     * 音乐播放
     */
    public static void soundPlay(MediaPlayer mp) {
        mp.start();
    }

    /**
     * 音乐暂停
     */
    public static void soundPause(MediaPlayer mp, boolean isReset) {
        mp.pause();
        if (isReset) {
            // With isReset, the next soundPlay starts from the beginning rather than where
            // playback stopped.
            mp.seekTo(0);
        }
    }

    /**
     * 以JPEG格式保存图片到指定位置
     */
    public static boolean saveBitmap(Bitmap im, String fileName) {
        File file = new File(fileName);
        // The path is used exactly as given. try-with-resources closes the stream on every path,
        // and any exception, such as a missing directory, gives false.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // JPEG at quality 80 drops alpha. false tells that the file was not written.
            boolean saved = im.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            return saved;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 绘制矩形框的方法
     */
    public static void myRect(Canvas g, Paint paint, int x, int y, int wight, int hight) {
        // The rectangle is drawn as four separate lines, top, left, right and bottom, with the
        // paint's own stroke settings.
        g.drawLine(x, y, x + wight, y, paint);
        g.drawLine(x, y, x, y + hight, paint);
        g.drawLine(x + wight, y, x + wight, y + hight, paint);
        g.drawLine(x, y + hight, x + wight, y + hight, paint);

    }

    /**
     * 绘制任意矩形实心颜色的方法
     */
    public static void myFillRect(Canvas g, Paint paint, int x, int y, int wight, int hight) {
        g.drawRect(x, y, x + wight, y + hight, paint);
    }
}
