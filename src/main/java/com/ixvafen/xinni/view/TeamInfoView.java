/*
 * Team callbacks: the loaded Team and its TeamInfo members, plus no-data successes for disbanding
 * (Jiesan), quitting, editing and renaming. Only the member lookup error carries a message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.beans.TeamInfo;

public interface TeamInfoView extends BaseView {
    public void successTeam(Team bean);
    public void errorSelectTeamMember(String msg);
    public void successSelectTeamMember(TeamInfo bean);
    public void successJiesan();
    public void successQuit();
    public void successEditTeam();
    public void successUpdateNicename();
    public void success();
    public void error();
}
