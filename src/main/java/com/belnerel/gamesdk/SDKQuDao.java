/*
 * Connects the ABossFunction hooks to LenovoGameApi and reports each outcome back as a status code
 * plus a JSON string through the inherited callbacks. init loads the configuration when APPINFO is
 * null and initializes the SDK with its appId. Login passes the auto-login result on with device
 * fields. A payment first asks getChargeOrder for an order, which arrives on a main-looper
 * Handler. superPay then matches that order against the configured waresList, sends a
 * GamePayRequest and checks the returned signature before it calls payCallback or
 * chargeFailResult. The remaining hooks return fixed answers or only log.
 */
package com.belnerel.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKQuDao extends ABossFunction {
	private static final int MSG_LOGIN = 1;
	private static final int MSG_LOGIN_AUTO_ONEKEY = 2;
	private static final int MSG_GET_BANLANCE_RESULT = 3;
	/**
	 * Static, so it is shared by all instances; init sets it to a fixed host.
	 */
	private static String storeHost = "";
	private static Integer defaultFlag = 1;
	protected static final String RESPONSE_TYPE_CODE = "code";
	private static final String AUTH_CODE = "code";
	

	private String Tag = "bosssdk";
	/**
	 * Takes the anonymous class's name, e.g. "com.belnerel.gamesdk.SDKQuDao$1", and keeps the part
	 * between the last '.' and the last '$', giving "SDKQuDao" for use in log lines.
	 */
	private String classTag = new Object() {
		public String getClassName() {
			String clazzName = this.getClass().getName();
			int endIndex = clazzName.lastIndexOf('$') != -1 ? clazzName
					.lastIndexOf('$') : clazzName.length();
			return clazzName.substring(
					clazzName.lastIndexOf('.') + 1, endIndex);
		}
	}.getClassName();

	@Override
	public void init(final Activity activity) {

		Log.i(Tag, "init " + classTag);
		getWifiMacAddress(activity.getApplicationContext());
		Log.i(Tag, "init get wifi mac address end");
		// The configuration is read only when APPINFO is still null, so calling init again does
		// not reload it.
		if (null == APPINFO) {
			Log.i(Tag, "init " + classTag + " APPINFO");
			ReadConfig(activity);
		}

		installStatistics(activity);
		// getAppInfo("appId") depends on the configuration loaded above, so this call must come
		// after ReadConfig.
		LenovoGameApi.doInit(activity, getAppInfo("appId"));
		storeHost = "appstore.lps.lenovo.com";
		Log.i(Tag, "init lenovo sdk complete");
		// Success is reported as soon as doInit returns; nothing here checks whether the SDK
		// initialized.
		initCallback("0", "{\"result\":\"init sdk SUCCESS\"}");
	}

	@Override
	public void login(final Activity activity) {

		Log.i(Tag, "lenovo start login ");

		// On success the SDK's data string is sent as authInfo.token with code "0". On failure the
		// data string itself becomes "result" and the code is "2".
		LenovoGameApi.doAutoLogin(activity, new LenovoGameApi.IAuthResult() {
			@Override
			public void onFinished(boolean ret, String data) {
				JSONObject result = new JSONObject();
				JSONObject object = new JSONObject();
				try {
					result.put("os", getOs());
					result.put("mac", getMac(activity));
					result.put("imei", getImei(activity));
					result.put("pid", getPartnerId());
					
					if (ret) {
						result.put("result", "success");
						object.put("token", data);
						result.put("authInfo", object);

						Log.i(Tag, "lenovo login success" + result.toString());
						loginCallback("0", result.toString());
					} else {
						Log.i(Tag, "lenovo login fail " + data);
						result.put("result", data);
						loginCallback("2", result.toString());
					}
				} catch (JSONException exp) {
					Log.e(Tag, "lenovo login JSONException " + exp.getMessage());
					loginCallback("2", result.toString());
				} catch (Exception exp) {
					Log.e(Tag, "lenovo login Exception " + exp.getMessage());
					loginCallback("2", result.toString());
				}
			}
		});
	}

	@Override
	public void logout(final Activity activity) {
		Log.i(Tag, "logout " + classTag);
		// showFloat runs on the UI thread. logout never calls logoutCallback; only sysLogout does.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showFloat(activity);
			}
		});
		Log.d(Tag, "Logout complete");
	}

	@Override
	public void sysLogout(final Activity activity) {
		Log.v(Tag, "lenovo sys Logout ");
		JSONObject result = new JSONObject();
		try {
			result.put("result", "logout sdk SUCCESS");
			Log.i(Tag, "login success" + result.toString());
			logoutCallback("0", result.toString());
		} catch (JSONException exp) {
			// Code "3" is used when building the result JSON fails, and result may then still be
			// empty.
			logoutCallback("3", result.toString());
		}
		Log.d(Tag, "login Logout complete");
	}

	@Override
	public void userSwitch(Activity activity) {
		Log.v(Tag, "lenovo userSwitch ");
		// A switch always succeeds here, with an empty JSON object "{}" as its payload.
		userSwitchCallback("0", new JSONObject().toString());
		Log.d(Tag, "userSwitch complete");
	}

	@Override
	public void applicationInit(Activity activity) {
		Log.i(Tag, "applicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(Tag, "onCreate");
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(Tag, "onStop");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(Tag, "onResume");
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(Tag, "onPause xxxxxxxxxxxx");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(Tag, "onRestart");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(Tag, "onDestroy");
	}

	@Override
	public void applicationDestroy(Activity activity) {
		Log.i(Tag, "applicationDestroy");
	};

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.i(Tag, "onActivityResult");
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(Tag, "onNewIntent");
	}

	private void killProcess(Activity activity) {
		Log.i(Tag, "killProcess");
		activity.finish();
	}

	//chong zhi
	@Override
	public void pay(final Activity activity, final String data) {
		Log.d(Tag, "pay into getChargeOrder init");
		// The Handler is bound to the activity's main looper, so handleMessage runs on the UI
		// thread whichever thread getChargeOrder replies from.
		getChargeOrder(new Handler(activity.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				String payOrderInfo = null;
				String roleId = null;
				String userId = null;
				String money = null;
				try {
					payOrderInfo = (String) msg.obj;
					JSONObject payParme = new JSONObject(payOrderInfo);
					// The order JSON must contain roleId, userId, money and error even when what
					// is 1. A missing key throws JSONException, and the charge then fails with
					// only the fields read up to that point.
					roleId = payParme.getString("roleId");
					userId = payParme.getString("userId");
					money= payParme.getString("money");
					String error = payParme.getString("error");
					switch (msg.what) {
					// what 1 passes the whole order JSON to superPay; any other value reports a
					// failed charge.
					case 1:
						Log.i(Tag, "get pay handleMessage " + msg.what+ " payOrderInfo: " + payOrderInfo);
						superPay(activity,payOrderInfo);
						break;
					default:
						Log.e(Tag, "get pay handleMessage " + msg.what+ " ERROR:" + error);
						chargeFailResult(roleId, userId,money);
						break;
					}
				} catch (JSONException exp) {
					Log.e(Tag, "get pay handleMessage " + msg.what+ " payOrderInfo:" + payOrderInfo + " JSONException:" + exp);
					chargeFailResult(roleId, userId,money);
				}
				super.handleMessage(msg);
			}
		}, data);
		Log.d(Tag, "getChargeOrder complete");
	}

	// chong zhi
	@Override
	public void superPay(final Activity activity, final String json) {
		try {
			JSONObject payParme = new JSONObject(json);
			final String roleId = payParme.getString("roleId");
			final String userId = payParme.getString("userId");
			final String orderSn = payParme.getString("orderId");
			// 充值类型名称
			final String goodsName = payParme.getString("payName");
			// 服ID
			String zoneId = payParme.getString("zoneId");
			final String money = payParme.getString("money");
			// 计费点 ID
			String payId = payParme.getString("payId");

			final String goodsDesc = goodsName + " " + payId + " X "+ payParme.getString("payCount");
			//获取价格列表
			String waresList =  getAppInfo("waresList");//支持的销售列表 #分割
			Log.i(Tag,"waresList = "+waresList);
			// Each '#'-separated entry has the form waresid:money:payId:payModel. For example,
			// "3:6:101:0#4:30:102:1" with money "30" and payId "102" gives waresid "4", goodsId
			// "102" and payModel "1".
			String[] wares = waresList.split("#");
			//聯想支付的商品ID
			 String waresid = "0";
			 String goodsId = "";
		     String payModel = "";
			// There is no break, so when several entries match, the last one wins. An entry with
			// too few ':' fields can throw, which lands in the outer catch.
			for (int i = 0; i < wares.length; ++i) {
				String[] war = wares[i].split(":");
				if(war[1].equals(money) && war[2].equals(payId)){
					waresid = war[0]; //計費點id
					goodsId = war[2]; // 道具id
					payModel = war[3];//0:游戏币方式
				}
			}//end for
			
			// If nothing matched, the charge fails with money "0" and no request is sent.
			if(payModel.equals("") || goodsId.equals("")){
				chargeFailResult(roleId, userId,"0");
				Log.e(Tag, "lenovo pay result info: " + orderSn +" waresList error");
				return;
			}
			// Price stays 0 for payModel "0". Otherwise money is parsed as an integer, so money
			// "30" gives 30, while a non-numeric money throws into the outer catch.
			int price = 0;
			if(!payModel.equals("0")){//goods
				price = Integer.valueOf(payParme.getString("money"));
				Log.i(Tag, "pay goodsId:" + goodsId + " payId:"+ payParme.getString("payId") + 
						" payModel:"+payModel + " price:"+price);
			}else{//money
				Log.i(Tag, "pay goodsId:" + goodsId + " payId:"+ payParme.getString("payId") + 
						" payModel:"+payModel + " price:"+price);
			}

			Log.i(Tag,"waresid = "+waresid);
			LenovoGameApi.GamePayRequest payRequest = new LenovoGameApi.GamePayRequest();
			payRequest.addParam("notifyurl", getAppInfo("notifyUrl"));
			payRequest.addParam("appid", getAppInfo("appId"));
			payRequest.addParam("waresid", waresid);
			payRequest.addParam("exorderno", orderSn);
			payRequest.addParam("price", price);
			// userId travels as the private field and is not read back in the result handler.
			payRequest.addParam("cpprivateinfo", userId);
			
			Log.i(Tag," "+orderSn+", "+price+
					",,"+waresid+",,,"+getAppInfo("appId")+",,,,"+getAppInfo("notifyUrl")+","+userId+",");
			
			LenovoGameApi.doPay(activity, getAppInfo("appKey"), payRequest,
					new LenovoGameApi.IPayResult() {
						@Override
						public void onPayResult(int resultCode, String signValue,
								String resultInfo) {
							Log.i(Tag, "GamePayRequest.isLegalSign= 0000----- 1001");
							// Only result code 1001 leads to the signature check against appKey.
							// Code 1003 and every other code fall through to a failed charge.
							if (1001 == resultCode) {
								Log.e(Tag, "signValue = "+signValue);
								if(signValue == null){
									Log.e(Tag, "lenovo signValue is null ");
								}
								boolean flag = LenovoGameApi.GamePayRequest.isLegalSign(
										signValue, getAppInfo("appKey"));
								Log.i(Tag, "GamePayRequest.isLegalSign= 0000000000 ");
								if (flag) {
									Log.e(Tag, "lenovo islegalsign: true");
									// 充值成功
									JSONObject json = new JSONObject();
									try {
										json.put("orderId", orderSn);
										json.put("roleId", roleId);
										json.put("money",money);
									} catch (JSONException exp) {
										Log.e(Tag, "lenovo recharge fail JSONException " + exp);
									}
									Log.i(Tag, "GamePayRequest.isLegalSign= 11111111");
									payCallback("0", json.toString());
									Log.i(Tag, "GamePayRequest.isLegalSign= 2222222222 ");
								} else {
									Log.e(Tag, "lenovo recharge success islegalsign: fale");
									Log.i(Tag, "GamePayRequest.isLegalSign= 333333333333 ");
									chargeFailResult(roleId, userId,"0");
								}

							} else if (1003 == resultCode) {
								Log.e(Tag, "lenovo return cancel");
								chargeFailResult(roleId, userId,"0");
							} else {
								Log.e(Tag, "lenovo recharge fail");
								chargeFailResult(roleId, userId,"0");
							}
						}
					});
		} catch (Exception exp) {

			// Covers JSON, config and parsing errors before the request is sent. Zeros are
			// reported because roleId and userId may never have been read.
			Log.e(Tag, " pay result info: " + json + " JSONE Exception "
					+ exp.getMessage());
			chargeFailResult("0", "0","0");
		}
	}

	@Override
	public void antiAddictionQuery(Activity activity, String data) {
		Log.i(Tag, "antiAddictionQuery");
		JSONObject object = new JSONObject();
		try {
			// The answer is fixed, with no query made: status 2, uid 0 and result "success".
			object.put("status", 2);
			object.put("uid", 0);
			object.put("result", "success");
		} catch (JSONException exp) {
			exp.printStackTrace();
		}
		Log.i(Tag, " anti addiction query result info: " + object.toString());
		antiAddictionCallback("0", object.toString());
	}

	@Override
	public String getRegAddr(Activity activity) {
		String regUrl = "";

		try {
			// Any exception from integrateUrl is printed, and the empty string is returned
			// instead.
			regUrl = integrateUrl(3);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return regUrl;
	}

	@Override
	public void realNameRegister(Activity activity, String data) {
		// Only logs the data; no callback is made.
		Log.i(Tag, "realNameRegister: " + data);
	}

	@Override
	public void submitRoleData(Activity activity, String data) {
		// Only logs the role data.
		Log.i(Tag, "submitRoleData: " + data);
	}
}
