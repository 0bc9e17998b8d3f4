// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.fragment.ConversationListFragment: the
// current user's conversations, the latest first, one row each: the title (the user's or group's
// name from RongIM's cache or info providers, else the id) over the last message's summary (its
// template's getContentSummary, or the text of a text or notice message). A tap opens the
// conversation through RongIM. The URI's query names the types listed (all when no URI is set);
// group rows are listed one by one, not folded into one.
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> rows = new ArrayList<>();
    private final Runnable refresh = this::refresh;
    private BaseAdapter adapter;

    public ConversationListFragment() {
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(rows.get(position));
            }
        };
        list.setAdapter(adapter);
        // No long-click listener is set, so there is no long-press menu for pinning or removing a
        // conversation as in the real list.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = rows.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), title(c));
            }
        });
        RongIMClient.getInstance().addStoreObserver(refresh);
        refresh();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(refresh);
        super.onDestroyView();
    }

    private void refresh() {
        rows.clear();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            // Only whether the parameter is present counts. Its value is ignored, though in the
            // real fragment it says whether that type's conversations fold into one row.
            if (uri == null || uri.getQueryParameter(c.getConversationType().getName()) != null) {
                rows.add(c);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows only the title and summary. The real list also shows a portrait, the last message's
     * time and an unread badge, and this stub never displays the unread count it receives.
     */
    private View row(Conversation c) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        TextView title = new TextView(getContext());
        title.setText(title(c));
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        TextView summary = new TextView(getContext());
        summary.setText(summary(c.getLatestMessage()));
        summary.setTextColor(Color.DKGRAY);
        row.addView(title);
        row.addView(summary);
        return row;
    }

    private static String title(Conversation c) {
        String id = c.getTargetId();
        if (c.getConversationType() == Conversation.ConversationType.GROUP
                || c.getConversationType() == Conversation.ConversationType.DISCUSSION) {
            Group group = RongIM.getInstance().getGroupInfo(id);
            return group == null ? id : group.getName();
        }
        UserInfo user = RongIM.getInstance().getUserInfo(id);
        return user == null ? id : user.getName();
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summary(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider template = RongIM.getInstance().getMessageTemplate(content.getClass());
        if (template != null) {
            return template.getContentSummary(content);
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        }
        return "";
    }
}
