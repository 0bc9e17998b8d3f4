/*
 * A tab host where selectTab shows one of five fragments in a single container and hides the rest,
 * adding any not yet present under the tag "tab" plus its index. Those tags let a recreated
 * activity pick up the fragments the system restored instead of adding a second set. The back key
 * is first offered to ToolsUtils.exitkey.
 */
package com.ixvafen.xinni.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseActivity;
import com.ixvafen.xinni.fragment.ChatFragment;
import com.ixvafen.xinni.fragment.FindFragment;
import com.ixvafen.xinni.fragment.FriendFragment;
import com.ixvafen.xinni.fragment.LiveFragment;
import com.ixvafen.xinni.fragment.WodeFragment;
import com.ixvafen.xinni.utils.ToolsUtils;

/**
 * The home screen: a bottom bar of five tabs (消息, 好友, 直播, 发现, 我的). Each tab's fragment is
 * added once and then shown or hidden.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index i of tabIds matches index i of fragments, and that index is also the tag suffix.
     */
    private final int[] tabIds = {R.id.tab_chat, R.id.tab_friend, R.id.tab_live, R.id.tab_find, R.id.tab_wode};
    private final Fragment[] fragments = new Fragment[tabIds.length];

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_main;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        fragments[0] = new ChatFragment();
        fragments[1] = new FriendFragment();
        fragments[2] = new LiveFragment();
        fragments[3] = new FindFragment();
        fragments[4] = new WodeFragment();
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            // After the activity is recreated the fragment manager already holds the old
            // fragments; reusing them keeps the fresh instances from being added on top.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = (TextView) findViewById(tabIds[i]);
            // Every tab is recoloured on each call, so the selected one is green and all others
            // grey.
            tab.setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme_green : R.color.theme_gray));
            // The first selectTab adds all five fragments at once; later calls only show or hide
            // them.
            if (!fragments[i].isAdded()) {
                ft.add(R.id.main_content, fragments[i], "tab" + i);
            }
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When exitkey reports it handled the key, the event is consumed here.
        if (ToolsUtils.exitkey(keyCode, this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
