// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.plugin.DefaultLocationPlugin:
// a device plugin (it would send the position from the map); a plain button that does nothing.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public class DefaultLocationPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        // A flat colour block, where IMKit returns the plugin's icon image.
        return new ColorDrawable(0xFF2196F3);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
