// Stand-in for a carrier's billing SDK, which can't be had here. It logs what it is asked to bill
// and answers unpaid (id 2).
package com.multimode_billing_sms.ui;

import android.app.Activity;
import android.util.Log;

public class MultiModePay {
    private static final String TAG = "MultiModePay";
    private static final int FAILED = 2;
    private static final MultiModePay INSTANCE = new MultiModePay();

    private boolean enableSend;

    public interface SMSCallBack {
        void ButtonCLick(int btnID);

        void SmsResult(int id, String msg);
    }

    public static MultiModePay getInstance() {
        return INSTANCE;
    }

    public void setEnableSend(boolean enableSend) {
        this.enableSend = enableSend;
    }

    public void sms(Activity activity, String company, String phone, String gameName,
            String feeName, String money, String feeCode, SMSCallBack callBack) {
        Log.i(TAG, "sms " + company + " " + phone + " " + gameName + " " + feeName + " " + money
                + " " + feeCode + " send=" + enableSend);
        callBack.SmsResult(FAILED, "not sent");
    }

    public void DismissProgressDialog() {
        Log.i(TAG, "DismissProgressDialog");
    }
}
