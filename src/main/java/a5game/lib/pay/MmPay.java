/*
 * Sends purchases through the SMSPurchase SDK. The constructor clears the init flag, sets the app
 * id and key on the shared SMSPurchase instance, and starts smsInit with a listener whose
 * onInitFinish sets the flag. Until that happens, pay reports failure at once. After init, pay
 * posts an smsOrder for the feeIndex's pay code to A5Lib's handler.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MmPay implements A5PayInterface {
	private Activity activity;
	
	public MmPay(Activity activity) {
		this.activity = activity;
		
		// bInitFinished is static, so constructing a new MmPay resets it for every instance until
		// this one's init finishes.
		bInitFinished = false;
		
		purchase = SMSPurchase.getInstance();
		purchase.setAppInfo(APP_ID, APP_KEY);
		purchase.smsInit(this.activity, new MmCallBack());
	}

	private static final String APP_ID = "YOUR_MM_APP_ID";
	private static final String APP_KEY = "YOUR_MM_APP_KEY";
	
	private static String[] PayCodes = {
		"30000531605401",//游戏激活,0
		"30000531605402",//复活,1
		"30000531605411",//必杀购买,2
		"30000531605412",//护盾购买,3
		"30000531605404",//水晶购买,4
		"30000531605403",//机甲战神,5
		"30000531605405",//强化满级1,6
		"30000531605406",//强化满级2,7
		"30000531605407",//强化满级3,8
		"30000531605408",//强化满级4,9
		"30000531605409",//强化满级5,10
		"30000531605410",//强化满级6,11
    };
	
	//mm支付 SDK
	private static SMSPurchase purchase = null;
	
	private static boolean bInitFinished = false;
	
	private ProgressDialog mProgressDialog;
	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		// Result 2 is returned synchronously on the caller's thread, and no order is sent, so this
		// call yields no later result.
		if (!bInitFinished) {
			a5PayCallback.onPayResult(2, feeIndex);
			Log.e("", "~~~~~~~~~~~~~~~~~~~~~~~~~");
		} else {
			A5Lib.getHandler().post(new Runnable() {
				 /* 发起购买请求 */ 
				@Override
				public void run() {
					purchase.smsOrder(activity, PayCodes[feeIndex], new MmCallBack(feeIndex, a5PayCallback));
				}
			});
		}
	}
	
	@Override
    public void exit(Activity activity) {
	    
    }

	class MmCallBack implements OnSMSPurchaseListener {
        private int feeIndex = -1;
        private A5PayCallback a5PayCallback = null;
        
        public MmCallBack() {
            
        }
        
        public MmCallBack(int feeIndex, A5PayCallback a5PayCallback) {
            this.feeIndex = feeIndex;
            this.a5PayCallback = a5PayCallback;
        }
        
        //请求结果                          
        @Override
        public void onBillingFinish(int code, HashMap arg1) {
            // Only codes 1001 and 1214 count as success and report 1. Every other code, including
            // any unknown one, reports 2.
            if (code == 1001 || code == 1214) {
                a5PayCallback.onPayResult(1, feeIndex);
            } else {
                a5PayCallback.onPayResult(2, feeIndex);
            }
        }

        @Override
        public void onInitFinish(int code) {
			Log.e("", "初始化这！！！！！！！！！！！！！！！！！！！！");
			// Set whatever init code arrives, so any finished init, not just a successful one,
			// lets pay send orders.
			bInitFinished = true;
        }
    }
}
