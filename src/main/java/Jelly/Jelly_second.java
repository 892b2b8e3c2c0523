/*
 * The level-2 jelly; a tap replaces it with a level-1 jelly at the same spot. It is drawn as a
 * 70x70 frame from its sheet.
 */
package Jelly;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 
 * 果冻
 *
 */
public class Jelly_second  extends Jelly{
	int t;
	

	public Jelly_second(Bitmap[] _im , int _x , int _y , int _type , int _fi) {
		jellyBitmap = _im;
		jelly_x = _x;
		jelly_y = _y;
		type = _type;
		fi = _fi;
		this.ID=2;

	}

	public void render(Canvas canvas,Paint paint) {
		ImageTools.paintImage(canvas, jellyBitmap[type], jelly_x,
				jelly_y+replay_Y, fi * 70, 0, 70, 70, paint);
	}

	/**
	 * Three calls per frame step, 20 frames (0 to 19) per loop.
	 */
	public void update() {
		t++;
		if (t >2) {
			fi++;
			if(fi>19){
				fi=0;
				t=0;
			}
			t = 0;
		}
	}


}
