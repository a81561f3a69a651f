/*
 * Static networking helpers. getConnectionTypeName reads the active connection from the Android
 * connectivity service and returns a type label, and is2G3G builds on that label. getResultString
 * reads an HTTP response body into a string through the private stream helper, which unwraps gzip
 * when the response headers ask for it.
 */
package com.dortavel.db;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dortavel.util.Config;
import com.dortavel.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class DBHelper {

	private static final String COLLECT_RESP_TIME = "2013-01-01";

	public static String getConnectionTypeName() {
		// Stays TYPE_UNKNOWN when no network is active or available, or when the type is neither
		// wifi nor mobile.
		String type = "TYPE_UNKNOWN";
		Config.getApplication();
		ConnectivityManager connectivityManager = (ConnectivityManager) Config
				.getApplication().getSystemService("connectivity");
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if ((networkInfo != null) && networkInfo.isAvailable()) {
			// Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE.
			if (networkInfo.getType() == 1)
				type = "TYPE_WIFI";
			else if (networkInfo.getType() == 0) {
				// A mobile subtype missing from this list, such as LTE, falls to default and
				// returns TYPE_UNKNOWN, while the unknown subtype returns the general TYPE_MOBILE.
				switch(networkInfo.getSubtype()){
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					type = "TYPE_MOBILE";
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
					type = "TYPE_GPRS";
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					type = "TYPE_EDGE";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					type = "TYPE_UMTS";
					break;	
				case TelephonyManager.NETWORK_TYPE_CDMA:
					type = "TYPE_CDMA";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					type = "TYPE_EVDO_0";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					type = "TYPE_EVDO_A";
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					type = "TYPE_1xRTT";
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					type = "TYPE_HSDPA";
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					type = "TYPE_HSUPA";
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					type = "TYPE_HSPA";
					break;	
				default:
					break;						
				}
			}
		}
		return type;
	}
	
	//判断是2g3g网络，true为2g或3g，false为wifi
	public static boolean is2G3G(){
		// Any label but TYPE_WIFI counts as 2G/3G, including TYPE_UNKNOWN when there is no network
		// at all.
		boolean isp2g3g = true;
		if("TYPE_WIFI".equals(getConnectionTypeName())){
			isp2g3g = false;
		}
		return isp2g3g;
	}

	/** 
     * 得到网络请求返回的InputStream
     */
    private static InputStreamReader getResponseStream(HttpResponse httpResponse) {
        try {
        	InputStream wrappedInputStream = httpResponse.getEntity().getContent();
        	Header[] contentEncoding = httpResponse.getHeaders("Content-Encoding");
        	if (contentEncoding != null) {
	            for (Header header : contentEncoding) {
	                // Matched by lowercased substring, so values such as "x-gzip" or "GZIP" also
	                // turn on decompression.
	                if (header.getValue() != null && header.getValue().toLowerCase().contains("gzip")) {
	                	wrappedInputStream = new GZIPInputStream(wrappedInputStream);
	                }
	            }
        	}
            // The body is always decoded as UTF-8, whatever charset the response declares.
            InputStreamReader is = new InputStreamReader(wrappedInputStream, "UTF-8");
            return is;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers receive null.
        return null;
    }
    
    /**
     * 将InputStream转为String输出
     */
    public static String getResultString(HttpResponse httpResponse) {
    	String result="";
    	try {
    		// A null reader makes the BufferedReader throw NullPointerException, which the catch
    		// below turns into an empty result.
    		InputStreamReader isr = getResponseStream(httpResponse);
    		BufferedReader bfrReader = new BufferedReader(isr);
    		StringBuffer sb = new StringBuffer();
    		String tmp = null;
    		while ((tmp = bfrReader.readLine())!=null) {
    			// Every line gets a trailing newline, so a body "a\r\nb" becomes "a\nb\n".
    			sb.append(tmp).append("\n");
    		}
    		bfrReader.close();
    		isr.close();
    		result = sb.toString();
		} catch (Exception e) {
			// Any failure logs only a warning and returns "", and text read before the failure is
			// lost.
			LogUtils.w("getResultString", "HttpResponse "+"Exception");
		}
		return result;
	}
}
