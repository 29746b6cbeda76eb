/*
 * Shares the current activity and context as statics, which the game activity sets in onCreate,
 * and opens the more-games page with an ACTION_VIEW intent.
 */
package com.soltefen.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {
	public  static Activity mActivity = null;
    public  static Context  mContext = null;
    
    public static final String MORE_GAME_URI = "http://wapgame.189.cn/c/index.html?CAF=20110041";
    
    public static void showMoreGame(){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_URI));
		mActivity.startActivity(intent);
    }
}
