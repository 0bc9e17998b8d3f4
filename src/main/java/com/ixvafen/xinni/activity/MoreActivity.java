/*
 * Settings menu screen titled "更多". One click handler sends each row to its own screen, except the
 * cache row, which clears both caches in place and shows a toast.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.utils.DataCleanManager;

public class MoreActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_more;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("更多");
    }


    @OnClick({R.id.rl_notice, R.id.rl_privacy, R.id.rl_clearcache, R.id.rl_feedback, R.id.rl_blacklist, R.id.rl_about})
    public void button(View v) {
        // A view id with no matching case is ignored.
        switch (v.getId()) {
            case R.id.rl_notice:
                startActivity(NoticeManageActivity.class);
                break;
            case R.id.rl_privacy:
                startActivity(PrivacyActivity.class);
                break;
            // Clears the external cache, then the internal one, waits one second on the calling
            // thread and then shows the toast. Only the InterruptedException from sleep is caught
            // here.
            case R.id.rl_clearcache:
                try {
                    DataCleanManager.cleanExternalCache(this);
                    DataCleanManager.cleanInternalCache(this);
                    Thread.sleep(1000);
                    Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rl_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.rl_blacklist:
                startActivity(BlacklistActivity.class);
                break;
            case R.id.rl_about:
                startActivity(AboutActivity.class);
                break;
        }
    }
}
