/*
 * Builds the 6-row by 5-column grid of jelly types for a round and passes every non-zero cell to
 * GameVeiw.jellyManager.create with a pixel position. In level mode the static flags read from
 * GameVeiw pick one of thirty fixed layouts along with a base touch count, and GameVeiw.JIFEIBUSHU
 * is then added to that count. In endless mode each cell instead gets a random type from 1 to 4.
 * The static map and TOUCH_NUM fields hold the result, so any code that reads them sees the grid
 * and count from the most recent creatMap call. GameVeiw must have set its mode, level number and
 * jellyManager before this runs.
 */
package Map;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rensanor.cn.GameVeiw;

import java.util.Random;

/**
 * All state is static, so only one grid exists at a time, and each creatMap call replaces the
 * previous one for every reader.
 */
public class GameMap {
    /**
     * Horizontal pixel offset of column 0. A cell's x is its column index times 90 plus this
     * value, so column 4 lands at 4 * 90 + 20 = 380.
     */
    public static final int CX = 20;
    /**
     * Vertical pixel offset of row 0. Rows grow downward in steps of 90, so the last row (index 5)
     * sits at 5 * 90 + 140 = 590.
     */
    public static final int CY = 140;
    /**
     * One shared generator is used for every endless-mode fill.
     */
    static Random random = new Random();
    /**
     * Indexed as map[row][column]. A value of 0 means an empty cell, and 1 to 4 are the jelly
     * types passed on to create.
     */
    public static int[][] map;//地图数组
    /**
     * Assigned only in level mode. The endless branch leaves whatever value was there before.
     */
    public static int TOUCH_NUM;//可擦除需要的触摸次数

