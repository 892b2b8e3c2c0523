/*
 * When constructed, loads one looping background track into mp[0] and four short effects into a
 * SoundPool. The static player(n) plays soundIds[n], so an instance must be built before any call,
 * and only indices 1 to 4 hold loaded effects.
 */
package Tools;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.rensanor.cn.GameVeiw;
import com.rensanor.cn.R;

//声音管理类
public class SoundManager {
    public static MediaPlayer[] mp = new MediaPlayer[10];
    static SoundPool sPool;
    static int[] soundIds = new int[7];

    public SoundManager() {
        mp[0] = MediaPlayer.create(GameVeiw.
                context, R.raw.jelly);
        mp[0].setLooping(true);
        sPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundIds[1] = sPool.load(GameVeiw.context, R.raw.pop1, 0);
        soundIds[2] = sPool.load(GameVeiw.context, R.raw.win, 0);
        soundIds[3] = sPool.load(GameVeiw.context, R.raw.levelfail, 0);
        soundIds[4] = sPool.load(GameVeiw.context, R.raw.allbutton, 0);
    }

    public static void player(int n) {
        sPool.play(soundIds[n], 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
