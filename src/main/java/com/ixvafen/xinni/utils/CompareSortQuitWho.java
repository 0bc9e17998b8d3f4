/*
 * Orders team members by group letter: "@" first, then groups matching [A-z]+ by String.compareTo,
 * then all other groups.
 */
package com.ixvafen.xinni.utils;

import com.ixvafen.xinni.beans.TeamMemberBean;

import java.util.Comparator;

public class CompareSortQuitWho implements Comparator<TeamMemberBean> {

	@Override
	public int compare(TeamMemberBean user1, TeamMemberBean user2) {
		int returnValue = -1;
		if (user1.getLetter().equals("@") || user2.getLetter().equals("@")) {
			if (user1.getLetter().equals("@")) {
				returnValue = -1;
			} else {
				returnValue = 1;
			}
		} else {
			if (user1.getLetter().matches("[A-z]+")) {
				if (user2.getLetter().matches("[A-z]+")) {
					// Case-sensitive, so uppercase groups precede lowercase ones.
					returnValue = user1.getLetter().compareTo(
							user2.getLetter());
				} else {
					returnValue = -1;
				}
			} else {
				returnValue = user2.getLetter().matches("[A-z]+") ? 1 : 0;
			}
		}
		return returnValue;
	}

}
