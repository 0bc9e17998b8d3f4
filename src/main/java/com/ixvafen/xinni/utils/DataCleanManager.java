/*
 * Each clean method targets one storage area. All but cleanDatabases empty it through
 * deleteContents, which removes everything inside a directory but keeps the directory itself.
 */
package com.ixvafen.xinni.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Wipes what the app keeps on the device: its databases, its SharedPreferences files, its files and
 * its internal and external caches.
 */
public class DataCleanManager {

    /** 清除本应用所有数据库 */
    public static void cleanDatabases(Context context) {
        // Deletes each database by name through the context, which removes its journal files too.
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    /** 清除本应用的SharedPreference(/data/data/包名/shared_prefs) */
    public static void cleanSharedPreference(Context context) {
        deleteContents(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /** 清除外部缓存 */
    public static void cleanExternalCache(Context context) {
        // The external cache is emptied only when storage is mounted; otherwise nothing is
        // deleted.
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

    /**
     * A null directory, or one that can't be listed, ends here without error.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because a directory can only be deleted once it is
                // empty.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
