/*
 * Checks chats through the RongCloud kit. Users are registered on the backend and connected with
 * their Token, and chats are opened the way the kit starts them, with the kit's started intent fed
 * to ConversationActivity. texts and find walk a view tree depth-first, so the checks read what a
 * user would see instead of ids inside the kit's layouts. Messages arrive asynchronously, so each
 * check waits on the shown texts.
 */
package com.ixvafen.xinni.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversation list of the 消息 tab, and a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject me;
    private JsonObject friend;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // friend is only registered, while me is also kept as the logged-in user, so the app's own
        // screens act as me.
        friend = TestSupport.registerUser("13800000022", "pw");
        me = TestSupport.logIn("13800000021");
    }

    /**
     * The callbacks do nothing, so a failed connect does not fail the test at once; it shows up
     * later as a wait that times out.
     */
    static void connect(JsonObject user) {
        RongIMClient.connect(user.get("Token").getAsString(), new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() {
            }

            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode code) {
            }
        });
    }

    /** The texts shown under the view, in order. */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // EditText is a TextView too; it is left out so text typed into the input box does not
        // count as a shown message.
        if (view instanceof TextView && !(view instanceof EditText)) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static View find(View view, Class<?> type, String text) {
        // A pre-order search that returns the first match. When text is given, the match is cast
        // to TextView, so type must be TextView or a subclass; a null text matches any view of the
        // type.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The chat with the user, opened as the kit opens it. */
    private ConversationActivity chatWith(JsonObject user) {
        // startPrivateChat starts the chat from the application context, so the intent is taken
        // from the application's shadow, not from an activity.
        RongIM.getInstance().startPrivateChat(app, user.get("Id").getAsString(), user.get("NicName").getAsString());
        return Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMessageSentShowsInTheChatOfBothUsers() throws Exception {
        connect(me);
        ConversationActivity chat = chatWith(friend);
        // The header must show the other user's phone number.
        assertEquals("13800000022", ((TextView) chat.findViewById(R.id.tv_head)).getText().toString());
        View view = chat.findViewById(R.id.conversation);
        ((EditText) find(view, EditText.class, null)).setText("你好");
        // Clicks the first TextView, a Button included, whose text is 发送 (send).
        TestSupport.click(find(view, TextView.class, "发送"));
        TestSupport.waitUntil(() -> texts(view).contains("你好"));

        // The same message must then appear in the friend's chat with me once the friend is
        // connected.
        connect(friend);
        View theirs = chatWith(me).findViewById(R.id.conversation);
        TestSupport.waitUntil(() -> texts(theirs).contains("你好"));

        // The first chat is still open; its icon must open the friend's details, with the friend's
        // Id under "data" as id.
        TestSupport.click(chat.findViewById(R.id.tv_img));
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(MyFriendDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(friend.get("Id").getAsInt(), detail.getBundleExtra("data").getInt("id"));
    }

    @Test
    public void theChatTabListsAMessageReceivedAndOpensItsChat() throws Exception {
        connect(friend);
        // The message is sent before the main screen exists, so the tab has to pick it up from the
        // conversation list.
        RongIM.getInstance().sendMessage(Message.obtain(me.get("Id").getAsString(), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("晚上见")), null, null, null, null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("消息", ((TextView) main.findViewById(R.id.tv_head)).getText().toString());
        View tab = main.findViewById(R.id.rong_content);
        // The row must show the sender's phone number and the last message.
        TestSupport.waitUntil(() -> texts(tab).containsAll(Arrays.asList("13800000022", "晚上见")));

        // rows and opened are parallel arrays; each getNextStartedActivity call takes one intent,
        // so every click is matched with its own screen, and the list click's intent comes next.
        int[] rows = {R.id.ll_mine, R.id.ll_system, R.id.ll_live, R.id.ll_group};
        Class<?>[] opened = {AboutMeActivity.class, SystemInfoActivity.class, LiveInformationActivity.class, TeamActivity.class};
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(main.findViewById(rows[i]));
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        ListView list = (ListView) find(tab, ListView.class, null);
        // Position 0 is the only conversation, the one with friend.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View view = chat.findViewById(R.id.conversation);
        // Besides the message, the chat must show the entries 红包 (red packet) and 担保交易 (guarantee
        // trade).
        assertTrue(texts(view).containsAll(Arrays.asList("晚上见", "红包", "担保交易")));
    }

    @Test
    public void aTeamsGroupMessageReachesItsMembers() throws Exception {
        JsonObject team = new JsonObject();
        team.add("userid", friend.get("Id"));
        team.addProperty("teamname", "周末爬山");
        team.addProperty("idlist", me.get("Id").getAsString());
        // The team is built by calling the server's BuildTeam directly, with friend as userid and
        // me in idlist; the reply's teamid is the group's target id.
        String id = ((JsonObject) BackendServer.call("BuildTeam", team).data).get("teamid").getAsString();
        connect(friend);
        RongIM.getInstance().sendMessage(Message.obtain(id, Conversation.ConversationType.GROUP,
                TextMessage.obtain("周六八点集合")), null, null, null, null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.findViewById(R.id.rong_content);
        // me never opens the group chat, so the message must show up in the list on its own.
        TestSupport.waitUntil(() -> texts(tab).contains("周六八点集合"));
    }

    @Test
    public void aGroupChatsIconOpensTheTeamInfo() {
        connect(me);
        // No team is built for id 42; the check needs only the started intent.
        RongIM.getInstance().startGroupChat(app, "42", "周末爬山");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TestSupport.click(chat.findViewById(R.id.tv_img));
        Intent info = shadowOf(chat).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), info.getComponent().getClassName());
        // The id string "42" must arrive as the int 42 in the "data" bundle.
        assertEquals(42, info.getBundleExtra("data").getInt("id"));
    }
}
