/*
 * Base for frame-stepped effects: bitmap, integer position, and the current and end frame that
 * TXManager compares.
 */
package TX;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 特效的基类
 */

public abstract class TXEffect {
	Bitmap txBitmaps;
	int x,y;
	int frame;
	int frameEnd;

	abstract public void render(Canvas canvas, Paint paint) ;

	abstract public void upDate() ;

}
