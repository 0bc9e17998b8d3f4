/*
 * Puts two hosts on air, opens MainActivity on the 直播 tab, and checks the list, the banner, the
 * search button and the grid view against them. Views are looked up inside the tab's root, which
 * is reached from llGrid.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.view.ViewGroup;

import android.support.v4.view.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 直播 tab lists the rooms on air, as a list under the ads banner or as a grid; the
 * banner and the list's last line open nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {
    @Test
    public void listsTheRoomsOnAirAndOpensOne() throws Exception {
        TestSupport.startBackend();
        TestSupport.logIn("13800000095");
        LiveSupport.startRoom(LiveSupport.host("13800000096", "小明"), "晚间唱歌");
        LiveSupport.startRoom(LiveSupport.host("13800000097", "阿花"), "跳舞");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tab_live));
        // The tab's root is the grandparent of llGrid; fl_content, the banner and the buttons are
        // then found under it.
        ViewGroup live = (ViewGroup) main.findViewById(R.id.llGrid).getParent().getParent();
        ViewGroup content = live.findViewById(R.id.fl_content);
        // The trailing newline makes each check match a nickname that ends its shown line.
        TestSupport.waitUntil(() -> WalletSupport.shown(content).contains("小明\n") && WalletSupport.shown(content).contains("阿花\n"));
        ConvenientBanner banner = live.findViewById(R.id.convenientBanner);
        TestSupport.waitUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        // The banner's first child is its ViewPager; the test waits for its adapter before
        // expecting two pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        ViewGroup list = content.findViewById(R.id.recycle_view);
        TestSupport.click(list.getChildAt(0));
        TestSupport.click(list.getChildAt(list.getChildCount() - 1));
        assertEquals("没有更多了", WalletSupport.shown(list.getChildAt(list.getChildCount() - 1)).trim());
        // Neither the list's first child nor its last row, the 没有更多了 footer, may start an
        // activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        TestSupport.click(live.findViewById(R.id.iv_back));
        // iv_back on this tab opens LiveSearchActivity.
        assertEquals(LiveSearchActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());

        TestSupport.click(live.findViewById(R.id.llGrid));
        // After the switch, the grid is fl_content's second child; the grid's own second child is
        // 阿花's room, the second one started, and her nickname travels in the "nicname" extra.
        ViewGroup grid = (ViewGroup) content.getChildAt(1);
        TestSupport.waitUntil(() -> grid.getChildCount() >= 2);
        assertTrue(WalletSupport.shown(grid).contains("阿花"));
        TestSupport.click(grid.getChildAt(1));
        Intent watch = TestSupport.nextStarted(main);
        assertEquals(LivePullActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("阿花", watch.getStringExtra("nicname"));
    }
}
