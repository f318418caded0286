/*
 * Shows long toasts for plain text, for string resources, and for map-service error codes, and
 * writes error details to logcat. showerror turns a known code into an AMapException carrying a
 * Chinese message, and one shared catch block then both shows and logs that message. logError
 * frames its output with a banner of 80 '=' characters that the static initializer builds, and
 * print sends every line at info level under TAG.
 */
package com.selrotix.infoport.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * Toast统一管理类
 * 
 */
public class ToastUtil
{


	public ToastUtil()
	{

	}

	/**
	 * 显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void  show(Context context, String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void show(Context context, int message) {
		// This overload treats the int as a string resource id rather than as text to display.
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示错误码对应的Toast
	 *
	 * @param context
	 * @param errorCode
	 */
	public static void showerror(Context context, int errorCode) {

		// Each listed code throws only so that the single catch below can handle every message the
		// same way. For example, code 1002 produces a toast with the key message and a log entry
		// for 1002. Codes that are not listed, such as 1805 or 9999, take the default branch and
		// show "查询失败：" followed by the number.
		try {
			switch (errorCode) {
			    // 引擎返回错误码
				case 1001:
					throw new AMapException("用户签名未通过");

				case 1002:
					throw new AMapException("用户key不正确或过期");

				case 1003:
					throw new AMapException("请求服务不存在");

				case 1004:
					throw new AMapException("访问已超出日访问量");

				case 1005:
					throw new AMapException("用户访问过于频繁");

				case 1006:
					throw new AMapException("用户IP无效");

				case 1007:
					throw new AMapException("用户域名无效");

				case 1008:
					throw new AMapException("用户MD5安全码未通过");

				case 1009:
					throw new AMapException("请求key与绑定平台不符");

				case 1010:
					throw new AMapException("IP访问超限");

				case 1011:
					throw new AMapException("服务不支持https请求");

				case 1012:
					throw new AMapException("权限不足，服务请求被拒绝");

				case 1013:
					throw new AMapException("开发者删除了key，key被删除后无法正常使用");
					// 服务错误信息
				case 1100:
					throw new AMapException("请求服务响应错误");

				case 1101:
					throw new AMapException("引擎返回数据异常");

				case 1102:
					throw new AMapException("服务端请求链接超时");

				case 1103:
					throw new AMapException("读取服务结果超时");

				case 1200:
					throw new AMapException("请求参数非法");

				case 1201:
					throw new AMapException("缺少必填参数");

				case 1202:
					throw new AMapException("请求协议非法");

				case 1203:
					throw new AMapException("其他未知错误");

					// 客户端返回错误码
				case 1800:
					throw new AMapException("没有对应的错误");

				case 1801:
					throw new AMapException("协议解析错误 - ProtocolException");

				case 1802:
					throw new AMapException("socket 连接超时 - SocketTimeoutException");

				case 1803:
					throw new AMapException("url异常 - MalformedURLException");

				case 1804:
					throw new AMapException("未知主机 - UnKnowHostException");

				case 1806:
					throw new AMapException("http或socket连接失败 - ConnectionException");

				case 1900:
					throw new AMapException("未知错误");

				case 1901:
					throw new AMapException("无效的参数 - IllegalArgumentException");

				case 1902:
					throw new AMapException("IO 操作异常 - IOException");

				case 1903:
					throw new AMapException("空指针异常 - NullPointException");

					// key错误码区域
				case 2000:
					throw new AMapException("tableID格式不正确不存在");

				case 2001:
					throw new AMapException("ID不存在");

				case 2002:
					throw new AMapException("服务器维护中");

				case 2003:
					throw new AMapException("key对应的tableID不存在");

				case 2100:
					throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");

				case 2101:
					throw new AMapException("App key未开通“附近”功能,请注册附近KEY");

				case 2200:
					throw new AMapException("已开启自动上传");

				case 2201:
					throw new AMapException("USERID非法");

				case 2202:
					throw new AMapException("NearbyInfo对象为空");

				case 2203:
					throw new AMapException("两次单次上传的间隔低于7秒");

				case 2204:
					throw new AMapException("Point为空，或与前次上传的相同");
					// 路线规划信息
				case 3000:
					throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");

				case 3001:
					throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");

				case 3002:
					throw new AMapException("路线计算失败，通常是由于道路连通关系导致");

				case 3003:
					throw new AMapException("起点终点距离过长");

					// 短串分享
				case 4000:
					throw new AMapException("短串分享认证失败");
				case 4001:
					throw new AMapException("短串请求失败");

				default:
					Toast.makeText(context, "查询失败：" + errorCode,
							Toast.LENGTH_LONG)
							.show();
					logError("查询失败", errorCode);
					break;
			}
		} catch (Exception e) {
			// Every exception thrown above has a non-null message, so the toast and the log always
			// receive text.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			logError(e.getMessage(), errorCode);
		}
	}

	/**
	 * Prints a framed header, the message and the code, then a hint to look the code up in the
	 * error-code documentation, followed by a closing rule, with each line as a separate info
	 * entry.
	 */
	private static void logError(String error, int errorcode) {
		print(LINE);
		print("                                   错误信息                                     ");
		print(LINE);

		print(error);
		print("错误码: " + errorcode);
		print("                                                                               ");
		print("如果需要更多信息，请根据错误码到以下地址进行查询");
		print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
		print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
		print(LINE);
	}
	/**
	 * Width of the banner and of the boxes that printLog builds, counting both border characters.
	 */
	static final int LENGTH = 80;
	/**
	 * Filled once by the static block below with LENGTH copies of LINE_CHAR.
	 */
	static String LINE;
	static {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			// LINE_CHAR is declared further down, but it is a constant initialized from a literal,
			// so the qualified reference already yields "=" while this block runs.
			sb.append(ToastUtil.LINE_CHAR);
		}
		LINE = sb.toString();
	}
	static final String LINE_CHAR = "=";
	static final String BOARD_CHAR = "|";
	/**
	 * Boxes text in lines of LENGTH characters. Text shorter than 78 is padded with spaces to 78
	 * and given a bar on each side. Longer text is cut into 78-character pieces, and the method
	 * recurses on the rest. A 100-character log gives one full line and then a 22-character line
	 * padded with 56 spaces. Text of exactly 78 characters prints in full and is followed by a
	 * line of spaces between the bars.
	 */
	private static void printLog(String log) {
		if (log.length() < LENGTH-2){
			StringBuilder sb = new StringBuilder();
			sb.append(BOARD_CHAR + log);
			for(int i = 0; i < LENGTH-2-log.length(); i++ ) {
				sb.append(" ");
			}
			sb.append(BOARD_CHAR);
			print(sb.toString());
		}
		else {
			print(BOARD_CHAR+log.substring(0, LENGTH-2)+BOARD_CHAR);
			printLog(log.substring(LENGTH-2));
		}
	}


	/**
	 * Every banner and box line goes through here, so filtering logcat by TAG collects whole
	 * reports.
	 */
	private static void print(String msg) {
		Log.i(TAG, msg);
	}
	public static final String TAG = "AMAP_ERROR";


}
