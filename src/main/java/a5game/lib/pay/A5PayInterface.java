/*
 * Declares the contract each carrier billing class implements, so the game can swap carriers
 * freely.
 */
package a5game.lib.pay;

import android.app.Activity;

/**
 * One carrier's billing. pay bills the fee at feeIndex (0 to 11) and reports to a5PayCallback.
 */
public interface A5PayInterface {
    void pay(int feeIndex, A5PayCallback a5PayCallback);

    void exit(Activity activity);
}
