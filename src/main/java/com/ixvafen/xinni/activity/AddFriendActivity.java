/*
 * Offers two ways to add a friend. The search row opens FriendsFoundActivity, and the code row
 * launches the scanner with request code 1. When the scan returns OK, the scanned text is parsed
 * as an integer user id and passed as the id extra to ApplyFriendActivity. Text that is not a
 * number is ignored.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;

public class AddFriendActivity extends ToolBarActivity{

    @Bind(R.id.llSearch)
    LinearLayout llSearch;
    @Bind(R.id.rlCode)
    RelativeLayout rlCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_addfriend;
    }

    @Override
    protected String provideTitle() {
        return "添加好友";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @OnClick(R.id.llSearch)
    public void llSearch() {
        startActivity(FriendsFoundActivity.class);
    }

    @OnClick(R.id.rlCode)
    public void rlCode() {
        // Request code 1 must match the check in onActivityResult, or the scan result is never
        // handled.
        startActivityForResult(CaptureActivity.class, 1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The scanner hands back its text in the result extra; this may be null.
            String result = data.getStringExtra("result");
            int friendId;
            try {
                // Null, non-numeric or out-of-range text, such as "abc" or 3000000000, throws
                // NumberFormatException and returns without opening anything.
                friendId = Integer.parseInt(result);
            } catch (NumberFormatException e) {
                // the scanned code is not a user id
                return;
            }
            Intent intent=new Intent(getContext(),ApplyFriendActivity.class);
            intent.putExtra("id",friendId);
            startActivity(intent);
        }
    }

}
