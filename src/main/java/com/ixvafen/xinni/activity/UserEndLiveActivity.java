/*
 * Shows a screen with a head image, a name, a count text and a grid filled by UserEndLiveAdapter
 * from a list of strings. The close icon and the back text both finish the activity.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.UserEndLiveAdapter;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.widget.GridViewForListView;

import java.util.ArrayList;

public class UserEndLiveActivity extends ToolBarActivity {
    @Bind(R.id.imgClose)
    ImageView imgClose;
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtLiveNums)
    TextView txtLiveNums;
    @Bind(R.id.gridview)
    GridViewForListView gridview;
    @Bind(R.id.txtAttention)
    TextView txtAttention;
    @Bind(R.id.txtBack)
    TextView txtBack;
    UserEndLiveAdapter adapter;
    ArrayList<String> list;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_end_live;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The grid gets four identical "1" entries, so the adapter starts with four items.
        list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        adapter = new UserEndLiveAdapter(getContext(), list);
        // Uses gridview, so view binding must have run before initAllMembersView.
        gridview.setAdapter(adapter);

    }

    @OnClick({R.id.imgClose, R.id.txtAttention, R.id.txtBack})
    public void onClick(View view) {
        // imgClose and txtBack lead to the same finish call, so either one closes the screen.
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.txtAttention:
                break;
            case R.id.txtBack:
                finish();
                break;
        }
    }
}