    /**
     * Call this once GameVeiw's mode flag, level number and jellyManager are ready. Nothing here
     * clears jellies that were created earlier; the method only adds new ones.
     */
    public static void creatMap() {
        // Level mode returns early at the end of this block, so the endless fill below runs only
        // when WUJIN is true.
        if (!GameVeiw.WUJIN) {
            // Each case from 1 to 30 sets a base touch count of 1, 2 or 3 and a fresh 6x5 layout.
            // Every row literal has five entries, matching the column count the placement loop
            // reads from map[0].
            switch (GameVeiw.GUAN_NUM) {
                case 1:
                    TOUCH_NUM = 1;
                    // Level 1 holds a single type-1 jelly at row 2, column 2. The loop below
                    // places it at x = 2 * 90 + 20 = 200 and y = 2 * 90 + 140 = 320.
                    map = new int[][]{{0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 1, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0}};
                    break;
                case 2:
                    TOUCH_NUM = 1;
                    map = new int[][]{{0, 0, 1, 0, 1},
                            {0, 1, 0, 1, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 1, 0, 0},
                            {1, 0, 0, 1, 0},
                            {0, 1, 0, 0, 1}};
                    break;
                case 3:
                    TOUCH_NUM = 2;
                    map = new int[][]{{0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 2, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0}};
                    break;
                case 4:
                    TOUCH_NUM = 2;
                    map = new int[][]{{1, 0, 0, 0, 1},
                            {2, 2, 2, 2, 2},
                            {1, 1, 3, 1, 1},
                            {0, 0, 1, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0}};
                    break;
                case 5:
                    TOUCH_NUM = 2;
                    map = new int[][]{{0, 1, 1, 1, 0},
                            {1, 1, 0, 1, 1},
                            {4, 1, 0, 1, 4},
                            {0, 1, 0, 1, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0}};
                    break;
                case 6:
                    TOUCH_NUM = 3;
                    map = new int[][]{{1, 2, 2, 1, 1},
                            {0, 0, 2, 2, 2},
                            {1, 0, 1, 1, 2},
                            {0, 0, 2, 2, 0},
                            {0, 4, 2, 2, 0},
                            {0, 0, 0, 0, 0}};
                    break;
                case 7:
                    TOUCH_NUM = 3;
                    map = new int[][]{{2, 1, 0, 1, 2},
                            {0, 2, 0, 2, 0},
                            {0, 1, 2, 1, 0},
                            {0, 4, 1, 4, 0},
                            {1, 0, 0, 0, 1},
                            {0, 0, 0, 0, 0}};
                    break;
                case 8:
                    TOUCH_NUM = 3;
                    map = new int[][]{{0, 0, 1, 0, 0},
                            {2, 0, 1, 0, 2},
                            {0, 0, 0, 0, 0},
                            {2, 3, 1, 3, 2},
                            {2, 2, 2, 2, 2},
                            {0, 0, 2, 0, 0}};
                    break;
                case 9:
                    TOUCH_NUM = 3;
                    map = new int[][]{{2, 0, 1, 0, 2},
                            {0, 1, 2, 1, 0},
                            {0, 0, 0, 0, 0},
                            {1, 0, 4, 0, 1},
                            {2, 0, 0, 0, 2},
                            {0, 1, 3, 1, 0}};
                    break;
                case 10:
                    TOUCH_NUM = 2;
                    map = new int[][]{{0, 0, 2, 0, 0},
                            {1, 2, 0, 0, 1},
                            {1, 2, 1, 0, 1},
                            {0, 1, 0, 0, 0},
                            {0, 0, 0, 0, 0},
                            {0, 0, 0, 0, 0}};
                    break;
                case 11:
                    TOUCH_NUM = 3;
                    map = new int[][]{{4, 2, 1, 2, 4},
                            {3, 1, 0, 1, 3},
                            {0, 0, 1, 0, 0},
                            {0, 1, 1, 1, 0},
                            {2, 0, 0, 0, 2},
                            {0, 0, 0, 0, 0}};
                    break;
                case 12:
                    TOUCH_NUM = 2;
                    map = new int[][]{{0, 0, 0, 0, 0},
                            {0, 0, 0, 1, 1},
                            {2, 0, 2, 1, 0},
                            {2, 0, 2, 1, 0},
                            {0, 0, 0, 1, 1},
                            {0, 0, 0, 0, 0}};
                    break;
                case 13:
                    TOUCH_NUM = 1;
                    map = new int[][]{{0, 1, 1, 1, 0},
                            {1, 1, 0, 1, 1},
                            {1, 1, 0, 1, 1},
                            {1, 0, 1, 0, 1},
                            {1, 3, 1, 3, 1},
                            {0, 0, 3, 0, 0}};
                    break;
                case 14:
                    TOUCH_NUM = 2;
                    map = new int[][]{{0, 3, 1, 0, 0},
                            {1, 1, 0, 0, 3},
                            {1, 0, 0, 2, 0},
                            {0, 1, 0, 0, 0},
                            {2, 1, 0, 0, 1},
                            {0, 0, 0, 0, 0}};
                    break;
                case 15:
                    TOUCH_NUM = 3;
                    map = new int[][]{{1, 2, 0, 2, 1},
                            {2, 0, 0, 0, 2},
                            {2, 0, 1, 0, 2},
                            {1, 0, 3, 0, 1},
                            {2, 0, 0, 0, 2},
                            {0, 0, 0, 0, 0}};
                    break;
                case 16:
                    TOUCH_NUM = 3;
                    map = new int[][]{{1, 4, 2, 4, 0},
                            {4, 1, 1, 2, 0},
                            {3, 2, 0, 1, 0},
                            {0, 0, 1, 2, 0},
                            {2, 2, 1, 0, 2},
                            {0, 0, 1, 0, 3}};
                    break;
                case 17:
                    TOUCH_NUM = 1;
                    map = new int[][]{{0, 1, 1, 1, 0},
                            {1, 4, 2, 4, 1},
                            {0, 1, 0, 1, 0},
                            {1, 4, 1, 4, 1},
                            {1, 1, 1, 1, 1},
                            {0, 1, 0, 1, 0}};
                    break;
                case 18:
                    TOUCH_NUM = 2;
                    map = new int[][]{{4, 0, 1, 0, 3},
                            {1, 3, 1, 1, 2},
                            {0, 0, 2, 2, 0},
                            {2, 1, 0, 1, 1},
                            {1, 0, 0, 2, 0},
                            {0, 0, 2, 4, 0}};
                    break;
                case 19:
                    TOUCH_NUM = 2;
                    map = new int[][]{{1, 0, 3, 0, 1},
                            {1, 1, 2, 1, 1},
                            {1, 4, 4, 4, 1},
                            {2, 2, 0, 2, 2},
                            {2, 1, 0, 1, 2},
                            {0, 0, 1, 0, 0}};
                    break;
                case 20:
                    TOUCH_NUM = 3;
                    map = new int[][]{{2, 1, 0, 2, 4},
                            {2, 1, 4, 0, 0},
                            {1, 0, 0, 0, 3},
                            {4, 2, 3, 1, 1},
                            {1, 0, 2, 3, 2},
                            {2, 0, 0, 1, 2}};
                    break;
                case 21:
                    TOUCH_NUM = 2;
                    map = new int[][]{{0, 3, 1, 3, 0},
                            {0, 1, 4, 1, 0},
                            {3, 2, 1, 2, 3},
                            {1, 3, 0, 3, 1},
                            {1, 0, 0, 0, 1},
                            {0, 0, 1, 0, 0}};
                    break;
                case 22:
                    TOUCH_NUM = 3;
                    map = new int[][]{{0, 1, 0, 1, 0},
                            {2, 0, 0, 0, 2},
                            {1, 0, 0, 0, 1},
                            {2, 1, 0, 1, 2},
                            {0, 0, 2, 0, 0},
                            {0, 0, 0, 0, 0}};
                    break;
                case 23:
                    TOUCH_NUM = 3;
                    map = new int[][]{{2, 4, 0, 1, 0},
                            {0, 1, 1, 0, 0},
                            {0, 0, 0, 2, 0},
                            {1, 3, 0, 0, 0},
                            {0, 2, 2, 1, 0},
                            {0, 2, 4, 1, 1}};
                    break;
                case 24:
                    TOUCH_NUM = 2;
                    map = new int[][]{{2, 1, 4, 1, 1},
                            {0, 2, 1, 2, 4},
                            {0, 0, 2, 0, 1},
                            {2, 4, 1, 4, 0},
                            {0, 0, 1, 2, 2},
                            {0, 1, 0, 2, 0}};
                    break;
                case 25:
                    TOUCH_NUM = 3;
                    map = new int[][]{{0, 4, 2, 4, 0},
                            {0, 1, 4, 1, 0},
                            {1, 0, 0, 0, 1},
                            {0, 0, 1, 0, 0},
                            {2, 1, 0, 1, 2},
                            {0, 2, 1, 2, 0}};
                    break;
                case 26:
                    TOUCH_NUM = 3;
                    map = new int[][]{{1, 0, 2, 0, 0},
                            {1, 0, 0, 0, 0},
                            {1, 0, 4, 2, 1},
                            {2, 2, 0, 2, 4},
                            {4, 0, 1, 1, 0},
                            {0, 0, 1, 2, 2}};
                    break;
                case 27:
                    TOUCH_NUM = 3;
                    map = new int[][]{{0, 3, 0, 0, 1},
                            {1, 0, 0, 3, 1},
                            {1, 2, 3, 0, 0},
                            {0, 1, 0, 0, 0},
                            {1, 1, 0, 0, 1},
                            {0, 2, 3, 0, 3}};
                    break;
                case 28:
                    TOUCH_NUM = 2;
                    map = new int[][]{{0, 1, 2, 2, 4},
                            {0, 2, 0, 1, 1},
                            {0, 4, 0, 2, 0},
                            {0, 0, 0, 2, 2},
                            {0, 2, 1, 2, 2},
                            {0, 2, 0, 0, 2}};
                    break;
                case 29:
                    TOUCH_NUM = 2;
                    map = new int[][]{{4, 2, 1, 2, 0},
                            {1, 3, 0, 0, 2},
                            {4, 1, 0, 2, 0},
                            {3, 1, 0, 3, 2},
                            {3, 2, 1, 0, 2},
                            {0, 0, 0, 0, 0}};
                    break;
                case 30:
                    TOUCH_NUM = 1;
                    map = new int[][]{{0, 1, 2, 1, 0},
                            {0, 1, 1, 1, 0},
                            {1, 1, 4, 1, 1},
                            {1, 1, 3, 1, 1},
                            {1, 0, 4, 0, 1},
                            {0, 0, 1, 0, 0}};
                    break;
                default:
                    break;
            }
            // This addition runs after the switch, so the adjustment applies on top of every
            // level's base value. For example, level 4 with JIFEIBUSHU = 1 ends with TOUCH_NUM =
            // 3.
            TOUCH_NUM += GameVeiw.JIFEIBUSHU;//如果修改了修正值则更新可擦除次数
            // The outer loop walks rows (i) and the inner loop walks columns (j). The column index
            // becomes x and the row index becomes y, so the literal layouts read on screen the
            // same way they are written.
            for (int i = 0; i < map.length; i++) {
                // The column bound comes from the first row, which holds because every layout is
                // rectangular with five columns.
                for (int j = 0; j < map[0].length; j++) {
                    // Zero cells are skipped, so empty spots produce no jelly. Level 1, for
                    // example, creates exactly one jelly out of its 30 cells.
                    if (map[i][j] > 0)
                        GameVeiw.jellyManager.create(map[i][j], j * 90 + CX, i * 90 + CY);
                }
            }
            // Returning here keeps the random refill below from overwriting the hand-made layout
            // and from creating a second set of jellies.
            return;//如果是非无尽模式，则不执行下面的代码了
        }
        // Endless mode allocates a new 6x5 array every call instead of reusing the old one, so no
        // value from a previous round carries over.
        map = new int[6][5];
        for (int i = 0; i < map.length; i++) {
            for (int j = 0; j < map[0].length; j++) {
                // nextInt() % 4 falls between -3 and 3. Taking the absolute value maps it to 0 to
                // 3, and adding 1 gives 1 to 4, so no cell is ever 0. The sign of the remainder
                // follows the dividend, which is why abs is needed. Integer.MIN_VALUE % 4 is 0, so
                // abs never overflows here.
                map[i][j] = Math.abs(random.nextInt() % 4) + 1;
                // Unlike the level branch there is no zero check, because every cell was just
                // filled with a type from 1 to 4. All 30 cells therefore get a jelly, at the same
                // 90-pixel spacing and CX/CY offsets as the level layouts.
                GameVeiw.jellyManager.create(map[i][j], j * 90 + CX, i * 90 + CY);
            }
        }
    }

    public void render(Canvas canvas, Paint paint) {
    }
}
