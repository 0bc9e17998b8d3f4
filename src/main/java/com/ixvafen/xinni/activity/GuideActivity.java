/*
 * A swipeable first-run guide in which a ViewPager, inside a plain FragmentActivity, shows the
 * three fragments held in pages, in order.
 */
package com.ixvafen.xinni.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.fragment.NavigateOneFragment;
import com.ixvafen.xinni.fragment.NavigateThreeFragment;
import com.ixvafen.xinni.fragment.NavigateTwoFragment;

/**
 * The first-run guide: three pages; the last one opens the login screen.
 */
public class GuideActivity extends FragmentActivity {
    /**
     * The fragments are built once with the activity, so the adapter hands out these same
     * instances rather than making new ones per position.
     */
    private Fragment[] pages = {NavigateOneFragment.newInstance(), NavigateTwoFragment.newInstance(),
            NavigateThreeFragment.newInstance()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // ViewPager asks only for positions below getCount(), 0 to 2 here, so the index
                // stays in range.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
