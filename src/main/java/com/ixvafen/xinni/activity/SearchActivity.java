/*
 * Offers a keyword field and a set of rows that each open a different search screen. The Dongtai,
 * ShangQuan, Team and JiaoYi rows pass the current f_phone text as the "keyword" extra to their
 * search activity. The Friend row opens FriendsFoundActivity with no keyword, and the back image
 * finishes the screen.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;

public class SearchActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected String provideTitle() {
        return "添加好友";
    }

    @OnClick({
            R.id.llLive,
            R.id.llDongtai,
            R.id.llShangQuan,
            R.id.llFriend,
            R.id.llTeam,
            R.id.llJiaoYi
    })
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.llDongtai:
                // The keyword is read at click time, so it reflects whatever is typed then. An
                // empty field sends an empty string rather than omitting the extra.
                Intent intent1 = new Intent();
                intent1.setClass(SearchActivity.this, SearchGroupActivity.class);
                intent1.putExtra("keyword", f_phone.getText().toString());
                startActivity(intent1);
                break;
            case R.id.llShangQuan:
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, SearchBusinessActivity.class);
                intent.putExtra("keyword", f_phone.getText().toString());
                startActivity(intent);
                break;
            case R.id.llFriend:
                startActivity(FriendsFoundActivity.class);
                break;
            case R.id.llTeam:
                Intent intent3 = new Intent();
                intent3.setClass(SearchActivity.this, SearchTeamActivity.class);
                intent3.putExtra("keyword", f_phone.getText().toString());
                startActivity(intent3);
                break;
            case R.id.llJiaoYi:
                Intent intent2 = new Intent();
                intent2.setClass(SearchActivity.this, SearchGuaranteeActivity.class);
                intent2.putExtra("keyword", f_phone.getText().toString());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Filled by SearchActivity$$ViewBinder and set to null again on unbind.
     */
    @Bind(R.id.llLive)
    LinearLayout llLive;
    @Bind(R.id.llDongtai)
    LinearLayout llDongtai;
    @Bind(R.id.llShangQuan)
    LinearLayout llShangQuan;
    @Bind(R.id.llFriend)
    LinearLayout llFriend;
    @Bind(R.id.llTeam)
    LinearLayout llTeam;
    @Bind(R.id.llJiaoYi)
    LinearLayout llJiaoYi;
    @Bind(R.id.f_phone)
    EditText f_phone;
    @Bind(R.id.img_back)
    ImageView img_back;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Forces plain text input on the keyword field, replacing any input type set earlier.
        f_phone.setInputType(InputType.TYPE_CLASS_TEXT);
        // img_back is wired here by hand rather than through the binder, and it only closes the
        // screen.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
