// Stand-in for PictureSelector's (luck) base screen, com.luck.picture.lib.PictureBaseActivity.
package com.luck.picture.lib;

import android.app.Activity;

public class PictureBaseActivity extends Activity {
}
