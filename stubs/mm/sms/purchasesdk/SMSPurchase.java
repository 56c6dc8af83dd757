// Stand-in for a carrier's billing SDK, which can't be had here. It logs what it is asked to bill
// and answers unpaid. Init answers later on the main looper, as an SDK that starts in the
// background would.
package mm.sms.purchasesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
    private static final String TAG = "SMSPurchase";
    private static final int INIT_DONE = 0;
    private static final int NOT_PAID = -1;
    private static final SMSPurchase INSTANCE = new SMSPurchase();

    public static SMSPurchase getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(String appId, String appKey) {
        Log.i(TAG, "setAppInfo " + appId + " " + appKey);
    }

    public void smsInit(Activity activity, final OnSMSPurchaseListener listener) {
        Log.i(TAG, "smsInit");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinish(INIT_DONE);
            }
        });
    }

    public void smsOrder(Activity activity, String payCode, OnSMSPurchaseListener listener) {
        Log.i(TAG, "smsOrder " + payCode);
        listener.onBillingFinish(NOT_PAID, new HashMap<String, String>());
    }
}
