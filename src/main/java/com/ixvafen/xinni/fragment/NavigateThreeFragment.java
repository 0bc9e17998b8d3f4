/*
 * Last navigation page: touching its image ends the navigation flow. The touch stores
 * isNotFirst=true in the "user" preferences, starts LoginActivity with tag "0" and finishes the
 * host activity. The canclick view is injected through the @Bind binding, and a single instance is
 * cached in a static field like the other navigation pages.
 */
package com.ixvafen.xinni.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.LoginActivity;
import com.ixvafen.xinni.base.BaseFragment;
import com.ixvafen.xinni.base.BasePresenterImp;
import com.ixvafen.xinni.utils.SharedPreferenceUtil;

public class NavigateThreeFragment extends BaseFragment {
    private static NavigateThreeFragment instance;
    /**
     * Filled by NavigateThreeFragment$$ViewBinder; initAllMembersView dereferences it, so binding
     * has to happen first.
     */
    @Bind(R.id.canclick)
    ImageView canclick;

    public NavigateThreeFragment() {

    }

    /**
     * Returns one shared instance, created on the first call.
     */
    public static NavigateThreeFragment newInstance() {
        if (instance == null) {

            instance = new NavigateThreeFragment();
        }
        return instance;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_navigate_three;
    }

    @Override
    protected void initAllMembersView(View view) {
        // onTouch runs for every motion event, starting with ACTION_DOWN, not only after a
        // completed tap. Returning false leaves the event unconsumed.
        canclick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag is saved before the activity switch, so it is stored even though the
                // host is finished just after.
                new SharedPreferenceUtil(getContext()).open("user").putBoolean("isNotFirst", true);
                Intent it=new Intent();
                it.setClass(getActivity(), LoginActivity.class);
                it.putExtra("tag","0");
                startActivity(it);
                // Finishing the host activity removes the navigation pages from the back stack.
                getActivity().finish();
                return false;
            }
        });

    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }
}
