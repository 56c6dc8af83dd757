// Stand-in for a carrier's billing SDK, which can't be had here.
package cn.game189.sms;

public interface SMSListener {
    void smsCancel(String name, int errorCode);

    void smsFail(String name, int errorCode);

    void smsOK(String name);
}
