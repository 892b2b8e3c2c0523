/*
 * Keeps up to 100 effects in a static slot array shared by every instance. create fills the first
 * empty slot, and update advances each effect and clears it once frame equals frameEnd.
 */
package TX;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TXManager {
	public TXManager() {
		bitmaps[0] = ImageTools.readBitMap_name("TX/bomb");
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < effects.length; i++) {
			if (effects[i] != null) {
				effects[i].render(g, paint);

			}
		}
	}

	public void update() {
		for (int i = 0; i < effects.length; i++) {
			if (effects[i] != null) {
				effects[i].upDate();
				// A TX1 made by create ends at frame 3: frames 0 to 2 last two updates each, the
				// slot clears after six updates, and frame 3 is never drawn.
				if (effects[i].frame == effects[i].frameEnd) {
					effects[i] = null;
				}

			}
		}
	}

	public static void clearTX() {
		for (int i = 0; i < effects.length; i++) {

			effects[i] = null;

		}
	}

	public void create(int type, int x, int y) {
		for (int i = 0; i < effects.length; i++) {
			if (effects[i] == null) {
				switch (type) {
				case 1:
					effects[i] = new TX1(bitmaps[0], x, y, 0, 3);
					break;
				}
				break;
			}
		}

	}

	static TXEffect[] effects = new TXEffect[100];
	Bitmap bitmaps[] = new Bitmap[5];

}
