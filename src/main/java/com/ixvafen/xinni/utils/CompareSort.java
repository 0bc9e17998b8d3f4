/*
 * Orders friend entries by group letter for an indexed list: "@" groups first, then groups
 * matching [A-z]+ in String.compareTo order, then all remaining groups.
 */
package com.ixvafen.xinni.utils;

import com.ixvafen.xinni.beans.MyFriendBean;

import java.util.Comparator;

public class CompareSort implements Comparator<MyFriendBean> {

	@Override
	public int compare(MyFriendBean user1, MyFriendBean user2) {
		int returnValue = -1;
		if (user1.getLetter().equals("@") || user2.getLetter().equals("@")) {
			if (user1.getLetter().equals("@")) {
				returnValue = -1;
			} else {
				returnValue = 1;
			}
		} else {
			// A letter group sorts ahead of any non-letter group. Two non-letter groups compare
			// as equal.
			if (user1.getLetter().matches("[A-z]+")) {
				if (user2.getLetter().matches("[A-z]+")) {
					// compareTo is case-sensitive, so "B" (66) sorts before "a" (97).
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
