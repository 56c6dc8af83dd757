/*
 * Sends SMS purchases through the MultiModePay SDK. pay posts a task to A5Lib's handler that
 * re-enables sending and calls sms. The call carries fixed company, phone and game strings plus
 * the name, price and code for feeIndex. CuCallBack passes SmsResult ids 1 to 4 through unchanged
 * as the result code and then dismisses the SDK's progress dialog.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;

import com.multimode_billing_sms.ui.MultiModePay;

public class CuPay implements A5PayInterface {
    private Activity activity;
    
    public CuPay(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
        A5Lib.getHandler().post(new Runnable() {

            @Override
            public void run() {
                // Set before every sms call, so each purchase starts with sending enabled,
                // whatever an earlier call left behind.
                MultiModePay.getInstance().setEnableSend(true);
                MultiModePay.getInstance().sms(activity, STR_COMPANY, STR_PHONE, STR_GAME_NAME,
                        FeeNames[feeIndex], FeeMoneys[feeIndex], FeeCodes[feeIndex], new CuCallBack(feeIndex, a5PayCallback));
            }
            
        });
    }
    
    private static final String STR_COMPANY = "Example Studio";
    private static final String STR_PHONE = "000-000-0000";
    private static final String STR_GAME_NAME = "雷霆战机2(完美版)";
    
    /**
     * FeeNames, FeeMoneys and FeeCodes are parallel tables indexed by feeIndex 0 to 11. For
     * example, feeIndex 0 sends price "4" and code "130529005334", and every other index sends
     * price "2".
     */
    private static String[] FeeNames = {
        "正版激活送大礼", "复活", "必杀购买", "护盾购买", "水晶购买",
        "机甲战神", "强化满级1", "强化满级2","强化满级3","强化满级4","强化满级5","强化满级6"
    };

    private static String[] FeeMoneys = {
        "4", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2"
    };
    
    private static String[] FeeCodes = {
        "130529005334", "130529005335", "130529005344", "130529005345", "130529005337",
        "130529005336", "130529005338", "130529005339", "130529005340", "130529005341",
        "130529005342", "130529005343"
    };

    @Override
    public void exit(Activity activity) {
        
    }
    
    class CuCallBack implements MultiModePay.SMSCallBack {

        private int feeIndex;
        private A5PayCallback a5PayCallback;
        
        public CuCallBack(int feeIndex, A5PayCallback a5PayCallback) {
            this.feeIndex = feeIndex;
            this.a5PayCallback = a5PayCallback;
        }
        
        @Override
        public void ButtonCLick(int btnID) {
            
        }

        @Override
        public void SmsResult(int id, String msg) {
            // Any id other than 1 to 4 produces no callback to the game, but the progress dialog
            // below is still dismissed.
            if (id == 1) { //成功
                a5PayCallback.onPayResult(1, feeIndex);
            } else if (id == 2) { //失败
                a5PayCallback.onPayResult(2, feeIndex);
            } else if (id == 3) {
                a5PayCallback.onPayResult(3, feeIndex);
            } else if (id == 4) {
                a5PayCallback.onPayResult(4, feeIndex);
            }

            MultiModePay.getInstance().DismissProgressDialog();
        }
        
    }
}
