/*
 * Builds an Android Bundle by chained calls: each put method stores one entry in the Bundle this
 * instance owns and returns the same builder, and ok() hands that Bundle back.
 */
package com.ixvafen.xinni.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class Bun {
	private Bundle bundle = new Bundle();

	public Bun putString(String key, String value) {
		bundle.putString(key, value);
		return this;
	}

	public Bun putInt(String key, int value) {
		bundle.putInt(key, value);
		return this;
	}

	public Bun putBoolean(String key, boolean value) {
		bundle.putBoolean(key, value);
		return this;
	}

	public Bun putSerializable(String key, Serializable value) {
		bundle.putSerializable(key, value);
		return this;
	}

	public Bun putParcelable(String key, Parcelable parcelable) {
		bundle.putParcelable(key, parcelable);
		return this;
	}

	/**
	 * Returns the held Bundle itself, so later put calls on this builder still change it.
	 */
	public Bundle ok() {
		return bundle;
	}
}
