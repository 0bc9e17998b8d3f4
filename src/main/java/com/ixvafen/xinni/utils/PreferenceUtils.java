/*
 * Keeps user data in one private SharedPreferences file behind a single shared instance: id, login
 * name, password, avatar, display name, intro flag, version and push sound. All access goes
 * through the instance that init returns, since init opens the file and the editor every getter
 * and setter uses. Each setter puts one value through the shared editor and commits it at once;
 * getters return 0, false or "" when a key is absent.
 */
package com.ixvafen.xinni.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	/**
	 * Static, yet assigned only in the constructor, which init runs once.
	 */
	private static SharedPreferences mSharedPreference;
	/**
	 * One editor serves every write; each commit writes whatever puts are pending on it.
	 */
	private SharedPreferences.Editor mEditor;
	private static PreferenceUtils mUtil;

	private final static String PREFERENCE_NAME = "_ZYKJMJ";// 保存的文件名

	/**
	 * 用户id
	 */
	private static final String USERID = "userid";

	/**
	 * 用户名
	 */
	private static final String USERNAME = "username";

	/**
	 * 密码
	 */
	private static final String PASSWORD = "password";

	/**
	 * 用户头像
	 */
	private static final String AVATAR = "avatar";

	/**
	 * 用户昵称
	 */
	private static final String REALNAME = "realname";

	/**
	 * 是否显示引导页
	 */
	private static final String ISINTRO = "isintro";

	/**
	 * 版本号
	 */
	private static final String VERSION = "version";

	/**
	 * 推送音乐
	 */
	private static final String PUSHSOUND = "push_sound";

	private PreferenceUtils(Context context) {
		mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		mEditor = mSharedPreference.edit();
	}

	/**
	 * Synchronized so concurrent first calls build only one instance; later calls ignore their
	 * Context and return the existing one.
	 */
	public synchronized static PreferenceUtils init(Context context) {
		if (mUtil == null) {
			mUtil = new PreferenceUtils(context);
		}
		return mUtil;
	}

	public int getUserid() {
		// 0 means no id has been stored.
		return mSharedPreference.getInt(USERID, 0);
	}

	public String getUsername() {
		return mSharedPreference.getString(USERNAME, "");
	}

	public String getPassword() {
		return mSharedPreference.getString(PASSWORD, "");
	}

	public String getAvatar() {
		return mSharedPreference.getString(AVATAR, "");
	}

	public String getRealName() {
		return mSharedPreference.getString(REALNAME, "");
	}

	public boolean getIsIntro() {
		return mSharedPreference.getBoolean(ISINTRO, false);
	}

	public String getVersion() {
		return mSharedPreference.getString(VERSION, "");
	}

	public String getPushSound() {
		return mSharedPreference.getString(PUSHSOUND, "");
	}

	public void setUserid(int userid) {
		mEditor.putInt(USERID, userid);
		// commit writes to storage on the calling thread before returning.
		mEditor.commit();
	}

	public void setUsername(String username) {
		mEditor.putString(USERNAME, username);
		mEditor.commit();
	}

	public void setPassword(String password) {
		mEditor.putString(PASSWORD, password);
		mEditor.commit();
	}

	public void setAvatar(String avatar) {
		mEditor.putString(AVATAR, avatar);
		mEditor.commit();
	}

	public void setRealName(String realname) {
		mEditor.putString(REALNAME, realname);
		mEditor.commit();
	}

	public void setIsIntro(boolean isintro) {
		mEditor.putBoolean(ISINTRO, isintro);
		mEditor.commit();
	}

	public void setVersion(String version) {
		mEditor.putString(VERSION, version);
		mEditor.commit();
	}

	public void setPushSound(String push_sound) {
		mEditor.putString(PUSHSOUND, push_sound);
		mEditor.commit();
	}

	public void clear() {
		// Removes every key in this file, including the intro flag and version, not only the login
		// data.
		mEditor.clear();
		mEditor.commit();
	}
}
