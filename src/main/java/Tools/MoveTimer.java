/*
 * Produces small offsets that callers read through getX and getY after each update: type 1 moves
 * vertically back and forth, type 2 horizontally, and type 3 in a circle.
 */
package Tools;

import java.util.Random;

/**
 * 移动计时器：类型1上下浮动，类型2左右浮动，类型3绕圈移动
 */
public class MoveTimer {
	Random random = new Random();

	/*
	 * 
	 * 计时器的各种参数
	 */
	public float mT_time;// 当前的计时器
	public int mT_type;
	public float mT_x, mT_y;
	public int mT_dir;
	public float mT_my;
	public float mT_mx;
	public float mT_tx;
	public float mT_ty;
	public int mT_index;
	public boolean first;
	public int[] mT_xy = new int[] { 0, -1, 1, -1, 1, 0, 1, 1, 0, 1, -1, 1, -1, 0,
			-1, -1 };
	
     public MoveTimer(int type){
		switch (type) {

		case 1:
			// Types 1 and 3 start at a random time from 0 to 349, so instances are out of step.
			mT_time = Math.abs(random.nextInt()%350);
			break;
		case 3:
			mT_time = Math.abs(random.nextInt()%350);
			break;
							
		}

		mT_type = type;

	
     }

	public void update() {
              mT_time++;
		switch (mT_type) {

		case 1:
			// first starts false, so y first falls by 0.1 per update and reverses whenever mT_time
			// hits a multiple of 50, a leg of at most 5 units.
			if (first) {

				mT_y += 0.1f;
				if (mT_time % 50 == 0) {
					first = false;
					mT_index = 0;
				}

			} else {
				mT_y -= 0.1f;
				if (mT_time % 50 == 0) {
					first = true;
					mT_index = 0;
				}

			}
			break;
		case 2:
			if (first) {

				mT_x += 0.1f;
				if (mT_time % 50 == 0) {
					first = false;
					mT_index = 0;
				}

			} else {
				mT_x -= 0.1f;
				if (mT_time % 50 == 0) {
					first = true;
					mT_index = 0;
				}

			}
			break;
			
		case 3:
			
			// Sets absolute offsets on a radius-3 circle, one degree per update, with a full turn
			// every 360 updates.
			mT_x=(float) (3*Math.cos(mT_time%360*3.14/180));
			mT_y=(float) (3*Math.sin(mT_time%360*3.14/180));
			break;
		}

	}

	public float getX() {
		return mT_x;
	}

	public float getY() {
		return mT_y;
	}

}
