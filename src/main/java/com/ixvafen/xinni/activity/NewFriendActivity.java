/*
 * Lists new friend and group invitations in a pull-to-refresh list and routes each row by its
 * state. onResume asks the presenter for the list with the current page and count every time the
 * screen comes back, so a request handled on the detail screen is reloaded on return. Pending rows
 * open the detail screen with the whole bean in a Bundle, and other rows open the friend request
 * screen by id. The toolbar's edit text becomes an add-friend button, which door handles together
 * with ll_new.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.NewFriendAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.NewFriendBean;
import com.ixvafen.xinni.presenter.NewFriendPresenter;

/**
 * 新的朋友列表
 */
public class NewFriendActivity extends SwipeRefreshActivity<NewFriendPresenter, NewFriendAdapter, NewFriendBean> {


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NewFriendAdapter provideAdapter() {
        return new NewFriendAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_newfriend;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so the list reloads after the detail
        // screen finishes.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The team and non-team branches build the same intents; isTeam only changes what the
        // detail screen reads from the bundle, where it chooses between joining a group and
        // accepting a friend.
        if (adapter.mData.get(position).isTeam) {
            // state 0 means still pending and leads to the detail screen with the accept button;
            // any other value opens the request screen by id.
            if (adapter.mData.get(position).state == 0) {
                Intent intent = new Intent();
                intent.setClass(NewFriendActivity.this, NewFriendDetailActivity.class);
                Bundle bundle = new Bundle();
                // The bean has to be Serializable to travel in the Bundle; the detail screen reads
                // all four keys from the Bundle named "data".
                bundle.putSerializable("NewFriendBean", adapter.mData.get(position));
                bundle.putBoolean("isTeam", adapter.mData.get(position).isTeam);
                bundle.putInt("teamid", adapter.mData.get(position).TeamId);
                bundle.putInt("friendid", adapter.mData.get(position).Id);
                intent.putExtra("data", bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ApplyFriendActivity.class);
                intent.putExtra("id", adapter.mData.get(position).Id);
                startActivity(intent);
            }
        } else {
            if (adapter.mData.get(position).state == 0) {
                Intent intent = new Intent();
                intent.setClass(NewFriendActivity.this, NewFriendDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("NewFriendBean", adapter.mData.get(position));
                bundle.putBoolean("isTeam", adapter.mData.get(position).isTeam);
                bundle.putInt("teamid", adapter.mData.get(position).TeamId);
                bundle.putInt("friendid", adapter.mData.get(position).Id);
                intent.putExtra("data", bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ApplyFriendActivity.class);
                intent.putExtra("id", adapter.mData.get(position).Id);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String provideTitle() {
        return "新的朋友";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // tv_edit is reused as the add-friend button, and door handles its click.
        tv_edit.setText("添加朋友");
        tv_edit.setVisibility(View.VISIBLE);
    }

    @Override
    public NewFriendPresenter createPresenter() {
        return new NewFriendPresenter();
    }

    /**
     * One handler serves both views and dispatches on view id; an unknown id does nothing.
     */
    @OnClick({R.id.ll_new, R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.ll_new:
                // The ll_new row opens the contacts screen.
                startActivity(FriendsContactsActivity.class);
                break;
            case R.id.tv_edit:
                // 点击添加朋友
                startActivity(AddFriendActivity.class);
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }
}
