/*
 * Shows the user's published items under three tabs, New, Hot and Guarantee. Each tab is backed by
 * its own fragment (MyGroupFragment, MyBusinessFragment, MyGuaranteeFragment) in
 * id_fragment_container. initAllMembersView clears out any fragments the manager already holds and
 * adds the group fragment as the first visible tab. onClick then restyles the three labels and, in
 * a new transaction, adds or shows the chosen fragment and hides the other two. Each fragment is
 * created only when its tab is first chosen, and the three fragment fields stay null until then.
 */
package com.ixvafen.xinni.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.fragment.MyBusinessFragment;
import com.ixvafen.xinni.fragment.MyGroupFragment;
import com.ixvafen.xinni.fragment.MyGuaranteeFragment;
import com.ixvafen.xinni.presenter.GroupPresenter;

/**
 * 我的发布
 */

public class MyReleaseActivity extends ToolBarActivity<GroupPresenter> implements BaseView {

    @Bind(R.id.llNew)
    LinearLayout llNew;
    @Bind(R.id.llHot)
    LinearLayout llHot;

    @Bind(R.id.tvNew)
    TextView tvNew;
    @Bind(R.id.tvHot)
    TextView tvHot;
    @Bind(R.id.tvGuarantee)
    TextView tvGuarantee;
    @Bind(R.id.viewNew)
    View viewNew;
    /**
     * Reassigned for every switch, because a transaction can be committed only once.
     */
    FragmentTransaction transaction;
    @Bind(R.id.viewHot)
    View viewHot;

    /**
     * The names differ from the tabs: mChatFragment holds the New tab's MyGroupFragment and
     * mMyReplyFragment holds the Hot tab's MyBusinessFragment.
     */
    private MyGroupFragment mChatFragment;
    private MyBusinessFragment mMyReplyFragment;
    private MyGuaranteeFragment myGuaranteeFragment;
    @Override
    protected String provideTitle() {
        return "我的发布";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_release;
    }
    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Fragments already in the manager, such as those brought back after the activity is
        // recreated, are removed first. This keeps the new group fragment from being layered over
        // old copies. None of them are kept in a field, so each tab is rebuilt on demand.
        transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null) {
                    transaction.remove(restored);
                }
            }
        }
        // On a fresh activity the field is still null, so this adds the group fragment and the New
        // tab's content shows first.
        if (mChatFragment == null) {
            mChatFragment = new MyGroupFragment();
            transaction.add(R.id.id_fragment_container, mChatFragment);
        } else {
            transaction.show(mChatFragment);
        }
        transaction.commit();

    }

    @OnClick({R.id.llNew,R.id.llHot,R.id.llGuarantee})
    public void onClick(View v) {
        // Each branch follows the same order. It styles the chosen label white on theme_green and
        // the other two theme_green on white, begins a new transaction, adds or shows the chosen
        // fragment, hides the other two if they exist, then commits. Example: tapping Hot first
        // adds a MyBusinessFragment and hides the group fragment. Tapping New then shows the group
        // fragment again and hides the business one, without creating a new instance.
        switch (v.getId()) {
            case R.id.llNew:
                tvNew.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvNew.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_green));
                tvHot.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
                tvHot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvGuarantee.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
                tvGuarantee.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                transaction = getSupportFragmentManager().beginTransaction();
                if (mChatFragment == null) {
                    mChatFragment = new MyGroupFragment();
                    transaction.add(R.id.id_fragment_container, mChatFragment);
                } else {
                    transaction.show(mChatFragment);
                }
                // Hiding instead of removing keeps the other tabs' fragments and their views for
                // when those tabs are chosen again.
                if (mMyReplyFragment != null) {
                    transaction.hide(mMyReplyFragment);
                }
                if (myGuaranteeFragment != null) {
                    transaction.hide(myGuaranteeFragment);
                }
                transaction.commit();

                break;
            case R.id.llHot:
                tvNew.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
                tvNew.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvHot.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvHot.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_green));
                tvGuarantee.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
                tvGuarantee.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                transaction = getSupportFragmentManager().beginTransaction();
                if (mMyReplyFragment == null) {
                    mMyReplyFragment = new MyBusinessFragment();
                    transaction.add(R.id.id_fragment_container, mMyReplyFragment);
                } else {
                    transaction.show(mMyReplyFragment);
                }
                if (mChatFragment != null) {
                    transaction.hide(mChatFragment);
                }
                if (myGuaranteeFragment != null) {
                    transaction.hide(myGuaranteeFragment);
                }
                transaction.commit();
                break;
            case R.id.llGuarantee:
                tvNew.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
                tvNew.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvHot.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
                tvHot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvGuarantee.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvGuarantee.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_green));
                transaction = getSupportFragmentManager().beginTransaction();
                // Like the other two, the guarantee fragment is created only on its first
                // selection.
                if (myGuaranteeFragment == null) {
                    myGuaranteeFragment = new MyGuaranteeFragment();
                    transaction.add(R.id.id_fragment_container, myGuaranteeFragment);
                } else {
                    transaction.show(myGuaranteeFragment);
                }
                if (mChatFragment != null) {
                    transaction.hide(mChatFragment);
                }
                if (mMyReplyFragment != null) {
                    transaction.hide(mMyReplyFragment);
                }
                transaction.commit();
                break;
        }
    }


}
