/*
 * Shows a titled record screen with four tab buttons, each switching one shared container between
 * four record fragments. A click on a button restyles all four buttons so that only the clicked
 * one is highlighted, then passes index 0 to 3 to setSelect. setSelect hides every tab that
 * already exists, then either shows the chosen tab or creates and adds it under a tag "0" to "3".
 * Those same tags let initAllMembersView pick up fragments the manager restored. Every onResume
 * asks the presenter for records using flag.
 */
package com.ixvafen.xinni.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.fragment.ConsumeRecordFragment;
import com.ixvafen.xinni.fragment.IncomeRecordFragment;
import com.ixvafen.xinni.fragment.PayRecordFragment;
import com.ixvafen.xinni.fragment.WithDrawRecordFragment;
import com.ixvafen.xinni.presenter.PayRecordPresenter;

public class IncomeAndPayRecordActivity extends ToolBarActivity<PayRecordPresenter> {
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.tv_4)
    TextView tv_4;
    /**
     * Passed to the presenter on every resume; nothing shown here changes it, so each request uses
     * "All".
     */
    String flag = "All";

    /**
     * Fragment
     */
    private Fragment mTab01;
    /**
     * mTab01 to mTab04 match indexes and tags 0 to 3; null means the tab has not been added yet,
     * and hideFragment and setSelect both rely on that.
     */
    private Fragment mTab02;
    private Fragment mTab03;
    private Fragment mTab04;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_income_and_pay_record;
    }

    @Override
    protected String provideTitle() {
        return "记录";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Highlights the first button to match the setSelect(0) below, since button_tv only runs
        // on clicks.
        tv_1.setBackgroundResource(R.drawable.tv_shape_green);
        tv_1.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
        iv_col.setVisibility(View.GONE);
        tv_img.setVisibility(View.GONE);
        // Tabs that the fragment manager restored are taken back, not added again over them.
        mTab01 = getSupportFragmentManager().findFragmentByTag("0");
        mTab02 = getSupportFragmentManager().findFragmentByTag("1");
        mTab03 = getSupportFragmentManager().findFragmentByTag("2");
        mTab04 = getSupportFragmentManager().findFragmentByTag("3");
        // If tab 0 was restored it is shown again; any other restored tabs are hidden by the same
        // call.
        setSelect(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after first creation and again on every return to the screen, so the request
        // is repeated each time.
        presenter.GetMyPayRecord(flag);
    }

    /**
     * 监听按钮操作
     *
     * @param v
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    protected void button_tv(View v) {
        // Every button is reset to the unselected style first; the switch then restyles only the
        // clicked one, so exactly one stays highlighted.
        tv_1.setBackgroundResource(R.drawable.tv_shape_white);
        tv_2.setBackgroundResource(R.drawable.tv_shape_white);
        tv_3.setBackgroundResource(R.drawable.tv_shape_white);
        tv_4.setBackgroundResource(R.drawable.tv_shape_white);
        tv_1.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_2.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_3.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        tv_4.setTextColor(ContextCompat.getColor(this, R.color.theme_green));
        switch (v.getId()) {
            case R.id.tv_1:
                tv_1.setBackgroundResource(R.drawable.tv_shape_green);
                tv_1.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                setSelect(0);
                break;
            case R.id.tv_2:
                tv_2.setBackgroundResource(R.drawable.tv_shape_green);
                tv_2.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                setSelect(1);
                break;
            case R.id.tv_3:
                tv_3.setBackgroundResource(R.drawable.tv_shape_green);
                tv_3.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                setSelect(2);
                break;
            case R.id.tv_4:
                tv_4.setBackgroundResource(R.drawable.tv_shape_green);
                tv_4.setTextColor(ContextCompat.getColor(this, R.color.theme_white));
                setSelect(3);
                break;
        }
    }

    @Override
    public PayRecordPresenter createPresenter() {
        return new PayRecordPresenter();
    }

    /**
     * Example: the first tap on tv_3 gives i = 2 with mTab03 null, so a WithDrawRecordFragment is
     * created and added with tag "2". A later tap only shows that same instance, which keeps its
     * state. Any other index only hides tabs, leaving the container empty.
     */
    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A tab hidden here and shown below ends up visible, because the transaction runs its
        // operations in order.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new IncomeRecordFragment();
                    // The tag must match the lookup strings in initAllMembersView, or a restored
                    // copy would be missed and a second instance added over it.
                    transaction.add(R.id.fl_content, mTab01, "0");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new ConsumeRecordFragment();
                    transaction.add(R.id.fl_content, mTab02, "1");
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new WithDrawRecordFragment();
                    transaction.add(R.id.fl_content, mTab03, "2");
                } else {
                    transaction.show(mTab03);
                }
                break;
            case 3:
                if (mTab04 == null) {
                    mTab04 = new PayRecordFragment();
                    transaction.add(R.id.fl_content, mTab04, "3");
                } else {
                    transaction.show(mTab04);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction instead of running it at once.
        transaction.commit();
    }

    /**
     * Only queues hide operations for tabs that exist; the caller is responsible for the commit.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
        if (mTab04 != null) {
            transaction.hide(mTab04);
        }
    }

}
