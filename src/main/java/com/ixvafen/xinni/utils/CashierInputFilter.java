/*
 * Limits text input to an amount made of digits and one decimal point, with at most two decimals,
 * no leading point, and no value above Integer.MAX_VALUE. Android calls filter for each edit, and
 * the returned text replaces the inserted characters.
 */
package com.ixvafen.xinni.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
	private static final String POINTER = ".";
	private static final int POINTER_LENGTH = 2;
	private static final String ZERO = "0";
	private static final int MAX_VALUE = Integer.MAX_VALUE;

	/**
	 * Matches any run of digits and dots, including the empty string.
	 */
	Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

	/**
	 * @param source
	 *            新输入的字符串
	 * @param start
	 *            新输入的字符串起始下标
	 * @param end
	 *            新输入的字符串终点下标
	 * @param dest
	 *            输入之前文本框内容
	 * @param dstart
	 *            原内容中被替换部分的起始下标
	 * @param dend
	 *            原内容中被替换部分的终点下标
	 * @return 输入内容
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String sourceText = source.toString();
		String destText = dest.toString();

		// 验证删除等按键
		if (TextUtils.isEmpty(sourceText)) {
			// An empty source is a deletion; returning "" lets it go through.
			return "";
		}

		// 验证非数字或小数点的情况
		Matcher matcher = mPattern.matcher(source);
		if (destText.contains(POINTER)) {//已经输入小数点的情况
			if (!matcher.matches()) {
				return "";
			} else {
				if (POINTER.equals(sourceText)) { // 只能输入一个小数点
					return "";
				}
			}

			// 验证小数点精度，保证小数点后只能输入两位
			int index = destText.indexOf(POINTER);
			// Counts from the point to the edit's end, e.g. for "12.34" with the cursor at the
			// end, 5 - 2 = 3 > 2 and the input is refused; for "12.3" it is 2 and allowed.
			int length = dend - index;
			if (length > POINTER_LENGTH) {
				// Returns only the replaced part of the old text, so the new characters are
				// dropped.
				return dest.subSequence(dstart, dend);
			}
		} else {//未输入小数点的情况，可以输入小数点和数字
			if (!matcher.matches()) {
				return "";
			} else {
				if ((POINTER.equals(source)) && TextUtils.isEmpty(destText)) { // 首位不能输入小数点
					return "";
				}
				// When the field holds just "0", only a point may follow, so "0" then "5" is
				// refused.
				if (ZERO.equals(destText)) {
					if (!POINTER.equals(sourceText)) {
						return "";
					}
				}
			}
		}

		// 验证输入金额大小
		double sumText;
		try {
			// Parses the old text with the new characters appended; text that is not a number,
			// such as "1..", is refused.
			sumText = Double.parseDouble(destText + sourceText);//对新的合法的总金额进行预算
		} catch (NumberFormatException e) {
			return "";
		}
		//最大值是2147483647
		if (sumText > MAX_VALUE) {//如果大于最大值则不能输入
			return dest.subSequence(dstart, dend);
		}
		return dest.subSequence(dstart, dend) + sourceText;//其余全为合法内容
	}
}
