/*
 * The caller sets the listener before showing the dialog; the dialog neither parses the text nor
 * closes itself on confirm.
 */
package com.ixvafen.xinni.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvafen.xinni.R;

/**
 * Asks how many of the chosen gift to send; 确定 hands the number typed to the listener.
 */
public class GiftDialogFrament extends DialogFragment {
    public interface GiftListener {
        void giftNum(String giftNum);
    }

    private GiftListener listener;

    public void setGiftListener(GiftListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_num, container, false);
        // Declared final so the click listener can read it.
        final EditText etNum = (EditText) view.findViewById(R.id.et_gift_num);
        view.findViewById(R.id.txt_gift_num_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text or a missing listener makes the tap do nothing; the text is passed as
                // typed, so any check that it is a number belongs to the listener.
                if (listener != null && etNum.getText().length() > 0) {
                    listener.giftNum(etNum.getText().toString());
                }
            }
        });
        return view;
    }
}
