/*
 * Pairs a team id with its name.
 */
package com.ixvafen.xinni.beans;

//team/BuilTeamList返回的实体类
public class BuildTeam {
    public int teamid;
    public String Name;
}
