// Stand-in for a carrier's billing SDK, which can't be had here.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
    void onBillingFinish(int code, HashMap result);

    void onInitFinish(int code);
}
