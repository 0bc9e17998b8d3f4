// Stand-in for the RongCloud live-room helper's cn.rongcloud.live.ui.widget.ChatListView: the
// list that shows the room's chat lines.
package cn.rongcloud.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChatListView extends ListView {
    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
