/*
 * Adapts the GuGame SDK callbacks for configuration, payment and exit into abstract game hooks
 * that a subclass implements. setdrop and setKong decode small integer codes from the server into
 * several on/off hook calls. setdrop also stores bagC, which setOtherKong later reads for its
 * carrier fallback, so the order of these calls matters. Payment results from both the main SDK
 * and the other-SDK path end in orderSuccess, orderFail or orderCancel. A static flag limits the
 * certification dialog to once per process.
 */
package com.norlevik.callback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.GuGameCallback;
import com.gugame.gusdk.OtherSDKCallback;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.GuGameOtherExitCallback;
import com.gugame.othersdk.otherClass;
import com.norlevik.kindness.KindnessApplication;
import com.norlevik.kindness.KindnessSDK;

public abstract class KindnessCallbackBase implements BuyInfoCallback, GuGameCallback,
		OtherSDKCallback, GuGameOtherExitCallback, ComplaintCallback {
	private static final String TAG = KindnessCallbackBase.class.getName();
	/**
	 * Static, so it is shared by every instance and is reset only when the process restarts.
	 */
	private static boolean isFirst = true;// 是否是游戏启动后的第一次认证

	/**
	 * Written by setdrop and read by setOtherKong; it is 0 until setdrop runs.
	 */
	private int mDropC;// 掉落C的参数

	// 设置掉落
	@Override
	public void setdrop(int bagA, int bagB, int bagC) {
		mDropC = bagC;
		// Code 2 turns A on and free off. Codes outside 0 to 2 leave both untouched.
		switch (bagA) {
		case 0:
		case 1:
			setDropGiftA(bagA);
			setDropGiftFree(bagA);
			break;
		case 2:
			setDropGiftA(1);
			setDropGiftFree(0);
			break;
		default:
			break;
		}

		// Code 2 sets only B and leaves the exit gift unchanged.
		switch (bagB) {
		case 0:
		case 1:
			setDropGiftB(bagB);
			setDropGiftExit(bagB);
			break;
		case 2:
			setDropGiftB(1);
			break;
		default:
			break;
		}

		// 0 turns all off and 1 turns all on, while 2 to 4 keep C on with set D/E pairs: for
		// example, 3 gives C=1, D=0, E=1.
		switch (bagC) {
		case 0:
			setDropGiftC(bagC);
			setDropGiftD(0);
			setDropGiftE(0);
			break;
		case 1:
			setDropGiftC(bagC);
			setDropGiftD(1);
			setDropGiftE(1);
			break;
		case 2:
			setDropGiftC(1);
			setDropGiftD(0);
			setDropGiftE(0);
			break;
		case 3:
			setDropGiftC(1);
			setDropGiftD(0);
			setDropGiftE(1);
			break;
		case 4:
			setDropGiftC(1);
			setDropGiftD(1);
			setDropGiftE(0);
			break;
		default:
			break;
		}
		
		// A Handler created without a Looper binds to the calling thread, so that thread needs
		// one. initFinish runs about one second after the drop flags are set.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				initFinish();	
			}
		}, 1000);
		

	}

	/**
	 * 设置控制开关：客服与实名认证、购买与界面、滑动页面与提示、免费道具弹框
	 */
	@Override
	public void setKong(int service, int buy, int view, int popNow) {
		// Codes 0 and 1 pass straight to controlComplaint and show no dialog. Codes 2 to 5 pick
		// complaint 0 or 1 and whether the dialog continues: for example, 5 gives complaint 1 and
		// certification(true, true).
		switch (service) {
		case 0:
		case 1:
			controlComplaint(service);
			certification(false,true);
			break;
		case 2:
			controlComplaint(0);
			certification(true,false);
			break;
		case 3:
			controlComplaint(1);
			certification(true,false);
			break;
		case 4:
			controlComplaint(0);
			certification(true,true);
			break;
		case 5:
			controlComplaint(1);
			certification(true,true);
			break;
		default:
			break;
		}
		// Codes 3 and 4 turn the screen on and map buy to 0 and 2.
		switch (buy) {
		case 0:
		case 1:
		case 2:
			controlBuy(buy);
			controlScreen(0);
			break;
		case 3:
			controlBuy(0);
			controlScreen(1);
			break;
		case 4:
			controlBuy(2);
			controlScreen(1);
			break;
		default:
			break;
		}
		// View 2 turns on the tip, the HD tip and close together.
		switch (view) {
		case 0:
		case 1:
			showTip(view);
			showHDTip(0);
			controlClose(0);
			break;
		case 2:
			showTip(1);
			showHDTip(1);
			controlClose(1);
			break;
		default:
			break;
		}

		// Only 0 and 1 are forwarded; any other value leaves the pop-now setting alone.
		switch (popNow) {
        case 0:
        case 1:
            setDropGiftPopNow(popNow);

            break;
        default:
            break;
        }
	}

	/**
	 * This overload passes service to controlComplaint unmapped, never triggers certification and
	 * has no popNow setting.
	 */
	public void setKong(int service, int buy, int view) {
		controlComplaint(service);
		switch (buy) {
		case 0:
		case 1:
		case 2:
			controlBuy(buy);
			controlScreen(0);
			break;
		case 3:
			controlBuy(0);
			controlScreen(1);
			break;
		case 4:
			controlBuy(2);
			controlScreen(1);
			break;
		default:
			break;
		}
		switch (view) {
		case 0:
		case 1:
			showTip(view);
			showHDTip(0);
			controlClose(0);
			break;
		case 2:
			showTip(1);
			showHDTip(1);
			controlClose(1);
			break;
		default:
			break;
		}
	}

	public abstract void controlComplaint(int state);
	public abstract void controlBuy(int state);
	public abstract void controlScreen(int state);
	public abstract void showTip(int state);
	public abstract void showHDTip(int state);
	public abstract void controlClose(int close);
	public abstract void setDropGiftA(int A);
	public abstract void setDropGiftB(int B);
	public abstract void setDropGiftC(int C);
	public abstract void setDropGiftD(int D);
	public abstract void setDropGiftE(int E);
	public abstract void setDropGiftFree(int free);
	public abstract void setDropGiftExit(int exit);
	public abstract void setDropGiftPopNow(int popNow);

	// 用于运营商的方法
	@Override
	public void setOtherKong(String phone, String unicom, String telecom) {
		// All three start at 0 and all three setters run, so every carrier except the matched one
		// is reset to 0.
		int iMobile = 0, iUnicom = 0, iTelecom = 0;
		// Provider types other than 1, 2 and 3 leave all three at 0.
		switch (KindnessSDK.sProvidersType) {
		// 移动
		case 1:
			// An explicit value wins, and non-numeric text throws. Otherwise the fallback is 1
			// when the last bagC was above 0 and GuGame.c1 is 1: for example, phone "", mDropC 3
			// and c1 1 give iMobile = 1.
			if(!TextUtils.isEmpty(phone)) {
				iMobile = Integer.parseInt(phone);
			} else if(mDropC > 0 && GuGame.c1 == 1) {
				iMobile = 1;
			}
			break;
		// 联通
		case 2:
			if(!TextUtils.isEmpty(unicom)) {
				iUnicom = Integer.parseInt(unicom);
			} else if(mDropC > 0 && GuGame.c1 == 1) {
				iUnicom = 1;
			}
			break;
		// 电信
		case 3:
			if(!TextUtils.isEmpty(telecom)) {
				iTelecom = Integer.parseInt(telecom);
			}  else if(mDropC > 0 && GuGame.c1 == 1) {
				iTelecom = 1;
			}
			break;
		default:
			break;
		}

		setDropMobileMonthly(iMobile);
		setDropUnicomMonthly(iUnicom);
		setDropTelecomMonthly(iTelecom);
	}

	public abstract void setVersionInfo(int retVersion);

	// 设置声音
	@Override
	public void setSound(boolean ret) {
		// Besides toggling sound, this also sets the static KindnessSDK.isAllowOtherSDKInit flag
		// to the same value.
		if (ret)// 开启声音
		{
			openSound();
			KindnessSDK.isAllowOtherSDKInit = true;
		} else// 关闭声音
		{
			closeSound();
			KindnessSDK.isAllowOtherSDKInit = false;
		}
	}

	@Override
	public void setMyDlog(int retBg) {
	}

	@Override
	public void setMonth(int retPrive) {
	}

	@Override
	public void setMianFei(int retMianFei) {
	}

	// 充值
	@Override
	public void paySusses() {
		orderSuccess();
	}

	@Override
	public void payFaild() {
		orderFail();
	}

	@Override
	public void payCancal() {
		orderCancel();
	}

	@Override
	public void GuGameExit() {
		// The game hook runs first. The SDK exit follows 500 ms later on the main looper, whatever
		// thread called this.
		exitGame();

		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

			@Override
			public void run() {
				GuGame.getInstance().GuGameExit();
			}
		}, 500);

	}

	@Override
	public void pay(String productName, String price) {
		Log.i("dev", "arg0=" + productName + "/" + price);
		// Each payment gets a new OtherPayCallback, whose results reach the same order hooks.
		otherClass.getInstance().pay(productName, price, new OtherPayCallback());
	}

	@Override
	public void orherExit() {
		// Passes this object, which implements GuGameOtherExitCallback.
		otherClass.getInstance().otherExit(this);
	}

	@Override
	public void onCreateAfter() {
		// 这里做联通初始化
		KindnessApplication.getInstance().initUnicomSdk();

	}

	//认证
	private void certification(boolean needCertification ,boolean isToNext) {
		// The flag is cleared before the dialog is shown, so later calls skip it even when
		// certification is needed.
		if(needCertification) {
			if(isFirst) {
				isFirst = false;
				KindnessSDK.showCertificationDialog(isToNext);
			}
		}
	}

	public abstract void showFinger(int finger);
	public abstract void hideActivity();
	public abstract void showActivity();
	public abstract void openSound();
	public abstract void closeSound();
	public abstract void orderCancel();
	public abstract void orderFail();
	public abstract void orderSuccess();
	public abstract void exitGame();
	public abstract void setDropTelecomMonthly(int monthly);
	public abstract void setDropUnicomMonthly(int monthly);
	public abstract void setDropMobileMonthly(int monthly);
    public abstract void initFinish();


	// 实现支付接口
	public class OtherPayCallback implements GuGameOtherCallback {

		/**
		 * Each result reports its stat point through otherTj before calling the matching order
		 * hook.
		 */
		@Override
		public void paySusses() {
			GuGame.getInstance().otherTj(20); // 购买成功点
			orderSuccess();
		}

		@Override
		public void payFaild(String result) {
			GuGame.getInstance().otherTj(30); // 购买失败点
			orderFail();
			Log.d("pay", "支付失败：" + result);
		}

		@Override
		public void payCancal() {
			GuGame.getInstance().otherTj(40); // 取消支付点
			orderCancel();
		}
	}
}
