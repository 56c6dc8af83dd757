/*
 * Runs every carrier class through the A5PayInterface the game sees, paying fees 0 and 1 with each
 * and printing what the stubs send back.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import a5game.lib.pay.A5PayInterface;
import a5game.lib.pay.CmPay;
import a5game.lib.pay.CtPay;
import a5game.lib.pay.CuPay;
import a5game.lib.pay.MmPay;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part: pays two fees with each carrier class and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class PayExample {
    @Test
    public void payWithEachCarrier() {
        // Robolectric routes Log calls into ShadowLog; streaming it to stdout puts the stubs' log
        // lines beside the printed results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        A5PayInterface[] pays = {
            new CmPay(activity), new CtPay(activity), new CuPay(activity), new MmPay(activity)
        };
        shadowOf(Looper.getMainLooper()).idle(); // lets MmPay's SDK finish its init
        for (A5PayInterface pay : pays) {
            for (int feeIndex : new int[] {0, 1}) {
                pay.pay(feeIndex, (result, index) -> System.out.println(
                        pay.getClass().getSimpleName() + " fee " + index + ": result " + result));
            }
            // Drains this carrier's posted billing before moving on, so each carrier's output
            // stays together; CmPay's results print during pay itself.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
