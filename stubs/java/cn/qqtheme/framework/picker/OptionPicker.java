// Stand-in for the WheelPicker library's (qqtheme) cn.qqtheme.framework.picker.OptionPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with one wheel of options and its label; "确定" hands the option shown to the listener.
 */
public class OptionPicker {
    protected final Activity activity;
    protected String[] options = new String[0];
    private int selected;
    private String label = "";
    private OnOptionPickListener listener;

    protected OptionPicker(Activity activity) {
        this.activity = activity;
    }

    /** Selects the option with this text, if there is one. */
    protected void select(String option) {
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(option)) {
                selected = i;
            }
        }
    }

    /** How many options show above and below the chosen one; the platform wheel decides that here. */
    public void setOffset(int offset) {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, options.length - 1));
        wheel.setDisplayedValues(options);
        wheel.setValue(selected);
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER);
        content.addView(wheel);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        content.addView(labelView);
        new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && options.length > 0) {
                            listener.onOptionPicked(options[wheel.getValue()]);
                        }
                    }
                })
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
