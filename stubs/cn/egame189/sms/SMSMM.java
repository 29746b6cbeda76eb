// Stand-in for the carrier's SMS billing SDK, which is not rebuilt: it sends no SMS and always answers unpaid.
package cn.egame189.sms;

import android.app.Activity;

import cn.game189.sms.SMSListener;

public class SMSMM {
	public static boolean checkFee(String feeName, Activity activity, SMSListener listener, String feeCode, String feeTip, String okInfo) {
		listener.smsFail(feeName, 0);
		return false;
	}
}
