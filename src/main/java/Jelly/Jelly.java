/*
 * Base for the four jelly levels: pixel position, sprite sheets, ID level and animation frame,
 * plus one static vertical offset shared by all.
 */
package Jelly;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 
 * 果冻
 *
 */
public abstract class Jelly  {
	public int dx=35,dy=35;
	Bitmap[] jellyBitmap=new Bitmap[4];
	public int jelly_x;
	public int jelly_y;
	public  int ID;

	int   type,fi;
	public static int replay_Y;

	public abstract void render(Canvas g,Paint paint);

	public abstract void update();
}
