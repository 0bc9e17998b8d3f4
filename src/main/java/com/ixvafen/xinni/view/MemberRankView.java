/*
 * Two result pairs: the MemberRank list, and the user's own MemberRankInfo together with an int
 * friends count. Each error carries a message string.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.MemberRank;
import com.ixvafen.xinni.beans.MemberRankInfo;

import java.util.ArrayList;

public interface MemberRankView extends BaseView {
    //会员等级
    void errorGetVipRankList(String msg);
    void successGetVipRankList(ArrayList<MemberRank> vipRankList);

    //自己的信息
    void errorGetVipRankInfo(String msg);
    void successGetVipRankInfo(MemberRankInfo memberRankInfo, int friendsCount);
}
