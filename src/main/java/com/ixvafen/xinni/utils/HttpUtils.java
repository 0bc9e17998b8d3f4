/*
 * Builds an encrypted request string: getJSONParam adds key, uid and function entries to the
 * caller's map, serialises it with Gson, prefixes the JSON length and "&", encrypts that text,
 * then strips whitespace.
 */
package com.ixvafen.xinni.utils;

import com.google.gson.Gson;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

	private static Gson gson=new Gson();

	public static String getJSONParam(String function,Map<String, Object> params)
	{
		//这里存获取的key值
		params.put("key","YOUR_API_KEY");
		//这里存uid值
		params.put("uid","YOUR_UID");
		//功能码
		params.put("function",function);
		//加密存储所有参数值
		String str=gson.toJson(params);
		// Length in chars of the JSON, e.g. {"a":1} gives 7 and the text 7&{"a":1}.
		int jlen=str.length();
		String str1="";
		try
		{
			//对拼接完的整串参数加密
			str1 = replaceBlank(AESOperator.getInstance().encrypt(jlen+"&"+str));
		}
		catch (Exception e)
		{
			// After any exception the method returns the empty string.
			e.printStackTrace();
		}
		return str1;
	}

	public static String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}
}
