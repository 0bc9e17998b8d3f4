package com.ixvafen.xinni.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.server.BackendServer;

import org.robolectric.Robolectric;

/** Live rooms for the tests: hosts on air, the search screen, and a room watched. */
class LiveSupport {
    /** A registered user with the nickname, who will broadcast. */
    static JsonObject host(String phone, String nicName) {
        JsonObject host = TestSupport.registerUser(phone, "pw123456");
        // Sets the nickname on the user record the server holds. startRoom and watch read it from
        // there.
        host.addProperty("NicName", nicName);
        return host;
    }

    /** Puts the host's show on air, as MayBeginLive records a room in store.liveRooms. */
    static void startRoom(JsonObject host, String title) {
        JsonObject room = new JsonObject();
        // The room gets its own Id. UserId ties it to the host, and watch searches by that.
        room.addProperty("Id", BackendServer.store.nextId());
        room.add("UserId", host.get("Id"));
        for (String f : new String[]{"UserName", "NicName", "PhotoPath", "AreaName"}) {
            // Copied from the host. A field the host lacks is stored as JsonNull, since Gson's add
            // turns null into JsonNull.
            room.add(f, host.get(f));
        }
        for (String f : new String[]{"UserDescription", "LiveImagePath", "Tags"}) {
            // Empty strings, so these fields are always present.
            room.addProperty(f, "");
        }
        room.addProperty("Name", title);
        room.addProperty("WatchNum", 0);
        room.addProperty("TotalViewer", 0);
        BackendServer.store.liveRooms.add(room);
    }

    /** Types the text into the search field and presses the keyboard's search key. */
    static void search(LiveSearchActivity search, String text) {
        EditText field = search.findViewById(R.id.etSearch);
        field.setText(text);
        // Stands in for the keyboard's search key, which is what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Finds the host's room by id on the search screen, taps it and waits until in the chat room.
     * Animations end at once, as with the phone's animations turned off: the room floats a new
     * heart every 200 ms while it shows, so animated frames would never let the looper idle.
     */
    static LivePullActivity watch(JsonObject host) throws InterruptedException {
        ValueAnimator.setDurationScale(0);
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        search(search, host.get("Id").getAsString());
        RecyclerView list = search.findViewById(R.id.recycle_view);
        // Waits for the host's nickname before tapping. Row 0 is taken to be that room, so the
        // host id must match only it.
        TestSupport.waitUntil(() -> WalletSupport.shown(list).contains(host.get("NicName").getAsString()));
        TestSupport.click(list.getChildAt(0));
        Intent next = TestSupport.nextStarted(search);
        LivePullActivity room = Robolectric.buildActivity(LivePullActivity.class, next).setup().get();
        // Returns only once the enter line is in the chat.
        TestSupport.waitUntil(() -> chat(room).contains("进入了直播间"));
        return room;
    }

    /** The lines of the room's chat list, one a line. */
    static String chat(LivePullActivity room) {
        ListView list = room.findViewById(R.id.chat_listview);
        ListAdapter adapter = list.getAdapter();
        StringBuilder lines = new StringBuilder();
        // An empty string while the chat list has no adapter. Each line is read from a fresh view,
        // built with no view to reuse.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            lines.append(((TextView) adapter.getView(i, null, list)).getText()).append('\n');
        }
        return lines.toString();
    }
}
