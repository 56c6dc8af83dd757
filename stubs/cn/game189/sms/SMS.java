// Stand-in for a carrier's billing SDK, which can't be had here. It logs what it is asked to bill
// and answers unpaid.
package cn.game189.sms;

import android.app.Activity;
import android.util.Log;

public class SMS {
    private static final String TAG = "SMS";
    private static final int NOT_SENT = -1;

    public static void gameStart(Activity activity) {
        Log.i(TAG, "gameStart");
    }

    public static void checkFee(String name, Activity activity, SMSListener listener,
            String feeCode, String tip, String okInfo, boolean isRepeated) {
        Log.i(TAG, "checkFee " + name + " " + feeCode + " repeated=" + isRepeated + " tip=" + tip
                + " ok=" + okInfo);
        listener.smsFail(name, NOT_SENT);
    }

    public static void gameExit(Activity activity) {
        Log.i(TAG, "gameExit");
    }
}
