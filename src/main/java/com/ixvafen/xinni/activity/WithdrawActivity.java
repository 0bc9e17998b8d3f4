/*
 * Shows the user's balance and bound bank card, and submits withdrawal requests through a
 * WithdrawPresenter, which reports back through the WithdrawView callbacks. Each onResume installs
 * the amount filter and asks the presenter for card information. The success callback fills the
 * fields and sets the toolbar action label. Tapping withdraw sends the user id and the entered
 * amount; success shows a toast and closes the screen, while failure shows the error text. The
 * balance opens the wallet list, the income-detail row opens the withdrawal record, and the
 * toolbar action opens bank binding.
 */
package com.ixvafen.xinni.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.CardInfo;
import com.ixvafen.xinni.presenter.WithdrawPresenter;
import com.ixvafen.xinni.utils.CashierInputFilter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.WithdrawView;

import java.util.HashMap;

public class WithdrawActivity extends ToolBarActivity<WithdrawPresenter> implements WithdrawView{
    @Bind(R.id.tvRemainMoney)
    TextView tvRemainMoney;
    @Bind(R.id.et_code_name)
    TextView etCodeName;
    @Bind(R.id.et_code_card)
    TextView etCodeCard;
    @Bind(R.id.et_code_bank)
    TextView etCodeBank;
    @Bind(R.id.et_code_phone)
    TextView etCodePhone;
    @Bind(R.id.et_code_amount)
    EditText et_code_amount;
    @Bind(R.id.tvWithdraw)
    TextView tvWithdraw;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_withdraw;
    }

    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvRemainMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WalletListActivity.class);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Doing this in onResume reloads the card data each time the screen comes back, for
        // example after BindBankActivity finishes, so the newly bound card is shown.
        InputFilter[] filters = {new CashierInputFilter()};
        et_code_amount.setFilters(filters);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        // HttpUtils builds the request string from the action name and the parameter map;
        // CardInformation only needs the user id.
        String args = HttpUtils.getJSONParam("CardInformation", map);
        presenter.CardInformation(args);
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @OnClick(R.id.layout_income_detail)
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.layout_income_detail:    //提现记录
                startActivity(WithDrawRecordActivity.class);
                break;
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // The label starts as modify bank card; successCardInformation switches it to bind bank
        // card when no balance comes back.
        tv_edit.setText("修改银行卡");
        tv_edit.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvWithdraw, R.id.tv_edit})
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:    //修改银行卡
                startActivity(BindBankActivity.class);
                break;
            case R.id.tvWithdraw:    //提现
                // A blank or whitespace-only amount is rejected before any request is made;
                // otherwise the trimmed text is sent as a double, so "  12.5 " becomes 12.5.
                if (et_code_amount.getText().toString().trim().equals("")) {
                    toast("提现金额不能为空");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(this).getUserId());
                map.put("amount", Double.parseDouble(et_code_amount.getText().toString().trim()));
                String args = HttpUtils.getJSONParam("WithDrawCash", map);
                presenter.WithDrawCash(args);
                break;
        }
    }

    @Override
    public void successCardInformation(CardInfo cardInfo) {
        tvRemainMoney.setText(cardInfo.RemainMoney);
        etCodeName.setText(cardInfo.RealName);
        etCodeCard.setText(cardInfo.CardNumber);
        etCodeBank.setText(cardInfo.BankName);
        etCodePhone.setText(cardInfo.PhoneNum);
        // An empty RemainMoney is taken to mean no card is bound, so the toolbar action reads bind
        // bank card instead of modify bank card.
        if (cardInfo.RemainMoney.equals("")) {
            tv_edit.setText("绑定银行卡");
        } else {
            tv_edit.setText("修改银行卡");
        }

    }

    /**
     * A card-information error changes nothing on screen, and the fields keep their previous text.
     */
    @Override
    public void errorCardInformation(String err) {

    }

    @Override
    public void successWithDrawCash() {
        toast("申请提现成功");
        finish();
    }

    @Override
    public void errorWithDrawCash(String err) {
        toast(err);

    }
}
