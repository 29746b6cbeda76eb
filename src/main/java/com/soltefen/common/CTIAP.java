/*
 * Sells coin packs and unlocks the remaining levels through SMS billing. buyProduct maps a product
 * type to a fee code, confirmation tip and success text, then buyProductByFeeCode starts
 * SMSMM.checkFee with a listener that shows a toast for success, failure or cancel. On success the
 * coin amount is worked out again from the static productType and passed to native code, so
 * productType must stay unchanged between the request and the callback. showActivationDialog
 * follows the same pattern for the level unlock, and all of it needs CommonUtil.mActivity to be
 * set first.
 */
package com.soltefen.common;

import android.app.Activity;
import android.widget.Toast;

import cn.egame189.sms.SMSMM;
import cn.game189.sms.SMSListener;

public class CTIAP {
	/**
	 * Base charge name; buyProductByFeeCode appends a millisecond timestamp to it on every call.
	 */
	public static String feeName = "SpaceCoin";
	/**
	 * Last requested type, kept static because the asynchronous success callback reads it to pick
	 * the coin amount.
	 */
	public static int productType = 0;
	
	/**
	 * A type code selects one row across the coin, fee-code, tip and message constants below, e.g.
	 * PRODUCT_TYPE_4200 (1) gives 4200 coins.
	 */
	public static final int PRODUCT_TYPE_1000 = 0;
	public static final int PRODUCT_TYPE_4200 = 1;
	public static final int PRODUCT_TYPE_7500 = 2;
	public static final int PRODUCT_TYPE_11200 = 3;
	
	public static final int PRODUCT_SPACE_COIN_1000 = 1000;
	public static final int PRODUCT_SPACE_COIN_4200 = 4200;
	public static final int PRODUCT_SPACE_COIN_7500 = 7500;
	public static final int PRODUCT_SPACE_COIN_11200 = 11200;
	
	public static final String PRODUCT_FEE_CODE_1000 = "FEE_CODE_1000_PLACEHOLDER";
	public static final String PRODUCT_FEE_CODE_4200 = "FEE_CODE_4200_PLACEHOLDER";
	public static final String PRODUCT_FEE_CODE_7500 = "FEE_CODE_7500_PLACEHOLDER";
	public static final String PRODUCT_FEE_CODE_11200 = "FEE_CODE_11200_PLACEHOLDER";
	public static final String PRODUCT_FEE_CODE_LEVLE = "FEE_CODE_LEVEL_PLACEHOLDER";
	
	public static final String FEE_TIP_1000 = "购买1000太空币，点击确定将会发送一条1元短信，不含信息费。";
	public static final String FEE_TIP_4200 = "购买4200太空币，点击确定将会发送一条3元短信，不含信息费。";
	public static final String FEE_TIP_7500 = "购买7500太空币，点击确定将会发送一条5元短信，不含信息费。";
	public static final String FEE_TIP_11200 = "购买11200太空币，点击确定将会发送一条7元短信，不含信息费。";
	public static final String FEE_TIP_LEVEL = "激活剩余关卡，点击确定将会发送一条6元短信，不含信息费。";
	
	public static final String OK_INFO_1000 = "发送成功！恭喜，成功购买1000太空币！";
	public static final String OK_INFO_4200 = "发送成功！恭喜，成功购买4200太空币！";
	public static final String OK_INFO_7500 = "发送成功！恭喜，成功购买7500太空币！";
	public static final String OK_INFO_11200 = "发送成功！恭喜，成功购买11200太空币！";
	public static final String OK_INFO_LEVEL = "发送成功！恭喜，成功激活剩余关卡！";
	
	/**
	 * Implemented in native code; receives the number of coins to credit after a confirmed
	 * payment.
	 */
	public static native void nativePaySuccsee(int productSpaceCoin);
	public static native void nativeEnterNextLevel();
	
