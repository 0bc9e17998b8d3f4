// Stand-in for the WheelPicker library's (qqtheme) cn.qqtheme.framework.picker.NumberPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/**
 * An option picker whose options are the whole numbers of a range.
 */
public class NumberPicker extends OptionPicker {
    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int start, int end) {
        options = new String[Math.max(0, end - start + 1)];
        for (int i = 0; i < options.length; i++) {
            options[i] = String.valueOf(start + i);
        }
    }

    /** Selects the number itself (not its position). */
    public void setSelectedItem(int number) {
        select(String.valueOf(number));
    }
}
