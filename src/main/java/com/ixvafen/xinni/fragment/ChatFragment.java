/*
 * Shows the message tab. It connects to the Rong IM service with the stored user token. On success
 * it adds the SDK's conversation list fragment, registers this fragment as the user, group and
 * conversation-behaviour provider, swaps in a custom extension module and registers three custom
 * message types with their renderers. User and group lookups asked for by the SDK become encrypted
 * requests handed to the presenter. The toolbar's add icon toggles a popup menu, and the header
 * rows and popup items each start another screen.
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
import com.ixvafen.xinni.activity.AboutMeActivity;
import com.ixvafen.xinni.activity.AddFriendActivity;
import com.ixvafen.xinni.activity.BuildTeamActivity;
import com.ixvafen.xinni.activity.ChooseReleaseActivity;
import com.ixvafen.xinni.activity.LiveInformationActivity;
import com.ixvafen.xinni.activity.MyFriendDetailActivity;
import com.ixvafen.xinni.activity.SearchActivity;
import com.ixvafen.xinni.activity.SystemInfoActivity;
import com.ixvafen.xinni.activity.TeamActivity;
import com.ixvafen.xinni.base.ToolBarFragment;
import com.ixvafen.xinni.presenter.ChatPresenter;
import com.ixvafen.xinni.rongc.MyExtensionModule;
import com.ixvafen.xinni.rongc.messge.BagMessage;
import com.ixvafen.xinni.rongc.messge.MoneyMessage;
import com.ixvafen.xinni.rongc.messge.OrderMessage;
import com.ixvafen.xinni.rongc.provider.BagProvider;
import com.ixvafen.xinni.rongc.provider.MoneyProvider;
import com.ixvafen.xinni.rongc.provider.OrderProvider;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the SDK's provider and behaviour interfaces so that the connect callback can register
 * this instance once login succeeds.
 */
public class ChatFragment extends ToolBarFragment<ChatPresenter> implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider, RongIM.ConversationBehaviorListener {

