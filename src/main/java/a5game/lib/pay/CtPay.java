/*
 * Sends SMS purchases through the game189 SMS SDK, with the constructor calling SMS.gameStart and
 * exit calling SMS.gameExit. pay posts a task to A5Lib's handler. That task picks the fee code,
 * name, prompt, success text and repeat flag for feeIndex from parallel tables and calls
 * SMS.checkFee. A CtCallBack remembers the feeIndex and turns the SDK's OK, fail and cancel events
 * into result codes 1, 2 and 4. The static channelID, when set, is written into the outgoing fee
 * code.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

public class CtPay implements A5PayInterface {
	private Activity activity;
	
	public CtPay(Activity activity) {
		this.activity = activity;
		 SMS.gameStart(activity);
	}
	
	/**
	 * Every entry in FeeCodes contains this string, and pay swaps it for channelID.
	 */
	private static final String DEFAULT_CHANNEL_ID = "MC099424";
	/**
	 * Shared by all instances and read on every pay. When it is null, the built-in codes are sent
	 * unchanged.
	 */
	public static String channelID;
	
	/**
	 * All five tables here have 12 entries and share the same feeIndex. An item's code, repeat
	 * flag, name, prompt and success text must therefore stay at the same position in each table.
	 */
	private static String[] FeeCodes = {
		"0411C1105511022213570911022213505401MC099424000000000000000000000000",//0
		"0211C1105511022213570911022213505501MC099424000000000000000000000000",//1
		"0211C1105511022213570911022213506401MC099424000000000000000000000000",//2
		"0211C1105511022213570911022213506501MC099424000000000000000000000000",//3
		"0211C1105511022213570911022213505701MC099424000000000000000000000000",//4
		"0211C1105511022213570911022213505601MC099424000000000000000000000000",//5
		"0211C1105511022213570911022213505801MC099424000000000000000000000000",//6
		"0211C1105511022213570911022213505901MC099424000000000000000000000000",//7
		"0211C1105511022213570911022213506001MC099424000000000000000000000000",//8
		"0211C1105511022213570911022213506101MC099424000000000000000000000000",//9
		"0211C1105511022213570911022213506201MC099424000000000000000000000000",//10
		"0211C1105511022213570911022213506301MC099424000000000000000000000000",//11
    };
	
	private static boolean[] IsRepeateds = {
	        false, true,  true,  true,  true,  false, false, false, false, false, false, false
    };

	private static String[] FeeNames = {
	        "游戏激活", "复活", "必杀购买", "护盾购买", "水晶购买", "机甲战神", "强化满级1", "强化满级2","强化满级3","强化满级4","强化满级5","强化满级6"
	};

	private static String[] FeeTips = {
	    "开启全部关卡，赠必杀＊1，护盾＊1，水晶＊1000！\n信息费4元（不含通信费） ，通过短信代收，是否确认购买？",
        "立即复活，赠生命*2\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "必杀补给，必杀*5\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "护盾补给，护盾*5\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "水晶补充，补充10000水晶\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "提前开启机甲战神的使用权\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "至尊升级，高效回收升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "至尊升级，僚机支援升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "至尊升级，火神炮升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "至尊升级，光之翼升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "至尊升级，能量护盾升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？",
        "至尊升级，神鬼咆哮升至满级\n信息费2元（不含通信费） ，通过短信代收，是否确认购买？"
	};
	
	private static String[] FeeOkInfos = {
        "激活成功", "购买成功", "购买成功", "购买成功", "购买成功",
        "购买成功", "升级成功", "升级成功", "升级成功", "升级成功",
        "升级成功", "升级成功"
    };
	
	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		// checkFee runs inside the posted task on the handler's thread, so pay returns before
		// billing starts. An out-of-range feeIndex therefore throws inside the task rather than in
		// the caller.
		A5Lib.getHandler().post(new Runnable() {

			@Override
			public void run() {
				String feeCode = FeeCodes[feeIndex];
				
				//更新Channel ID
				if (channelID != null) {
					// replace swaps every occurrence of the default id. For example, with
					// channelID "X1", the code for feeIndex 1 is sent with "MC099424" replaced by
					// "X1".
					feeCode = feeCode.replace(DEFAULT_CHANNEL_ID, channelID);
				}
				
				SMS.checkFee(FeeNames[feeIndex], activity, new CtCallBack(feeIndex, a5PayCallback), 
				        feeCode, FeeTips[feeIndex], FeeOkInfos[feeIndex], IsRepeateds[feeIndex]);
			}
			
		});
	}
	
	@Override
    public void exit(Activity activity) {
	    SMS.gameExit(activity);
    }
	
	class CtCallBack implements SMSListener {
	    private int feeIndex;
	    private A5PayCallback a5PayCallback;
        public CtCallBack(int feeIndex, A5PayCallback a5PayCallback) {
            this.feeIndex = feeIndex;
            this.a5PayCallback = a5PayCallback;
        }

        @Override
        public void smsCancel(String name, int errorCode) {
            // errorCode is dropped. The listener reports cancel as 4, fail as 2 and OK as 1.
            a5PayCallback.onPayResult(4, feeIndex);
        }

        @Override
        public void smsFail(String name, int errorCode) {
            a5PayCallback.onPayResult(2, feeIndex);
        }

        @Override
        public void smsOK(String name) {
            a5PayCallback.onPayResult(1, feeIndex);
        }
	}

}
