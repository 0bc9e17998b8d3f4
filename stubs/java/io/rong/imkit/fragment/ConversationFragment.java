// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.fragment.ConversationFragment: the chat view
// of the conversation its activity's URI names (rong://<package>/conversation/<type>?targetId=…).
// Its parts: the current user's messages of that conversation, oldest first (RongIMClient's
// getLatestMessages), each row the sender's name over the message: drawn by the template
// registered for its type, else the text of a text or notice message; an input that sends a
// TextMessage; and the plugin bar, one button a plugin of each extension module, a click handing
// the plugin this fragment and new RongExtension(type, targetId). The conversation behaviour
// listener is asked first about taps on a sender's name (the portrait) and on a message.
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

/**
 * Builds its whole view in code and ignores the inflater and container, and after each store
 * change it drops and rebuilds every row; the real fragment inflates its own layouts and updates a
 * recycled list instead.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout messages;
    private final Runnable refresh = this::refresh;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase());
        targetId = uri.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        messages = new LinearLayout(getContext());
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!text.trim().isEmpty()) {
                    RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null, null);
                    input.setText("");
                }
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);

        HorizontalScrollView pluginScroll = new HorizontalScrollView(getContext());
        LinearLayout plugins = new LinearLayout(getContext());
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(type)) {
                TextView button = new TextView(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                button.setBackground(plugin.obtainDrawable(getContext()));
                button.setTextColor(Color.WHITE);
                button.setPadding(24, 24, 24, 24);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(ConversationFragment.this, new RongExtension(type, targetId));
                    }
                });
                plugins.addView(button);
            }
        }
        pluginScroll.addView(plugins);
        root.addView(pluginScroll);

        RongIMClient.getInstance().addStoreObserver(refresh);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(refresh);
        super.onDestroyView();
    }

    private void refresh() {
        messages.removeAllViews();
        int position = 0;
        // Asks for all messages at once (Integer.MAX_VALUE), while the real fragment loads history
        // a page at a time and fetches older messages as the user scrolls up.
        for (Message message : RongIMClient.getInstance().getLatestMessages(type, targetId, Integer.MAX_VALUE)) {
            messages.addView(row(message, position++));
        }
    }

    @SuppressWarnings("unchecked")
    private View row(final Message message, final int position) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 16, 32, 16);
        final UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        TextView name = new TextView(getContext());
        name.setText(sender == null ? message.getSenderUserId() : sender.getName());
        name.setTextColor(Color.DKGRAY);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                if (listener != null) {
                    listener.onUserPortraitClick(getContext(), type,
                            sender != null ? sender : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null));
                }
            }
        });
        row.addView(name);

        final IContainerItemProvider.MessageProvider template = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
        final View body;
        if (template != null) {
            body = template.newView(getContext(), row);
            template.bindView(body, position, message.getContent(), UIMessage.obtain(message));
        } else {
            TextView text = new TextView(getContext());
            text.setTextColor(Color.BLACK);
            if (message.getContent() instanceof TextMessage) {
                text.setText(((TextMessage) message.getContent()).getContent());
            } else if (message.getContent() instanceof InformationNotificationMessage) {
                text.setText(((InformationNotificationMessage) message.getContent()).getMessage());
            }
            body = text;
        }
        // Only a click is wired here: onItemLongClick is never called and no long-press menu
        // appears, unlike the real fragment, which offers actions such as copy and delete on a
        // long press.
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                if ((listener == null || !listener.onMessageClick(getContext(), v, message)) && template != null) {
                    template.onItemClick(v, position, message.getContent(), UIMessage.obtain(message));
                }
            }
        });
        row.addView(body);
        return row;
    }
}
