/*
 * Checks each carrier class against the logging stubs under Robolectric, reading both what the
 * stub SDKs logged and what reached the game's callback. The stubs answer unpaid, so pay-path
 * tests expect result 2. The inner callback classes are driven directly to check how SDK answers
 * map to results 1, 3 and 4. Work posted to the main looper stays queued until idle() drains it,
 * which lets tests tell billing done inside pay from billing that is posted.
 */
package a5game.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();
    /**
     * Records each report as result@feeIndex in call order, so one list equality checks values and
     * ordering together.
     */
    private final A5PayCallback callback = (result, feeIndex) -> results.add(result + "@" + feeIndex);

    /**
     * channelID is static and outlives the test instance, so a value set by one test would
     * otherwise change the fee codes later tests see.
     */
    @After
    public void resetChannel() {
        CtPay.channelID = null;
    }

    /**
     * Runs everything queued on the paused main looper, including work posted through A5Lib's
     * handler.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps only the message texts for one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void cmPayBillsAtOnceWithTheIndexTables() {
        CmPay pay = new CmPay(activity);
        pay.pay(0, callback);
        pay.pay(2, callback);
        // No idle() is needed: CmPay reaches doBilling and the stub's failure report inside pay
        // itself. Index 0 maps to billing index 012 without repeat, index 2 to 010 with repeat.
        assertEquals(List.of("initializeApp", "doBilling 012 repeated=false", "doBilling 010 repeated=true"),
                logs("GameInterface"));
        assertEquals(List.of("2@0", "2@2"), results);
    }

    @Test
    public void cmPayThrowsOnABadIndexBeforeBilling() {
        CmPay pay = new CmPay(activity);
        try {
            // Index 12 is one past the 0 to 11 range; the throw comes after the constructor's
            // initializeApp but before any doBilling, and the callback is never called.
            pay.pay(12, callback);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        assertEquals(List.of("initializeApp"), logs("GameInterface"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void cmCallBackMapsSuccessAndCancel() {
        // CmCallBack is an inner class, so it needs an enclosing CmPay; feeIndex 3 is echoed back
        // untouched.
        CmPay.CmCallBack cb = new CmPay(activity).new CmCallBack(3, callback);
        cb.onBillingSuccess("011");
        cb.onUserOperCancel("011");
        assertEquals(List.of("1@3", "4@3"), results);
    }

    @Test
    public void ctPayPostsCheckFeeAndExits() {
        CtPay pay = new CtPay(activity);
        pay.pay(1, callback);
        // Only the constructor's gameStart is logged before idle(), so checkFee is posted rather
        // than called inside pay.
        assertEquals(List.of("gameStart"), logs("SMS"));
        idle();
        // exit reaches gameExit without a further idle().
        pay.exit(activity);
        assertEquals(List.of("gameStart",
                "checkFee 复活 0211C1105511022213570911022213505501MC099424000000000000000000000000"
                        + " repeated=true tip=立即复活，赠生命*2\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？ ok=购买成功",
                "gameExit"), logs("SMS"));
        // The stub answers smsFail, which CtPay reports as 2.
        assertEquals(List.of("2@1"), results);
    }

    @Test
    public void ctPaySwapsTheChannelIdWhenSet() {
        CtPay pay = new CtPay(activity);
        // Set after construction but before pay, so the test shows the channel is read at billing
        // time, not when CtPay is built.
        CtPay.channelID = "XY000001";
        pay.pay(5, callback);
        idle();
        // get(1) skips gameStart, and only the prefix is compared, leaving the tip and ok texts
        // out.
        assertTrue(logs("SMS").get(1).startsWith(
                "checkFee 机甲战神 0211C1105511022213570911022213505601XY000001000000000000000000000000 repeated=false"));
    }

    @Test
    public void ctCallBackMapsCancelAndOk() {
        CtPay.CtCallBack cb = new CtPay(activity).new CtCallBack(4, callback);
        // smsCancel with error code 0 maps to 4, and smsOK to 1.
        cb.smsCancel("水晶购买", 0);
        cb.smsOK("水晶购买");
        assertEquals(List.of("4@4", "1@4"), results);
    }

    @Test
    public void cuPayPostsSmsWithSendingEnabled() {
        new CuPay(activity).pay(0, callback);
        // pay itself logs nothing; the sms call and the dismiss both run only after idle().
        assertTrue(logs("MultiModePay").isEmpty());
        idle();
        // send=true shows sending was switched on before sms ran; the stub's id 2 then comes back
        // as result 2, followed by a dismiss.
        assertEquals(List.of("sms Example Studio 000-000-0000 雷霆战机2(完美版) 正版激活送大礼 4 130529005334 send=true",
                "DismissProgressDialog"), logs("MultiModePay"));
        assertEquals(List.of("2@0"), results);
    }

    @Test
    public void cuCallBackPassesIdsOneToFourAndAlwaysDismisses() {
        CuPay.CuCallBack cb = new CuPay(activity).new CuCallBack(7, callback);
        // Ids 1, 3 and 4 pass through as results while 5 is dropped, yet DismissProgressDialog is
        // logged once per call, giving four log lines.
        for (int id : new int[] {1, 3, 4, 5}) {
            cb.SmsResult(id, "");
        }
        assertEquals(List.of("1@7", "3@7", "4@7"), results);
        assertEquals(4, logs("MultiModePay").size());
    }

    @Test
    public void mmPayFailsAtOnceUntilInitThenPostsTheOrder() {
        MmPay pay = new MmPay(activity);
        // Before the posted init has answered, pay fails at once with 2 and orders nothing; only
        // one smsOrder appears below.
        pay.pay(0, callback);
        assertEquals(List.of("2@0"), results);
        idle();
        // Once idle() has delivered onInitFinish, pay posts the order instead, so no new result
        // arrives until the next idle().
        pay.pay(2, callback);
        assertEquals(1, results.size());
        idle();
        assertEquals(List.of("setAppInfo YOUR_MM_APP_ID YOUR_MM_APP_KEY", "smsInit", "smsOrder 30000531605411"),
                logs("SMSPurchase"));
        assertEquals(List.of("2@0", "2@2"), results);
    }

    @Test
    public void mmCallBackCountsOnly1001And1214AsPaid() {
        MmPay.MmCallBack cb = new MmPay(activity).new MmCallBack(9, callback);
        // Both codes count as paid, and the null result map is accepted.
        cb.onBillingFinish(1001, null);
        cb.onBillingFinish(1214, null);
        assertEquals(List.of("1@9", "1@9"), results);
    }
}
