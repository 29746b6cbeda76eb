/*
 * Runs the native-backed game activity, publishes itself through static fields for the payment and
 * helper classes, and holds a full wake lock only while in the foreground.
 */
package com.soltefen.TheOrionWar;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.soltefen.common.CommonUtil;

import app.af.msg.boot.MessageInit;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TheOrionWar extends Cocos2dxActivity{
	
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;
	public static TheOrionWar ainstance;
	
	
	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ainstance = this;
		super.onCreate(savedInstanceState);		
		
		CommonUtil.mActivity = this;
		CommonUtil.mContext = this;
		MessageInit.init(this);
		
		powerManager = ( PowerManager )getSystemService( Context.POWER_SERVICE );
	    // Only created here; onResume, which follows onCreate, acquires it and onPause releases
	    // it, so acquire and release stay paired.
	    wakeLock = powerManager.newWakeLock( PowerManager.FULL_WAKE_LOCK, "MyLock" );
		
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		wakeLock.release();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		wakeLock.acquire();
	}
}
