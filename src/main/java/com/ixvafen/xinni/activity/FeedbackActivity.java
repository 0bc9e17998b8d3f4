/*
 * A feedback form. The toolbar's tv_edit is made visible and acts as the submit action. A tap
 * rejects the form if either field is empty; otherwise it wraps the user id, title and content
 * into a "FeedBack" JSON parameter and passes it to the presenter. A successful submission shows a
 * toast.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.StateView;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.presenter.FeedbackPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends ToolBarActivity<FeedbackPresenter> implements StateView {
    @Bind(R.id.et_detailtitle)
    EditText et_detailtitle;
    @Bind(R.id.et_details)
    EditText et_details;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_feedback;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("用户反馈");
        // tv_edit starts hidden in the base toolbar setup and is this screen's only way to submit.
        tv_edit.setVisibility(View.VISIBLE);
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }
    @OnClick({R.id.tv_edit})
    protected void door(View view){
        switch (view.getId()){
            case R.id.tv_edit:
                String name=et_detailtitle.getText().toString();
                String content=et_details.getText().toString();
                // Only exactly empty text is rejected; nothing is trimmed, so input of a single
                // space passes and is sent.
                if(name.equals("")||content.equals("")){
                    toast("请输入问题和详细内容");
                }else {
                    Map<String, Object> params=new HashMap<>();
                    params.put("userid",new UserUtil(this).getUserId());
                    params.put("name",name);
                    params.put("content",content);
                    // The map is packed under the method name "FeedBack" before the presenter
                    // sends it.
                    String param= HttpUtils.getJSONParam("FeedBack",params);
                    presenter.FeedBack(param);
                }
                break;
        }
    }
    @Override
    public void success() {
        toast("反馈成功");
    }

    /**
     * The body is empty, so a failed submission gives the user no message.
     */
    @Override
    public void error() {

    }
}
