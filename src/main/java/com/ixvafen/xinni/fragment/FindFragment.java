/*
 * A toolbar tab fragment whose clicks all go through door: the add icon toggles a popup menu, and
 * the search icon and each ll_ row open an activity. initAllMembersView builds the popup after the
 * base setup, so pw exists before any click reaches door. The fragment also serves as RongIM user
 * and group info provider and conversation behaviour listener. connect registers it in these roles
 * only after a successful connection and then adds a conversation list that shows group chats. The
 * two provider methods send an encrypted request through the presenter and return null right away.
 */
package com.ixvafen.xinni.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.AddFriendActivity;
import com.ixvafen.xinni.activity.BuildTeamActivity;
import com.ixvafen.xinni.activity.BusinessActivity;
import com.ixvafen.xinni.activity.ChooseReleaseActivity;
import com.ixvafen.xinni.activity.GroupActivity;
import com.ixvafen.xinni.activity.GuaranteeActivity;
import com.ixvafen.xinni.activity.MyFriendDetailActivity;
import com.ixvafen.xinni.activity.NearPeopleOneActivity;
import com.ixvafen.xinni.activity.NearPeopleTwoActivity;
import com.ixvafen.xinni.activity.SearchActivity;
import com.ixvafen.xinni.base.ToolBarFragment;
import com.ixvafen.xinni.presenter.ChatPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class FindFragment extends ToolBarFragment<ChatPresenter> implements RongIM.UserInfoProvider,RongIM.GroupInfoProvider, RongIM.ConversationBehaviorListener {
    @Bind(R.id.ui_pop_framelayout)
    FrameLayout ui_pop_framelayout;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    /**
     * Both stay null until initPopupWindow runs; the tv_img branch of door calls pw directly.
     */
    private PopupWindow pw = null;
    private View popView = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_find;
    }

    @Override
    protected String provideTitle() {
        return "发现";
    }

    @Override
    protected void initToolBar() {
        // iv_back comes from the base toolbar and is hidden here. The two image views get their
        // icons from code rather than from the layout.
        iv_back.setVisibility(View.GONE);
        iv_col.setImageResource(R.mipmap.chazhao);
        tv_img.setImageResource(R.mipmap.tianjia4);
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Every id listed here must match a listener set up in the ViewBinder. An id with no case
     * below is ignored.
     */
    @OnClick({R.id.tv_img, R.id.ll_group, R.id.ll_business, R.id.ll_guarantee, R.id.ll_near, R.id.ll_near_xing,R.id.iv_col})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_img:
                // A tap while the popup is open closes it, so the icon works as a toggle.
                if (pw.isShowing()){
                    pw.dismiss();
                }else {
                    // The menu drops down under iv_col, the search icon, not under the icon that
                    // was tapped.
                    pw.showAsDropDown(iv_col);
                }
                break;
            case R.id.ll_group:
                startActivity(GroupActivity.class);
                break;
            case R.id.ll_business:
                startActivity(BusinessActivity.class);
                break;
            case R.id.ll_guarantee:
                startActivity(GuaranteeActivity.class);
                break;
            case R.id.ll_near:
                startActivity(NearPeopleOneActivity.class);
                break;
            case R.id.ll_near_xing:
                startActivity(NearPeopleTwoActivity.class);
                break;
            case R.id.iv_col:
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        // super runs first so the bound views, including ui_pop_framelayout, exist before the
        // popup refers to them.
        super.initAllMembersView(view);
        initPopupWindow();
    }



    public void initPopupWindow() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.ui_popview_chat, null);
        // ui_pop_framelayout is only the first content view; setContentView below replaces it, so
        // the popup shows the inflated popView.
        pw = new PopupWindow(ui_pop_framelayout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setContentView(popView);
        // A focusable popup with a background drawable can be closed by the back key or a touch
        // outside it.
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        // Each of the three menu rows opens its own activity; these handlers leave the popup as it
        // is.
        LinearLayout ll_release = (LinearLayout) popView.findViewById(R.id.ll_release);
        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ChooseReleaseActivity.class);
            }
        });
        LinearLayout ll_addfroend = (LinearLayout) popView.findViewById(R.id.ll_addfroend);
        ll_addfroend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddFriendActivity.class);
            }
        });
        LinearLayout ll_launch_groupchat = (LinearLayout) popView.findViewById(R.id.ll_launch_groupchat);
        ll_launch_groupchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BuildTeamActivity.class);
            }
        });
    }



    private void connect(String token) {
        // onTokenIncorrect and onError are empty, so a failed connect registers no providers and
        // adds no conversation list.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userid) {
                Log.d("ChatFragment", "--onSuccess" + userid);
                ToolsUtils.print("----", "连接融云成功");
                RongIM.setUserInfoProvider(FindFragment.this, true);
                RongIM.setGroupInfoProvider(FindFragment.this, true);
                RongIM.setConversationBehaviorListener(FindFragment.this);
                // The list is added only after the providers are registered, so it can already ask
                // them for names.
                enterFragment();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void enterFragment() {

        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话
                .build();

        fragment.setUri(uri);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The list goes into rong_content through the activity's fragment manager.
        // commitAllowingStateLoss lets this run from the connect callback even after state is
        // saved, at the risk of losing the change on restore.
        transaction.add(R.id.rong_content, fragment);
        transaction.commitAllowingStateLoss();

    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // The request is a flat string map: credentials, a function name, and the user asked
        // about.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "MyInfomation");

        map.put("userid", userId);

        String encrypt = StringUtil.toJson(map);
        try {
            // The JSON is prefixed with its length and an ampersand before encryption. For
            // example, a 40-character JSON string becomes "40&" followed by the JSON.
            String toString = encrypt.length() + "&" + encrypt;
            String data = AESOperator.getInstance().encrypt(toString);
            // Any failure to encrypt or send is caught and ignored, and the null below is returned
            // either way.
            presenter.MyInfomation(data);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public Group getGroupInfo(String groupId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectTeamById");
        map.put("teamid", groupId);
        // teamid is the group being asked about; userid is the stored id of the logged-in user,
        // turned into a string by the empty-string concatenation.
        map.put("userid", "" + new UserUtil(getContext()).getUserId());

        String encrypt = StringUtil.toJson(map);
        try {
            String toString = encrypt.length() + "&" + encrypt;
            String data = AESOperator.getInstance().encrypt(toString);
            presenter.SelectTeamById(data);
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // RongIM user ids are parsed as int here, so a non-numeric id throws
        // NumberFormatException. The int is passed on as the "id" extra.
        int id = Integer.parseInt(userInfo.getUserId());
        startActivity(MyFriendDetailActivity.class,new Bun().putInt("id",id).ok());
        // Returning false leaves RongIM's default handling of the tap in place after the detail
        // screen is started.
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // The long-click, message and link callbacks below all return false, so RongIM keeps its
        // default behaviour for them.
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
