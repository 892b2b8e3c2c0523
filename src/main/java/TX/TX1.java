/*
 * Plays an effect from a strip of 64×64 frames laid side by side, drawing the current cell at (x,
 * y) and advancing one frame every second update.
 */
package TX;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX1 extends TXEffect{

	int tick;

	public TX1(Bitmap bitmap, int x, int y, int frame, int frameEnd) {
		this.txBitmaps = bitmap;
		this.x = x;
		this.y = y;
		this.frame = frame;
		this.frameEnd = frameEnd;
	}
@Override
	public void render(Canvas canvas, Paint paint) {
		ImageTools.paintImage(canvas, txBitmaps, x, y, frame * 64, 0, 64, 64,
				paint);
	}
@Override
	public void upDate() {
		tick++;
		if (tick > 1) {
			frame++;
			tick = 0;
		}

	}

}
