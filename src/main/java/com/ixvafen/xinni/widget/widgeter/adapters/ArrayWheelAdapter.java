package com.ixvafen.xinni.widget.widgeter.adapters;

import android.content.Context;

/**
 * The items of a wheel, taken from an array; each item shows as its text.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes and null items read as empty text instead of throwing.
        return index >= 0 && index < items.length && items[index] != null ? items[index].toString() : "";
    }
}
