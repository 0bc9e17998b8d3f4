/*
 * Connects each view of the team info layout to its matching field on a TeamInfoActivity, and
 * wires seven clickable views to the activity's handler methods. bind must run before the activity
 * touches any of those fields. It looks up every id in source, casts the result to the field's
 * declared type and stores it. For views that have a handler, it attaches a click listener right
 * after the lookup. unbind later clears the same fields so the activity no longer holds references
 * to the views.
 */
package com.ixvafen.xinni.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.xinni.R;

/**
 * T is bounded by TeamInfoActivity, so the field writes and handler calls below reach that class's
 * package-visible members directly.
 */
public class TeamInfoActivity$$ViewBinder<T extends com.ixvafen.xinni.activity.TeamInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the field when an id is absent from source. A
     * layout missing any of these ids therefore stops binding at that view, and views earlier in
     * the sequence stay assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener must come straight
        // after its own lookup and before view is reassigned. Moved any later, it would attach the
        // listener to a different view.
        View view;
        view = finder.findRequiredView(source, R.id.imgCode, "field 'imgCode'");
        target.imgCode = finder.castView(view, R.id.imgCode, "field 'imgCode'");
        // The description names both the field and the handler, so a failed lookup reports
        // everything that depends on this view.
        view = finder.findRequiredView(source, R.id.llCode, "field 'llCode' and method 'llCode'");
        target.llCode = finder.castView(view, R.id.llCode, "field 'llCode'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches llCode
        // once. The call goes through target, which the anonymous class captures because it is
        // final.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
            target.llCode();
            }
        });
        view = finder.findRequiredView(source, R.id.tvAnnounce, "field 'tvAnnounce'");
        target.tvAnnounce = finder.castView(view, R.id.tvAnnounce, "field 'tvAnnounce'");
        view = finder.findRequiredView(source, R.id.llAnnounce, "field 'llAnnounce' and method 'llAnnounce'");
        target.llAnnounce = finder.castView(view, R.id.llAnnounce, "field 'llAnnounce'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
            target.llAnnounce();
            }
        });
        view = finder.findRequiredView(source, R.id.tvMember, "field 'tvMember'");
        target.tvMember = finder.castView(view, R.id.tvMember, "field 'tvMember'");
        // Views without a handler, such as llMember here, are only assigned and get no listener.
        view = finder.findRequiredView(source, R.id.llMember, "field 'llMember'");
        target.llMember = finder.castView(view, R.id.llMember, "field 'llMember'");
        view = finder.findRequiredView(source, R.id.imgSpeak, "field 'imgSpeak' and method 'imgSpeak'");
        target.imgSpeak = finder.castView(view, R.id.imgSpeak, "field 'imgSpeak'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
            target.imgSpeak();
            }
        });
        view = finder.findRequiredView(source, R.id.llSpeak, "field 'llSpeak'");
        target.llSpeak = finder.castView(view, R.id.llSpeak, "field 'llSpeak'");
        view = finder.findRequiredView(source, R.id.imgDisturb, "field 'imgDisturb'");
        target.imgDisturb = finder.castView(view, R.id.imgDisturb, "field 'imgDisturb'");
        view = finder.findRequiredView(source, R.id.llDisturb, "field 'llDisturb'");
        target.llDisturb = finder.castView(view, R.id.llDisturb, "field 'llDisturb'");
        view = finder.findRequiredView(source, R.id.imgStickTop, "field 'imgStickTop'");
        target.imgStickTop = finder.castView(view, R.id.imgStickTop, "field 'imgStickTop'");
        view = finder.findRequiredView(source, R.id.llStickTop, "field 'llStickTop'");
        target.llStickTop = finder.castView(view, R.id.llStickTop, "field 'llStickTop'");
        view = finder.findRequiredView(source, R.id.tvMyNicName, "field 'tvMyNicName'");
        target.tvMyNicName = finder.castView(view, R.id.tvMyNicName, "field 'tvMyNicName'");
        view = finder.findRequiredView(source, R.id.llMyNicName, "field 'llMyNicName' and method 'llMyNicName'");
        target.llMyNicName = finder.castView(view, R.id.llMyNicName, "field 'llMyNicName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
            target.llMyNicName();
            }
        });
        view = finder.findRequiredView(source, R.id.imgMemberNicName, "field 'imgMemberNicName'");
        target.imgMemberNicName = finder.castView(view, R.id.imgMemberNicName, "field 'imgMemberNicName'");
        view = finder.findRequiredView(source, R.id.llMemberNicName, "field 'llMemberNicName'");
        target.llMemberNicName = finder.castView(view, R.id.llMemberNicName, "field 'llMemberNicName'");
        view = finder.findRequiredView(source, R.id.teamname, "field 'teamname'");
        target.teamname = finder.castView(view, R.id.teamname, "field 'teamname'");
        view = finder.findRequiredView(source, R.id.oi_team, "field 'oi_team' and method 'oi_team'");
        target.oi_team = finder.castView(view, R.id.oi_team, "field 'oi_team'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
            target.oi_team();
            }
        });
        view = finder.findRequiredView(source, R.id.f_team, "field 'f_team'");
        target.f_team = finder.castView(view, R.id.f_team, "field 'f_team'");
        view = finder.findRequiredView(source, R.id.recycler_showuser, "field 'recycler_showuser'");
        target.recycler_showuser = finder.castView(view, R.id.recycler_showuser, "field 'recycler_showuser'");
        view = finder.findRequiredView(source, R.id.f_name, "field 'f_name'");
        target.f_name = finder.castView(view, R.id.f_name, "field 'f_name'");
        view = finder.findRequiredView(source, R.id.sub, "field 'sub'");
        target.sub = finder.castView(view, R.id.sub, "field 'sub'");
        view = finder.findRequiredView(source, R.id.add, "field 'add'");
        target.add = finder.castView(view, R.id.add, "field 'add'");
        view = finder.findRequiredView(source, R.id.ls_btn, "field 'ls_btn' and method 'ls_btn'");
        target.ls_btn = finder.castView(view, R.id.ls_btn, "field 'ls_btn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
            target.ls_btn();
            }
        });
        // llEmptied has a handler but no field, so only the listener is attached and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.llEmptied, "method 'llEmptied'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
            target.llEmptied();
            }
        });
    }

    /**
     * Clears exactly the 24 fields bind assigned, in the same order. The click listeners bind
     * attached are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.imgCode = null;
        target.llCode = null;
        target.tvAnnounce = null;
        target.llAnnounce = null;
        target.tvMember = null;
        target.llMember = null;
        target.imgSpeak = null;
        target.llSpeak = null;
        target.imgDisturb = null;
        target.llDisturb = null;
        target.imgStickTop = null;
        target.llStickTop = null;
        target.tvMyNicName = null;
        target.llMyNicName = null;
        target.imgMemberNicName = null;
        target.llMemberNicName = null;
        target.teamname = null;
        target.oi_team = null;
        target.f_team = null;
        target.recycler_showuser = null;
        target.f_name = null;
        target.sub = null;
        target.add = null;
        target.ls_btn = null;
    }
}
