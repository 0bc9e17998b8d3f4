package com.ixvafen.xinni.rongc.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.RedBagsActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 融云聊天发红包: the plugin opens the red-packet composer (RedBagsActivity), whose share to a
 * group puts the packet into that group's chat.
 */
public class SendMoneyProvider implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.hongbao);
    }

    @Override
    public String obtainTitle(Context context) {
        // This is the label shown under the icon in the chat's plugin panel.
        return "红包";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The composer is started with startActivity, not for a result, so onActivityResult gets
        // nothing from this launch.
        currentFragment.startActivity(new Intent(currentFragment.getContext(), RedBagsActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
