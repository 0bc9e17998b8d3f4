/*
 * Declares a broadcast receiver whose onReceive does nothing with the delivered intent.
 */
package com.ixvafen.xinni.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
