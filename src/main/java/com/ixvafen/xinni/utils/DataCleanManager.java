package com.ixvafen.xinni.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Wipes what the app keeps on the device: its databases, its SharedPreferences files (the saved
 * login among them), its files and its internal and external caches.
 */
public class DataCleanManager {

    /** 清除本应用所有数据库 */
    public static void cleanDatabases(Context context) {
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    /** 清除本应用的SharedPreference，已打开的也一并清空 */
    public static void cleanSharedPreference(Context context) {
        File[] files = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".xml")) {
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                        .edit().clear().commit();
            }
        }
    }

    /** 清除外部缓存 */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** 清除 /data/data/包名/files */
    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    /** 清除内部缓存 */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
