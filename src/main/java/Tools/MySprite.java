/*
 * Cuts a source bitmap into frame bitmaps and draws one frame at the sprite's position. The frame
 * drawn is images[fs[fm][fi]]: fm picks a frame sequence from fs, and fi is the step within that
 * sequence. One constructor slices a horizontal strip into equal-width frames; the other cuts each
 * frame from its own rectangle, and that rectangle also gives the draw offset. nextFrame steps
 * through the current sequence and wraps to its start; setFS switches to another sequence and
 * starts it from its first step.
 */
package Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class MySprite {
    public int fi;
    protected int fm;
    public float x, y, r;
    public int w, h;
    int alpha = 255;
    int dx, dy;
    boolean hidden;
    Bitmap[] images;
    protected int[][] fs;
    int[][] frameRects;

    public MySprite(Bitmap image, float x, float y, int frame, int animIndex,
                    int[][] frameSeqs, int w, int h, int dx, int dy) {
        this.x = x;
        this.y = y;
        this.fi = frame;
        this.fm = animIndex;
        this.fs = frameSeqs;
        this.w = w;
        this.h = h;
        this.dx = dx;
        this.dy = dy;
        // The frame count is the image width divided by w in whole numbers, so extra columns are
        // dropped. For example, a 310-pixel strip with w 50 gives 6 frames. Every frame is taken
        // from row 0 with height h.
        images = new Bitmap[image.getWidth() / w];
        for (int i = 0; i < images.length; i++) {
            images[i] = Bitmap.createBitmap(image, w * i, 0, w, h);
        }
    }

    public MySprite(Bitmap image, float x, float y, int frame, int animIndex,
                    int[][] frameSeqs, int[][] frameRects) {
        this.x = x;
        this.y = y;
        this.fi = frame;
        this.fm = animIndex;
        this.fs = frameSeqs;
        this.frameRects = frameRects;
        // Each frameRects row gives left, top, width and height at indices 0 to 3, and a draw
        // offset at indices 4 and 5, which render adds to x and y.
        images = new Bitmap[this.frameRects.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = Bitmap.createBitmap(image, this.frameRects[i][0],
                    this.frameRects[i][1], this.frameRects[i][2],
                    this.frameRects[i][3]);
        }
    }

    public void render(Canvas g, Paint paint) {
        paint.setAlpha(alpha);
        if (!hidden) {
            if (frameRects == null) {
                // Here dx and dy are the anchor inside the frame, and they are subtracted so that
                // this point of the frame lands on (x, y).
                g.drawBitmap(images[fs[fm][fi]], x - dx, y - dy, paint);
            } else {
                g.drawBitmap(images[fs[fm][fi]], x + frameRects[fs[fm][fi]][4],
                        y + frameRects[fs[fm][fi]][5], paint);
            }
        }
        // The caller's shared paint gets full opacity back, so the sprite's alpha does not carry
        // over to later draws.
        paint.setAlpha(255);
    }

    public void render_r(Canvas g, Paint paint) {
        paint.setAlpha(alpha);
        if (frameRects == null) {
            // This rotated path does not check hidden, so a hidden sprite is still drawn here.
            ImageTools.paintRotateImage(g, images[fs[fm][fi]], x, y, dx, dy, r, paint);

        } else
            ImageTools.paintRotateImage(g, images[fs[fm][fi]], x, y,
                    -frameRects[fs[fm][fi]][4], -frameRects[fs[fm][fi]][5], r, paint);
        paint.setAlpha(255);
    }

    public void nextFrame() {
        fi++;
        // The index wraps within the current sequence only. For a sequence of length 4, fi goes 3
        // to 4 and is then reset to 0.
        if (fi >= fs[fm].length) {
            fi = 0;
        }
    }

    public void setFS(int animIndex) {
        this.fm = animIndex;
        fi = 0;
    }

}
