/*
 * Shared state for one level tile on the selection grid; subclasses decide what render draws from
 * it.
 */
package Levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseLevel {
Bitmap levelsImg;
Bitmap numImg;
Bitmap[] xingBitmap;
Bitmap wanmei;
boolean isLock;//等级是否锁了
float x;//等级显示位置坐标
float y;
int w;//图像宽高
int h;
int number;//关卡数字
int numberCount;//数字位数
int xingDJ;//每关的星级
public boolean xing;//是否完美
public abstract void render(Canvas g,Paint paint);
}
