/*
 * Bridges the game's pay interface to the GameInterface billing SDK. The constructor initializes
 * the SDK with the activity, and pay looks up per-item settings by feeIndex and starts billing. A
 * CmCallBack remembers the feeIndex, so each SDK outcome comes back to the game as a numeric
 * result code.
 */
package a5game.lib.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class CmPay implements A5PayInterface {
    private Activity activity;
    
    public CmPay(Activity activity) {
        this.activity = activity;
        GameInterface.initializeApp(activity);
    }
    
    /**
     * Parallel to BillingIndexes and indexed by feeIndex 0 to 11. For example, feeIndex 2 passes
     * true from this table and "010" from that one.
     */
    private static boolean[] IsRepeateds = {
        false, false, true, true, true, false, false, false, false, false, false, false
    };

    private static String[] BillingIndexes = {
        "012", "001", "010", "011", "003", "002", "004", "005", "006","007", "008","009"
    };

    @Override
    public void pay(int feeIndex, A5PayCallback a5PayCallback) {
        // Runs on the caller's thread. A feeIndex outside 0..11 throws
        // ArrayIndexOutOfBoundsException before any billing starts.
        GameInterface.doBilling(activity, true, IsRepeateds[feeIndex], BillingIndexes[feeIndex], new CmCallBack(feeIndex, a5PayCallback));
    }

    @Override
    public void exit(Activity activity) {
        
    }
    
    class CmCallBack implements GameInterface.BillingCallback {

        private int feeIndex;
        private A5PayCallback a5PayCallback;
        
        public CmCallBack(int feeIndex, A5PayCallback a5PayCallback) {
            this.feeIndex = feeIndex;
            this.a5PayCallback = a5PayCallback;
        }
        
        @Override
        public void onBillingFail(String billingIndex) {
            // The result codes used in this callback are 1 for success, 2 for failure and 4 for
            // user cancel. The SDK's billingIndex argument is ignored.
            a5PayCallback.onPayResult(2, feeIndex);
        }

        @Override
        public void onBillingSuccess(String billingIndex) {
            a5PayCallback.onPayResult(1, feeIndex);
        }

        @Override
        public void onUserOperCancel(String billingIndex) {
            a5PayCallback.onPayResult(4, feeIndex);
        }
    }

}
