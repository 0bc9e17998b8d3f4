// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.manager.IUnReadMessageObserver: told the
// current user's unread count (see RongIM.addUnReadMessageCountChangedObserver).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
