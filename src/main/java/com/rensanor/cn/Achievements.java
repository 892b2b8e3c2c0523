/*
 * Keeps nine achievement flags in the static array cj. On first run it writes all nine as false
 * under their keys, then writes the "成就" marker. On later constructions it reads each flag back
 * instead.
 */
package com.rensanor.cn;

public class Achievements {
	/**
	 * Index 0 to 8 matches one-to-one with the keys saved and loaded below, so adding an
	 * achievement means growing the array and editing both key lists together.
	 */
	public static boolean[] cj = new boolean[9];

	public Achievements() {
		if (!GameVeiw.configUtil.loadBoolean("成就")) {
			for (int i = 0; i < cj.length; i++) {
				cj[i] = false;
			}
			GameVeiw.configUtil.saveBoolean("爆破新手", cj[0]);
			GameVeiw.configUtil.saveBoolean("爆破新手1", cj[1]);
			GameVeiw.configUtil.saveBoolean("通关达人", cj[2]);
			GameVeiw.configUtil.saveBoolean("完美新手", cj[3]);
			GameVeiw.configUtil.saveBoolean("完美达人", cj[4]);
			GameVeiw.configUtil.saveBoolean("完美主义", cj[5]);
			GameVeiw.configUtil.saveBoolean("无尽之夜", cj[6]);
			GameVeiw.configUtil.saveBoolean("无尽达人", cj[7]);
			GameVeiw.configUtil.saveBoolean("无尽主义", cj[8]);
			GameVeiw.configUtil.saveBoolean("成就", true);
		} else {// 已获得的成就
			cj[0] = GameVeiw.configUtil.loadBoolean("爆破新手");
			cj[1] = GameVeiw.configUtil.loadBoolean("爆破新手1");
			cj[2] = GameVeiw.configUtil.loadBoolean("通关达人");
			cj[3] = GameVeiw.configUtil.loadBoolean("完美新手");
			cj[4] = GameVeiw.configUtil.loadBoolean("完美达人");
			cj[5] = GameVeiw.configUtil.loadBoolean("完美主义");
			cj[6] = GameVeiw.configUtil.loadBoolean("无尽之夜");
			cj[7] = GameVeiw.configUtil.loadBoolean("无尽达人");
			cj[8] = GameVeiw.configUtil.loadBoolean("无尽主义");
		}
	}
}