	/*
	 * 功能说明: 购买星际币功能。
	 * 参数说明: 产品类型
	 * 返回格式: 无
	 * 详细说明: 用户根据自己需求，选择购买商品。
	 */
	public static void buyProduct(int productType) {
		CTIAP.productType = productType;
		String PRODUCT_FEE_CODE = "";
		String FEE_TIP = "";
		String OK_INFO = "";
		
		// A type matching no case leaves all three strings empty, and the charge is still
		// requested with them.
		switch(productType){
		case PRODUCT_TYPE_1000:
			PRODUCT_FEE_CODE = "FEE_CODE_1000_PLACEHOLDER";
			FEE_TIP = FEE_TIP_1000;
			OK_INFO = OK_INFO_1000;
			break;
		case PRODUCT_TYPE_4200:
			PRODUCT_FEE_CODE = "FEE_CODE_4200_PLACEHOLDER";
			FEE_TIP = FEE_TIP_4200;
			OK_INFO = OK_INFO_4200;
			break;
		case PRODUCT_TYPE_7500:
			PRODUCT_FEE_CODE = "FEE_CODE_7500_PLACEHOLDER";
			FEE_TIP = FEE_TIP_7500;
			OK_INFO = OK_INFO_7500;
			break;
		case PRODUCT_TYPE_11200:
			PRODUCT_FEE_CODE = "FEE_CODE_11200_PLACEHOLDER";
			FEE_TIP = FEE_TIP_11200;
			OK_INFO = OK_INFO_11200;
			break;
		}
		
		buyProductByFeeCode(PRODUCT_FEE_CODE, FEE_TIP, OK_INFO);
	}

	public static void buyProductByFeeCode(String FEE_CODE, String FEE_TIP, String OK_INFO){
		// The name accumulates, so after two calls it holds the base name followed by two
		// timestamps.
		feeName = feeName+System.currentTimeMillis();
		
		SMSMM.checkFee(feeName, CommonUtil.mActivity, new SMSListener() {
			//支付完成，结果回调接口
			@Override
			public void smsOK(String feeName)  {
				Toast.makeText(CommonUtil.mActivity, "购买星际币成功", Toast.LENGTH_SHORT).show();
				// Stays 0 when productType matches no case, so native code is then told to credit
				// 0 coins.
				int productSpaceCoin = 0;
				switch(productType){
				case PRODUCT_TYPE_1000:
					productSpaceCoin = PRODUCT_SPACE_COIN_1000;
					break;
				case PRODUCT_TYPE_4200:
					productSpaceCoin = PRODUCT_SPACE_COIN_4200;
					break;
				case PRODUCT_TYPE_7500:
					productSpaceCoin = PRODUCT_SPACE_COIN_7500;
					break;
				case PRODUCT_TYPE_11200:
					productSpaceCoin = PRODUCT_SPACE_COIN_11200;
					break;
				}
				nativePaySuccsee(productSpaceCoin);
			}
			//支付失败，结果回调接口
			@Override
			public void smsFail(String feeName, int type)  
			{
				Toast toast = Toast.makeText(CommonUtil.mActivity, "付费失败，星际币未购买成功！", Toast.LENGTH_SHORT);
				toast.show();
			}
			//支付取消，结果回调接口
			@Override
			public void smsCancel(String feeName, int type)  
			{
				Toast.makeText(CommonUtil.mActivity, "取消购买星际币！", Toast.LENGTH_SHORT).show();
			}
	        }, FEE_CODE, FEE_TIP, OK_INFO);
	}
	
	public static void showActivationDialog() {
		// Uses the fixed charge name "Level8" instead of the timestamped feeName.
		boolean bRet = SMSMM.checkFee("Level8", CommonUtil.mActivity, new SMSListener() {
			//支付完成，结果回调接口
			@Override
			public void smsOK(String feeName)  {
				Toast.makeText(CommonUtil.mActivity, "激活剩余关卡成功！", Toast.LENGTH_SHORT).show();
				nativeEnterNextLevel();
			}
			//支付失败，结果回调接口
			@Override
			public void smsFail(String feeName, int type)  
			{
				Toast.makeText(CommonUtil.mActivity, "付费失败，剩余关卡未激活成功！", Toast.LENGTH_SHORT).show();
			}
			//支付取消，结果回调接口
			@Override
			public void smsCancel(String feeName, int type)  
			{
				Toast.makeText(CommonUtil.mActivity, "取消激活剩余关卡！", Toast.LENGTH_SHORT).show();
			}
	        }, PRODUCT_FEE_CODE_LEVLE, FEE_TIP_LEVEL, OK_INFO_LEVEL);
	    // When checkFee returns true, the next level is entered here as well, separately from the
	    // listener callbacks.
	    if(true == bRet)
	    {
	    	Activity a = CommonUtil.mActivity; 
	    	CTIAP.nativeEnterNextLevel();
	    }
	}
}
