// Stand-in for a carrier's billing SDK, which can't be had here. It logs what it is asked to bill
// and answers unpaid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface {
    private static final String TAG = "GameInterface";

    public interface BillingCallback {
        void onBillingFail(String billingIndex);

        void onBillingSuccess(String billingIndex);

        void onUserOperCancel(String billingIndex);
    }

    public static void initializeApp(Activity activity) {
        Log.i(TAG, "initializeApp");
    }

    public static void doBilling(Activity activity, boolean useSms, boolean isRepeated,
            String billingIndex, BillingCallback callback) {
        Log.i(TAG, "doBilling " + billingIndex + " repeated=" + isRepeated);
        callback.onBillingFail(billingIndex);
    }
}
