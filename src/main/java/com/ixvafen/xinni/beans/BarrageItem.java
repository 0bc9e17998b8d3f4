/*
 * Per-item state for one scrolling text line: its text, colour, size, measured width, row, speed
 * and backing TextView.
 */
package com.ixvafen.xinni.beans;

import android.widget.TextView;

public class BarrageItem {
    public String text;
    public int textColor;                 //文本颜色
    public int textSize;                    //文本尺寸
    public int textMeasuredWidth;
    public int verticalPos;                 //垂直位置（第几行）
    public int moveSpeed;                 //移动速度（dp/s）
public TextView textView;
}
