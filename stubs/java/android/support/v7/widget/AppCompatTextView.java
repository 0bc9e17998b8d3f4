// Stand-in for the Android support library class android.support.v7.widget.AppCompatTextView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A plain {@link TextView}; the platform already provides what the app uses. */
public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
