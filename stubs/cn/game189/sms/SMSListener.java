// Stand-in for the listener of the carrier's SMS billing SDK: how the SDK reports a payment's result.
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String feeName);

	void smsFail(String feeName, int type);

	void smsCancel(String feeName, int type);
}
