/*
 * Logs in before each test and checks MemberActivity's levels. It covers the friend limit of the
 * default level and of the diamond level, that exactly one level is marked at a time, and that
 * recharging opens BuyVIPActivity.
 */
package com.ixvafen.xinni.activity;

import android.widget.TextView;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.MemberRank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.logIn("13800000080");
    }

    /** How many levels the list shows as chosen. */
    private static int marked(MemberActivity member) {
        // Sums each rank's flag straight from the adapter data, so the total equals the count of
        // marked levels only while flags are 0 or 1.
        int n = 0;
        for (MemberRank rank : member.memberAdapter.mData) {
            n += rank.flag;
        }
        return n;
    }

    @Test
    public void levelsShowTheirPrivilegesAndLeadToBuying() throws Exception {
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        TextView friends = member.findViewById(R.id.tvAddFriends);
        TestSupport.waitUntil(() -> "最多添加200位好友".equals(friends.getText().toString()));
        assertEquals(1, marked(member));

        TestSupport.click(member.findViewById(R.id.tv_diamond));
        TestSupport.waitUntil(() -> "好友数量不限".equals(friends.getText().toString()));
        // The count is still one after the switch, so choosing diamond moves the mark rather than
        // adding a second one.
        assertEquals(1, marked(member));

        TestSupport.click(member.findViewById(R.id.rlRecharge));
        assertEquals(BuyVIPActivity.class.getName(), TestSupport.nextStarted(member).getComponent().getClassName());
    }
}