    /**
     * These fields are package-private so the binder class in the same package can assign them.
     */
    @Bind(R.id.tv_img)
    ImageView tv_img;
    @Bind(R.id.ui_pop_framelayout)
    FrameLayout ui_pop_framelayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_chat;
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected void initToolBar() {
        // The tab shows no back arrow; iv_col becomes a search button and tv_img becomes the popup
        // toggle.
        iv_back.setVisibility(View.GONE);
        iv_col.setImageResource(R.mipmap.chazhao);
        tv_img.setImageResource(R.mipmap.tianjia4);
        iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pw is read when the icon is tapped, so initPopupWindow must have run before the
                // first tap. A tap while the popup is open closes it instead of reopening it.
                if (pw.isShowing()) {
                    pw.dismiss();
                } else {
                    // The popup is anchored below iv_col, not below the tapped tv_img.
                    pw.showAsDropDown(iv_col);
                }
            }
        });
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @OnClick({R.id.ll_mine, R.id.ll_system, R.id.iv_col, R.id.ll_live, R.id.ll_group})
    protected void door(View view) {
        // The iv_col case starts nothing; the other cases open the matching notification screen.
        switch (view.getId()) {
            case R.id.ll_mine://关于我的
                startActivity(AboutMeActivity.class);
                break;
            case R.id.ll_system://系统通知
                startActivity(SystemInfoActivity.class);
                break;
            case R.id.iv_col://搜索框
                break;
            case R.id.ll_live://直播通知
                startActivity(LiveInformationActivity.class);
                break;
            case R.id.ll_group://群通知
                startActivity(TeamActivity.class);
                break;
        }
    }

    // 連接融雲

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The popup is built before connecting, so the toolbar toggle has a popup even if the
        // connection never succeeds.
        initPopupWindow();

        // The token comes from stored user data. A wrong or empty token ends in onTokenIncorrect
        // or onError, which do nothing, so no conversation list appears.
        String token = new UserUtil(getActivity()).getToken();
        connect(token);
        Log.d("ChatFragment", "connect requested");
    }

    /**
     * Built by initPopupWindow and shared with the tv_img click listener.
     */
    private PopupWindow pw = null;
    private View popView = null;

    public void initPopupWindow() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.ui_popview_chat,
                null);
        // ui_pop_framelayout is only the first content; setContentView below replaces it with
        // popView.
        pw = new PopupWindow(ui_pop_framelayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setContentView(popView);
        pw.setFocusable(true);
        // A background drawable together with focusable lets a touch outside the popup, or the
        // back key, dismiss it.
        pw.setBackgroundDrawable(new BitmapDrawable());

        // None of the three menu handlers dismisses the popup before starting its screen.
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

    /**
     * 连接融云服务器，成功后加载会话列表并注册自定义消息。
     *
     * @param token 用户身份令牌（Token）。
     */
    private void connect(String token) {

        // The callback runs later, after the SDK answers, so the work in onSuccess happens after
        // initAllMembersView has returned.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            // A rejected token is ignored: there is no retry and no message to the user.
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userid) {            //连接成功之后加载会话列表
                // The conversation list is added first. Providers, the extension module and
                // message types are registered after it in the same callback.
                enterFragment();
                Log.d("ChatFragment", "--onSuccess" + userid);
                ToolsUtils.print("----", "连接融云成功");

                // The true flag asks the SDK to cache what the providers return.
                RongIM.setUserInfoProvider(ChatFragment.this, true);        //设置用户信息提供者
                RongIM.setGroupInfoProvider(ChatFragment.this, true);        //设置群组信息提供者，消息列表中的群组将从这里获取
                RongIM.setConversationBehaviorListener(ChatFragment.this);

                setMyExtensionModule();

                // Each custom message class is registered together with the template that renders
                // it. BagProvider also receives this fragment.
                RongIM.registerMessageType(MoneyMessage.class);
                RongIM.getInstance().registerMessageTemplate(new MoneyProvider());

                RongIM.registerMessageType(OrderMessage.class);
                RongIM.getInstance().registerMessageTemplate(new OrderProvider());

                RongIM.registerMessageType(BagMessage.class);
                RongIM.getInstance().registerMessageTemplate(new BagProvider(ChatFragment.this));
            }


            // Connection errors are ignored in the same way as a bad token.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * The custom module is registered only when a DefaultExtensionModule is found and removed.
     * With a null list, or with no default module in it, nothing changes. Only the first default
     * module found is removed.
     */
    public void setMyExtensionModule() {                    //用自定义扩展模块替换默认扩展模块
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    //加载会话列表
    public void enterFragment() {
        /**
         * 会话列表界面
         */
        ConversationListFragment fragment = new ConversationListFragment();
        // Builds a conversationlist URI under this package. Its query flags mark which
        // conversation types are shown aggregated. Only GROUP is true, so group chats collapse
        // into one entry while private, discussion and system conversations are listed one by one.
        // getActivity() is called from the connect callback and returns null if the fragment has
        // been detached by then.
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // This adds rather than replaces, so each successful connect puts another list fragment
        // into rong_content.
        transaction.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, where commit would throw. The transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public UserInfo getUserInfo(String userId) {                            //ID是网络请求的用户ID
        // The request map holds the key and uid entries, the function name MyInfomation and the
        // requested user id, and is then serialized to JSON.
        Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "MyInfomation");
        map.put("userid", userId);
        String json = StringUtil.toJson(map);
        try {
            // The plaintext is the JSON length, '&', then the JSON. For example, the 9-character
            // JSON {"a":"b"} becomes 9&{"a":"b"} before AES encryption.
            json = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            presenter.MyInfomation(json);
        } catch (Exception e) {
        }
        // Returns null at once; what happens with the answer is left to the presenter. An
        // exception from encryption or from the presenter call is dropped, and null is still
        // returned.
        return null;
    }


    @Override
    public Group getGroupInfo(String teamId) {
        Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectTeamById");
        map.put("teamid", teamId);
        // Also sends the current user's id, turned into a string by concatenation.
        map.put("userid", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        try {
            json = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            // Like getUserInfo, this uses the same length&JSON plaintext and the same encryption,
            // then hands off to the presenter and returns null.
            presenter.SelectTeamById(json);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // The user id must parse as an int; a non-numeric id makes Integer.parseInt throw
        // NumberFormatException before any screen opens.
        startActivity(MyFriendDetailActivity.class, new Bun().putInt("id", Integer.parseInt(userInfo.getUserId())).ok());
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // The remaining behaviour callbacks only return false and take no action.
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
