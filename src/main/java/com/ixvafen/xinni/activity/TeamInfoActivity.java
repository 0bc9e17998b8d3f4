/*
 * Shows a chat group's details and lets the user act on it. It reads the group id from the launch
 * intent, draws a QR code of that id and asks the presenter for the group. successTeam then fills
 * the labels and requests the member list, which successSelectTeamMember loads into a five-column
 * grid. Every action handler except llCode returns early until successTeam has stored team. Owner
 * checks compare team.BuilderId with the current user to pick between dismissing and quitting,
 * between the two announcement screens, and whether the mute row shows. Name dialogs save the
 * typed text in str_tvName, and the matching success callback displays it.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.TeamMemberAdapter;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.beans.TeamInfo;
import com.ixvafen.xinni.beans.TeamMemberBean;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.presenter.TeamInfoPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.ActivityUtil;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.TeamInfoView;
import com.ixvafen.xinni.widget.InputNameDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamInfoActivity extends ToolBarActivity<TeamInfoPresenter> implements TeamInfoView {
    @Bind(R.id.imgCode)
    ImageView imgCode;
    @Bind(R.id.llCode)
    LinearLayout llCode;
    @Bind(R.id.tvAnnounce)
    TextView tvAnnounce;
    @Bind(R.id.llAnnounce)
    LinearLayout llAnnounce;
    @Bind(R.id.tvMember)
    TextView tvMember;
    @Bind(R.id.llMember)
    LinearLayout llMember;
    @Bind(R.id.imgSpeak)
    ImageView imgSpeak;
    @Bind(R.id.llSpeak)
    LinearLayout llSpeak;
    @Bind(R.id.imgDisturb)
    ImageView imgDisturb;
    @Bind(R.id.llDisturb)
    LinearLayout llDisturb;
    @Bind(R.id.imgStickTop)
    ImageView imgStickTop;
    @Bind(R.id.llStickTop)
    LinearLayout llStickTop;
    @Bind(R.id.tvMyNicName)
    TextView tvMyNicName;
    @Bind(R.id.llMyNicName)
    LinearLayout llMyNicName;
    @Bind(R.id.imgMemberNicName)
    ImageView imgMemberNicName;
    @Bind(R.id.llMemberNicName)
    LinearLayout llMemberNicName;
    @Bind(R.id.teamname)
    TextView teamname;
    @Bind(R.id.oi_team)
    LinearLayout oi_team;
    @Bind(R.id.f_team)
    LinearLayout f_team;
    @Bind(R.id.recycler_showuser)
    RecyclerView recycler_showuser;
    @Bind(R.id.f_name)
    TextView f_name;
    @Bind(R.id.sub)
    Button sub;
    @Bind(R.id.add)
    Button add;
    @Bind(R.id.ls_btn)
    Button ls_btn;
    /**
     * Holds the last text confirmed in either name dialog. successEditTeam and
     * successUpdateNicename both display it, so a newer entry overwrites one whose request is
     * still pending.
     */
    String str_tvName = "";
    /**
     * Sets both the size the QR code is encoded at and the length of the pixel buffer, 400 × 400 =
     * 160000 ints.
     */
    private int QR_WIDTH = 400; // 生成二维码的宽度
    private int QR_HEIGHT = 400; // 生成二维码的高度
    /**
     * Created on first use by showDialogQRcode and reused after that; its content is
     * codeDialogView.
     */
    private Dialog codeDialog;
    private View codeDialogView;
    private ImageView img_code;

    /**
     * Group id from the launch bundle. It is also the QR text and the teamid in the
     * SelectTeamById, SelectTeamMember, DismissTeam, QuitGroup, OpenTalk and StopTalk requests.
     */
    public int id;
    /**
     * Null until successTeam stores the presenter's result; the click handlers test it before
     * reading any group data.
     */
    private Team team;
    private TeamMemberAdapter teamMemberAdapter;
    /**
     * Static, so it outlives this screen. successTeam writes the current group's owner id here,
     * and onResume compares it with the current user.
     */
    public static int BuilderId = 0;
    ArrayList<TeamMemberBean> memberList;
    /**
     * Shared by the confirmation dialogs of ls_btn and imgSpeak. Each confirm listener dismisses
     * whichever dialog this field holds at that moment.
     */
    Dialog dialog;
    private ArrayList<MyFriendBean> friends;

    @Override
    protected String provideTitle() {
        return "群信息";
    }

    /**
     * Reads the id from the "data" bundle extra, so the launch intent must carry that bundle;
     * without it getBundleExtra returns null and the getInt call throws. The id is also copied
     * into the shared Const.TeamId.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getBundleExtra("data").getInt("id");
        Const.TeamId = id;

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recycler_showuser.setLayoutManager(layoutManager);

        teamMemberAdapter = new TeamMemberAdapter(this, id);
        recycler_showuser.setAdapter(teamMemberAdapter);

        // The QR dialog's view is inflated once and the code is drawn into it here, so
        // showDialogQRcode only has to display it.
        codeDialogView = getLayoutInflater().inflate(R.layout.dialog_code, null);
        img_code = (ImageView) codeDialogView.findViewById(R.id.img_code);

        // 生成二维码
        createQRImage(Integer.toString(id));

        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectTeamById");
        map.put("teamid", id);
        map.put("userid", new UserUtil(this).getUserId());
        String json = StringUtil.toJson(map);
        try {
            // The plain JSON is prefixed with its own length and an ampersand before encryption,
            // so a 40-character JSON becomes "40&" followed by the JSON. If encryption throws, the
            // catch means no request is made.
            String m_sJson = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            presenter.SelectTeamById(m_sJson);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the group only when the static BuilderId matches the current user and
        // Const.TOP_AREA_NAME is empty. It sends the same encrypted SelectTeamById request as
        // initAllMembersView, and a successful reply runs successTeam again, which resets the
        // labels and reloads the members.
        if (TeamInfoActivity.BuilderId == new UserUtil(getContext()).getUserId() && Const.TOP_AREA_NAME.equals("")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "YOUR_API_KEY");
            map.put("uid", "YOUR_API_UID");
            map.put("function", "SelectTeamById");
            map.put("teamid", id);
            map.put("userid", new UserUtil(this).getUserId());
            String json = StringUtil.toJson(map);
            try {
                String m_sJson = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                presenter.SelectTeamById(m_sJson);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_info;
    }

    @Override
    public TeamInfoPresenter createPresenter() {
        return new TeamInfoPresenter();
    }

    /**
     * The owner gets a dismiss confirmation that sends DismissTeam; anyone else gets a quit
     * confirmation that sends QuitGroup. Nothing is sent until the positive action is tapped, and
     * cancelable(true) lets the user back out.
     */
    @OnClick({R.id.ls_btn})
    public void ls_btn() {
        if (team == null) {
            return;
        }
        if (team.BuilderId == new UserUtil(this).getUserId()) {
            dialog = new Dialog(getContext()).title("确定解散该群？").positiveAction("确定").positiveActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_API_UID");
                    map.put("function", "DismissTeam");
                    map.put("userid", new UserUtil(TeamInfoActivity.this).getUserId());
                    map.put("teamid", id);
                    String json = StringUtil.toJson(map);
                    try {
                        String m_sJson = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                        presenter.DismissTeam(m_sJson);
                    } catch (Exception e) {

                    }
                    dialog.dismiss();
                }
            }).backgroundColor(Color.parseColor("#FFFFFF")).titleColor(Color.parseColor("#292A2F")).cancelable(true);
            dialog.show();

        } else {

            dialog = new Dialog(getContext()).title("确定退出该群？").positiveAction("确定").positiveActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_API_UID");
                    map.put("function", "QuitGroup");
                    map.put("userid", new UserUtil(TeamInfoActivity.this).getUserId());
                    map.put("teamid", id);
                    String json = StringUtil.toJson(map);
                    try {
                        String m_sJson = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                        presenter.QuitGroup(m_sJson);
                    } catch (Exception e) {

                    }
                    dialog.dismiss();
                }
            }).backgroundColor(Color.parseColor("#FFFFFF")).titleColor(Color.parseColor("#292A2F")).cancelable(true);
            dialog.show();
        }
    }


    @OnClick({R.id.llAnnounce})
    public void llAnnounce() {
        if (team == null) {
            return;
        }
        // The owner opens GroupAnnounceActivity with the text and team id as intent extras. Other
        // members open GroupAnnounceToViewActivity with only the text, passed through the base
        // class's startActivity as a Bun bundle.
        if (team.BuilderId == new UserUtil(this).getUserId()) {
            Intent intent = new Intent(this, GroupAnnounceActivity.class);
            intent.putExtra("announce", team.Content);
            intent.putExtra("teamid", team.Id);
            startActivity(intent);
        } else {
            startActivity(GroupAnnounceToViewActivity.class, new Bun().putString("announce", team.Content).ok());
        }
    }

    @OnClick(R.id.llCode)
    public void llCode() {
        showDialogQRcode();
    }

    // 切换全员禁言状态
    @OnClick(R.id.imgSpeak)
    public void imgSpeak() {
        // team.IsClose true means the whole group is muted. Tapping then sends OpenTalk at once
        // with no confirmation, while muting sends StopTalk with minte 0 only after the dialog is
        // confirmed. Both requests carry userid "0" and go straight to the FriendService Entry
        // endpoint under Const.HOST as the args form field, bypassing the presenter. The icon and
        // team.IsClose change only on a reply whose code is 200; any other code logs the error
        // field and leaves both as they were.
        if (team == null) {
            return;
        }
        if (team.IsClose) {
            index = 0;
            secondIndex = 1;
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", "0");
            map.put("teamid", id);
            String param = HttpUtils.getJSONParam("OpenTalk", map);
            OkHttpUtils.post().url(Const.HOST + "/WebService/FriendService.asmx/Entry").addParams("args", param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    Log.e("onError", "移除禁言失败");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            Toast.makeText(TeamInfoActivity.this, "移除禁言成功", Toast.LENGTH_SHORT).show();
                            imgSpeak.setImageResource(R.mipmap.off);
                            team.IsClose = false;
                            Log.e("onResponse", "移除禁言成功");
                        } else {
                            String error = jsonObject.getString("error");
                            Log.e("onResponse_err", error);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            index = 0;
            secondIndex = 1;
            dialog = new Dialog(getContext()).title("确定禁止全员发言？").positiveAction("确定").positiveActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", "0");
                    map.put("teamid", id);
                    map.put("minte", 0);
                    String param = HttpUtils.getJSONParam("StopTalk", map);
                    OkHttpUtils.post().url(Const.HOST + "/WebService/FriendService.asmx/Entry").addParams("args", param).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("onError", "群内禁言失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    Toast.makeText(TeamInfoActivity.this, "全体禁言成功", Toast.LENGTH_SHORT).show();
                                    imgSpeak.setImageResource(R.mipmap.on);
                                    team.IsClose = true;
                                    Log.e("onResponse", "群内禁言成功");
                                } else {
                                    String error = jsonObject.getString("error");
                                    Log.e("onResponse_err", error);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    dialog.dismiss();
                }
            }).backgroundColor(Color.parseColor("#FFFFFF")).titleColor(Color.parseColor("#292A2F")).cancelable(true);
            dialog.show();
        }
    }

    /**
     * 修改群名称（仅群主）
     */
    @OnClick(R.id.oi_team)
    public void oi_team() {
        // Only the owner gets the rename dialog; others see a toast. On confirm, the typed text is
        // stored in str_tvName and sent as EditTeam together with the current ImagePath, built
        // with HttpUtils.getJSONParam rather than the encrypted form. The label changes only when
        // successEditTeam runs.
        if (team == null) {
            return;
        }
        if (team.BuilderId == new UserUtil(getContext()).getUserId()) {

            // 创建输入对话框
            final InputNameDialog inputNameDialog = new InputNameDialog(getContext());
            inputNameDialog.setText("请输入群昵称");
            inputNameDialog.tv_oncar_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    str_tvName = inputNameDialog.tv_content.getText().toString();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(TeamInfoActivity.this).getUserId());
                    map.put("teamid", team.Id);
                    map.put("imagepath", team.ImagePath);
                    map.put("name", str_tvName);
                    String param = HttpUtils.getJSONParam("EditTeam", map);
                    presenter.EditTeam(param);
                    inputNameDialog.dismiss();
                }
            });
            inputNameDialog.tv_oncar_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputNameDialog.dismiss();
                }
            });

        } else {
            toast("您不是群主，不能修改群名称");
        }
    }

    @OnClick({R.id.llMyNicName})
    public void llMyNicName() {
        // Any member may set a group nickname. The flow matches oi_team but sends UpdateNicename,
        // and successUpdateNicename shows the stored text.
        if (team == null) {
            return;
        }
        final InputNameDialog inputNameDialog = new InputNameDialog(getContext());
        inputNameDialog.setText("请输入昵称");
        inputNameDialog.tv_oncar_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_tvName = inputNameDialog.tv_content.getText().toString();

                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(TeamInfoActivity.this).getUserId());
                map.put("teamid", team.Id);
                map.put("nicname", str_tvName);
                String param = HttpUtils.getJSONParam("UpdateNicename", map);
                presenter.UpdateNicename(param);
                inputNameDialog.dismiss();
            }
        });
        inputNameDialog.tv_oncar_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputNameDialog.dismiss();
            }
        });

    }

    @OnClick(R.id.llEmptied)
    public void llEmptied() {
        if (team == null) {
            return;
        }
        // Messages are cleared for the group conversation keyed by team.Id as a string. Only after
        // that succeeds is the conversation also removed and a toast shown; on failure nothing is
        // shown.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, team.Id + "", new RongIMClient.ResultCallback<Boolean>() {
            // 清空会话消息的回调
            @Override
            public void onSuccess(Boolean bool) {
                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, team.Id + "", null);
                toast("清空聊天记录成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                //清空会话操作失败的回调
            }
        });
    }

    /**
     * 显示群二维码对话框
     */
    private void showDialogQRcode() {
        // Built on the first call and reused afterwards. Because img_code was filled in
        // initAllMembersView, showing the dialog needs no further drawing.
        if (codeDialog == null)
            codeDialog = new Dialog(getContext()).backgroundColor(Color.parseColor("#ffffff")).contentView(codeDialogView);
        codeDialog.show();
    }

    /**
     * 生成二维码
     *
     * @param url 需要生成二维码的文本
     */
    public void createQRImage(String url) {
        // Encodes the text as UTF-8 into a QR_WIDTH × QR_HEIGHT BitMatrix, then copies it row by
        // row into an ARGB array: set modules become opaque black and clear ones opaque white.
        // With width 400, the module at x 3, y 2 lands at index 2 × 400 + 3 = 803. Null or empty
        // text returns before anything is drawn, and a WriterException is printed; in both cases
        // img_code stays unchanged.
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals QR_WIDTH because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            img_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the group for the click handlers and shows "未命名" in place of an empty name. It picks
     * the leave-button label and mute icon, and shows the mute row only to the owner. It then
     * requests the member list, so members load only after the group itself has arrived.
     */
    @Override
    public void successTeam(Team team) {
        this.team = team;
        teamname.setText(team.Name.equals("") ? "未命名" : team.Name);//群名称
        tvAnnounce.setText(team.Content);
        tvMyNicName.setText(team.Nicname);//群昵称
        if (team.BuilderId == new UserUtil(this).getUserId()) {
            ls_btn.setText("解散并退出该群");
        } else {
            ls_btn.setText("退出该群");
        }
        if (team.IsClose) {
            imgSpeak.setImageResource(R.mipmap.on);
        } else {
            imgSpeak.setImageResource(R.mipmap.off);
        }
        // Saved to the static field that onResume compares on later resumes.
        TeamInfoActivity.BuilderId = team.BuilderId;
        if (team.BuilderId == new UserUtil(getContext()).getUserId()) {
            llSpeak.setVisibility(View.VISIBLE);
        } else {
            llSpeak.setVisibility(View.GONE);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectTeamMember");
        map.put("userid", new UserUtil(this).getUserId());
        map.put("teamid", id);
        String json = StringUtil.toJson(map);
        try {
            String m_sJson = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            presenter.SelectTeamMember(m_sJson);
        } catch (Exception e) {

        }
    }

    /**
     * The counts are read before two empty TeamMemberBean entries are appended, so 8 members show
     * as "全部群成员(8)" and "8人" while the adapter gets 10 items. memberList is the same list object
     * as teamMember.MemberList, so the appended entries land in that list too. Clearing mData
     * first replaces the grid's contents, so a reload does not duplicate members.
     */
    @Override
    public void successSelectTeamMember(TeamInfo teamMember) {
        memberList = teamMember.MemberList;

        f_name.setText("全部群成员(" + memberList.size() + ")");
        tvMember.setText(memberList.size() + "人");
        memberList.add(new TeamMemberBean());
        memberList.add(new TeamMemberBean());
        teamMemberAdapter.mData.clear();
        teamMemberAdapter.mData.addAll(memberList);
        teamMemberAdapter.notifyDataSetChanged();
    }

    /**
     * A failed member request leaves the grid and the counts as they were.
     */
    @Override
    public void errorSelectTeamMember(String error) {

    }

    /**
     * The RongIM group target is the id as a decimal string, so id 57 becomes "57".
     * removeConversation is given no callback, and the screen is passed to ActivityUtil before
     * finishActivitys runs.
     */
    @Override
    public void success() {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id + "", null);
        toast("退出成功");
        ActivityUtil.addActivity(this);
        ActivityUtil.finishActivitys();
    }

    @Override
    public void successQuit() {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id + "", null);
        toast("退出成功");
        ActivityUtil.addActivity(this);
        ActivityUtil.finishActivitys();
    }

    /**
     * Same cleanup as successQuit, differing only in the toast text.
     */
    @Override
    public void successJiesan() {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id + "", null);
        toast("解散成功");
        ActivityUtil.addActivity(this);
        ActivityUtil.finishActivitys();
    }

    /**
     * Shows str_tvName, the value read when the rename dialog was confirmed, not anything from the
     * reply.
     */
    @Override
    public void successEditTeam() {
        toast("修改群信息成功");
        teamname.setText(str_tvName);
    }

    @Override
    public void successUpdateNicename() {
        toast("修改昵称成功");
        tvMyNicName.setText(str_tvName);
    }

    /**
     * Removes the local conversation and toasts that the group was dissolved, but unlike the
     * success callbacks it leaves this screen open.
     */
    @Override
    public void error() {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id + "", null);
        toast("该群组已被解散");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    int index = 0;
    int secondIndex = 1;
}
