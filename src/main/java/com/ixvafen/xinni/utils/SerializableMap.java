/*
 * Holds a map of friend beans in a Serializable object; put stores the given map itself, replacing
 * any earlier one.
 */
package com.ixvafen.xinni.utils;

import com.ixvafen.xinni.beans.MyFriendBean;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {

	private Map<String, MyFriendBean> map;

	public Map<String, MyFriendBean> getMap() {
		return map;
	}

	public void put(Map<String, MyFriendBean> map) {
		this.map = map;
	}

}
