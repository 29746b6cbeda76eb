/*
 * Registers the given context with the shared MessageManager instance, using a fixed key and the
 * value 2.
 */
package app.af.msg.boot;

import android.content.Context;

import app.af.msg.core.MessageManager;

public class MessageInit {
    public static void init(Context context){
        MessageManager.getInstance(context).register(context,"YOUR_APP_KEY", 2);
    }

}
