// Stand-in for the QR scanner screen of the libzxing library (not on Maven Central). There is no
// camera here, so the text of the next scan is a setting (a test sets it); the screen hands it
// back in the "result" extra, as the library does, and closes. With nothing set it is cancelled.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** The text the next scan reads, or null for no code in view. */
    public static String scannedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (scannedText != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", scannedText));
        }
        finish();
    }
}
