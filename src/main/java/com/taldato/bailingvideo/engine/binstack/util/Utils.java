/*
 * Network helpers. One strips the connection scheme from a server address and sets the engine's
 * connection mode. One runs the system ping and collects the reply delays. One opens an HTTP
 * stream.
 */
package com.taldato.bailingvideo.engine.binstack.util;

import android.text.TextUtils;

import com.taldato.bailingvideo.BlinkEngine;
import com.taldato.bailingvideo.engine.binstack.json.module.SnifferModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

	private static final String CONNECTIONMODE_QUIC = "quic://";
	private static final String CONNECTIONMODE_TCP = "tcp://";

/**
 * 解析urlAddress
 */
public static String VOIPServerAddressConfig(String url) {
	// A null or empty url returns "" and leaves the connection mode unchanged.
	String cmpServer = "";
	if (!TextUtils.isEmpty(url)) {

		if (url.indexOf(CONNECTIONMODE_TCP) != -1) {
			BlinkEngine.getInstance().setBlinkConnectionMode(false);
			cmpServer = url.substring(CONNECTIONMODE_TCP.length(), url.length());
		} else if (url.indexOf(CONNECTIONMODE_QUIC) != -1) {
			BlinkEngine.getInstance().setBlinkConnectionMode(true);
			cmpServer = url.substring(CONNECTIONMODE_QUIC.length(), url.length());
		} else {
			BlinkEngine.getInstance().setBlinkConnectionMode(false);
			cmpServer = url;
		}
	}
	return cmpServer;
}

/**
 * 执行ping并解析每次响应的延迟(ms)
 */
public static SnifferModule ping(String hostAddr, String timeout, String pingcount, String pingsize) {
	FinLog.d("Sniffer Ping Test Start------");
    // One slot per requested ping. Slots with no parsed reply stay -1. A non-numeric count throws
    // here, before the try block.
    float[] ArrayDelay = new float[Integer.valueOf(pingcount)];
    for(int i=0; i< ArrayDelay.length; i++)	{
    	ArrayDelay[i] = -1;
    }
    SnifferModule sniffer = new SnifferModule();
    // Used only for logging; the command actually run is built from separate arguments.
    String execString = "ping -c " + pingcount + " -s " + pingsize + " -w " + timeout + " " + hostAddr;
    FinLog.d("Sniffer Ping Test " +execString);
    try {
        // 参数分开传递,避免参数中的空格注入额外的选项
        Process process = Runtime.getRuntime().exec(new String[] {"ping", "-c", pingcount, "-s", String.valueOf(pingsize), "-w", String.valueOf(timeout), String.valueOf(hostAddr)});
        // Waits for ping to exit before reading its output.
        process.waitFor();
        InputStream is = process.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        while ((line = reader.readLine()) != null) {
            buffer.append(line).append("\r\n");
            FinLog.d("Sniffer Ping Test: " +line);
            if( line.contains("time="))	{
            	int min = line.indexOf("time=") + "time=".length();
                int max = line.indexOf(" ms");
            	// Takes the text between "time=" and " ms", so a line ending "time=12.3 ms" yields
            	// 12.3.
            	String strDelay = line.substring(min, max);
            	if(!TextUtils.isEmpty(strDelay))	{
            		ArrayDelay[index] = Float.valueOf(strDelay);
                	index++;
            	}
            }
        }
        // On any exception, the module is returned without the delays or host set.
        sniffer.ArrayDelay = ArrayDelay;
        sniffer.HostAddr = hostAddr;
    } catch ( Exception e ) {
        e.printStackTrace();
    }
    return sniffer;
}

/**
 * 打开URL连接并返回其输入流
 */
public static InputStream downLoadFromUrl(String urlStr) throws IOException {
	URL url = new URL(urlStr);
	HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	// Only the connect timeout is set. The caller owns the returned stream and must close it.
	conn.setConnectTimeout(3000);
	conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
	return conn.getInputStream();
}
}
