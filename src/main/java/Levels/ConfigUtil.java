/*
 * Wraps one private SharedPreferences file named by dataName. The file is opened once in the
 * constructor and reused by every save and load.
 */
package Levels;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtil {
	//设置数据，使用系统提供的工具存储，读取
	
	private SharedPreferences config;
	private Context context;
	private final String dataName;//是数据名字
	public ConfigUtil(Context context ,String dataName)
	{
		this.dataName=dataName;
		this.context=context;
		init();
	}
	
	private void init()
	{
		config=context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
		
	}
	//保存整型数据
	public void saveInt(String key,int value)
	{
		// commit writes synchronously, so each save blocks until it is stored, and several saves
		// in a row mean one write per call.
		SharedPreferences.Editor edit=config.edit();
		edit.putInt(key, value);
		edit.commit();//记得提交
	}
	//读取整型数据
	public int loadInt(String key)
	{
		// Absent keys read as 0 here, 0f in loadFloat, false in loadBoolean and an empty string in
		// loadString, so callers cannot tell a stored default from a missing key.
		return config.getInt(key,0);
	}
	//保存浮点模型数据
	public void saveFloat(String key,float value)
	{
		SharedPreferences.Editor edit=config.edit();
		edit.putFloat(key, value);
		edit.commit();
	}
	//读取浮点模型数据
	public float loadFloat(String key)
	{
		return config.getFloat(key,0);
	}
	// 保存真假值数据
		public void saveBoolean(String key, boolean value) {
			SharedPreferences.Editor edit = config.edit();
			edit.putBoolean(key, value);
			edit.commit();
		}

		// 获取真假值数据
		public boolean loadBoolean(String key) {
			return config.getBoolean(key, false);
		}

		// 保存字符串数据
		public void saveString(String key, String value) {
			SharedPreferences.Editor edit = config.edit();
			edit.putString(key, value);
			edit.commit();
		}

		// 获取字符串数据
		public String loadString(String key) {
			return config.getString(key, "");
		}
	
}
