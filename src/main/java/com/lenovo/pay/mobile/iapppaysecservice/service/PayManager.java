package com.lenovo.pay.mobile.iapppaysecservice.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lenovo.pay.mobile.core.response.PayResponse;
import com.lenovo.pay.mobile.iapppaysecservice.callback.PayCallback;
import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.model.DeviceInfo;
import com.lenovo.pay.mobile.model.RegisterInfo;
import com.lenovo.pay.mobile.net.request.PayResultRequest;
import com.lenovo.pay.mobile.net.response.PayResultResponse;
import com.lenovo.pay.mobile.pay.exception.DataParseException;
import com.lenovo.pay.mobile.protocol.data.ChargeItemStore;
import com.lenovo.pay.mobile.protocol.data.ChargeListData;
import com.lenovo.pay.mobile.protocol.request.AuthRequest;
import com.lenovo.pay.mobile.protocol.request.BalanceQueryRequest;
import com.lenovo.pay.mobile.protocol.request.ChargeInfo;
import com.lenovo.pay.mobile.protocol.request.ChargeQueryRequest;
import com.lenovo.pay.mobile.protocol.request.ChargeRequest;
import com.lenovo.pay.mobile.protocol.request.ClaimRequest;
import com.lenovo.pay.mobile.protocol.request.ConfigRequest;
import com.lenovo.pay.mobile.protocol.request.EndSessionRequest;
import com.lenovo.pay.mobile.protocol.request.InitRequest;
import com.lenovo.pay.mobile.protocol.request.PayCommandRequest;
import com.lenovo.pay.mobile.protocol.request.PayOrderRequest;
import com.lenovo.pay.mobile.protocol.request.PricingRequest;
import com.lenovo.pay.mobile.protocol.request.RegisterRequest;
import com.lenovo.pay.mobile.protocol.request.SessionRequest;
import com.lenovo.pay.mobile.protocol.request.UserInfoRequest;
import com.lenovo.pay.mobile.protocol.response.AuthResponse;
import com.lenovo.pay.mobile.protocol.response.BalanceResponse;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;
import com.lenovo.pay.mobile.protocol.response.ChargeResponse;
import com.lenovo.pay.mobile.protocol.response.ConfigResponse;
import com.lenovo.pay.mobile.protocol.response.HanXinChargeResponse;
import com.lenovo.pay.mobile.protocol.response.InitResponse;
import com.lenovo.pay.mobile.protocol.response.RegisterResponse;
import com.lenovo.pay.mobile.protocol.response.SessionResponse;
import com.lenovo.pay.mobile.protocol.response.UserInfoResponse;

/**
 * The client of the pay server. Each send method posts its request as JSON to one path under the
 * server's base URL, on a worker thread, and hands the reply, parsed into the response class its
 * caller reads, to the callback on the main thread. The body is
 * {"Token": session token, "Body": {request fields}}; the keys are the field names with a capital
 * first letter. The session key (key) is the client's own; callers encrypt the values that need
 * it before sending, and the server learns it from the session request.
 */
public final class PayManager {

	/** No connection could be made. */
	public static final int NETWORK_ERROR = -1;
	/** The server did not answer in time. */
	public static final int TIMEOUT = -2;
	/** The server answered with an error or with something that is not a reply. */
	public static final int SERVER_BUSY = -99;

	/** The address the code logs as the service URL, used when no setting names another. */
	static final String DEFAULT_URL = "http://dev-server.example:6488/";

	/**
	 * Created lazily under the class lock. Every caller of getInstance shares key and token.
	 */
	private static PayManager instance;

	/** The session key, set afresh before each session. */
	public String key;

	/**
	 * Starts empty, so isTokenValid is false and requests send "Token": "" until updateToken is
	 * called.
	 */
	private String token = "";

	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread called post.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/** The key the account data and card passwords are encrypted with: the session key. */
	public String getDesKey() {
		return key;
	}

	public boolean isTokenValid() {
		// False for null as well as for "".
		return !TextUtils.isEmpty(token);
	}

	public void updateToken(String token) {
		this.token = token;
	}

	public void sendPassportKeyRequest(Activity activity, InitRequest request, PayCallback callback) {
		post(activity, "passport/key", request, InitResponse.class, callback);
	}

	public void sendPassportRequest(Activity activity, SessionRequest request, PayCallback callback) {
		post(activity, "passport/session", request, SessionResponse.class, callback);
	}

	public void sendPassportTokenRequest(Activity activity, ConfigRequest request, PayCallback callback) {
		post(activity, "passport/config", request, ConfigResponse.class, callback);
	}

	public void sendPassportUnbindRequest(Activity activity, RegisterRequest request, PayCallback callback) {
		post(activity, "passport/register", request, RegisterResponse.class, callback);
	}

	/**
	 * Overloads are chosen by the request's static type: an AuthRequest goes to passport/auth and
	 * a UserInfoRequest to passport/bind.
	 */
	public void sendPassportBindRequest(Activity activity, AuthRequest request, PayCallback callback) {
		post(activity, "passport/auth", request, AuthResponse.class, callback);
	}

	public void sendPassportBindRequest(Activity activity, UserInfoRequest request, PayCallback callback) {
		post(activity, "passport/bind", request, UserInfoResponse.class, callback);
	}

	/**
	 * An EndSessionRequest goes to pay/end and a PayResultRequest to pay/result.
	 */
	public void sendPayRequest(Activity activity, EndSessionRequest request, PayCallback callback) {
		post(activity, "pay/end", request, BaseResponse.class, callback);
	}

	public void sendPayRequest(Activity activity, PayResultRequest request, PayCallback callback) {
		post(activity, "pay/result", request, PayResultResponse.class, callback);
	}

	public void sendPricingRequest(Activity activity, PricingRequest request, PayCallback callback) {
		post(activity, "pricing", request, ChargeItemStore.class, callback);
	}

	public void sendAccountTokenRequest(Activity activity, ChargeQueryRequest request, PayCallback callback) {
		post(activity, "account/chargelist", request, ChargeListData.class, callback);
	}

	public void sendAccountBalanceRequest(Activity activity, BalanceQueryRequest request, PayCallback callback) {
		post(activity, "account/balance", request, PayResultResponse.class, callback);
	}

	public void sendAccountRequest(Activity activity, ChargeRequest request, PayCallback callback) {
		post(activity, "account/order", request, ChargeResponse.class, callback);
	}

	/** The sign reply is one shape for all pay types; each handler reads it under its own class. */
	public void sendAccountSignRequest(Activity activity, ChargeInfo request, PayCallback callback) {
		post(activity, "account/sign", request, HanXinChargeResponse.class, callback);
	}

	public void sendAccountCommandRequest(Activity activity, PayCommandRequest request, PayCallback callback) {
		post(activity, "account/command", request, PayResponse.class, callback);
	}

	public void sendAccountVerifyRequest(Activity activity, ClaimRequest request, PayCallback callback) {
		post(activity, "account/claim", request, BalanceResponse.class, callback);
	}

	public void sendPayOrderRequest(Activity activity, PayOrderRequest request, PayCallback callback) {
		post(activity, "payorder", request, BaseResponse.class, callback);
	}

	/** Sends a request again (ProgressCallback.retry). */
	public void resend(Activity activity, String path, Object request,
			Class<? extends BaseResponse> type, ProgressCallback callback) {
		post(activity, path, request, type, callback);
	}

	/**
	 * Posts the request on a worker thread and delivers the reply on the main thread. A failure
	 * is delivered as an empty reply of the same class with the code -1, -2 or -99.
	 */
	private void post(Activity activity, final String path, final Object request,
			final Class<? extends BaseResponse> type, final PayCallback callback) {
		// A ProgressCallback is told before the thread starts and gets everything resend needs to
		// post the same request again.
		if (callback instanceof ProgressCallback) {
			((ProgressCallback) callback).onSend(activity, path, request, type);
		}
		// The URL and token are read here, on the caller's thread. An updateToken after this point
		// does not affect this request.
		final String url = serverUrl(activity) + path;
		final String sessionToken = token;
		// Each request gets its own thread, so replies can arrive in a different order from their
		// requests.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final BaseResponse response = exchange(url, sessionToken, request, type);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// A null callback still sends the request; only the reply is dropped.
						if (callback != null) {
							callback.onResult(response);
						}
					}
				});
			}
		}).start();
	}

	static BaseResponse exchange(String url, String sessionToken, Object request,
			Class<? extends BaseResponse> type) {
		BaseResponse response = newResponse(type);
		// Tracks how far the exchange got: -1 until the body is written and -99 after. An
		// IOException therefore reports whether the request went out.
		int code = NETWORK_ERROR;
		try {
			JSONObject body = new JSONObject();
			// A null token is sent as "", so the Token key is always present.
			body.put("Token", sessionToken == null ? "" : sessionToken);
			body.put("Body", toJson(request));
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Allows up to 15 s to connect and 30 s per read. Going over either limit throws
			// SocketTimeoutException, reported as -2.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// Encoded as UTF-8 to match the charset named in Content-Type.
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			code = SERVER_BUSY;
			// Any final status other than 200 gives -99, and the reply body is left unread.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				response.setResultCode(code);
				return response;
			}
			String reply = read(conn.getInputStream());
			conn.disconnect();
			// A reply that is not a JSON object throws JSONException, which is reported as -99.
			response.parse(new JSONObject(reply));
			return response;
		} catch (SocketTimeoutException e) {
			// This catch must stay above the IOException one, which would otherwise take timeouts
			// too.
			code = TIMEOUT;
		} catch (IOException e) {
			// code stays -1 before the request went out, -99 after
		} catch (JSONException e) {
			code = SERVER_BUSY;
		} catch (DataParseException e) {
			code = SERVER_BUSY;
		}
		// A fresh instance, so fields filled before a failure never reach the caller; only the
		// code is set.
		response = newResponse(type);
		response.setResultCode(code);
		return response;
	}

	/**
	 * Needs a public no-argument constructor. A class without one falls back to a plain
	 * BaseResponse, so the callback cannot count on getting the subclass.
	 */
	private static BaseResponse newResponse(Class<? extends BaseResponse> type) {
		try {
			return type.newInstance();
		} catch (Exception e) {
			return new BaseResponse();
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Stops at end of stream, where read returns -1.
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Decodes the reply as UTF-8 whatever charset the server declares.
		return bytes.toString("UTF-8");
	}

	/**
	 * The request's public instance fields; the device and registration details go as the
	 * name/value lists they write themselves.
	 */
	static JSONObject toJson(Object request) throws JSONException {
		JSONObject json = new JSONObject();
		// Public fields only, inherited ones included; private fields are never sent.
		for (Field field : request.getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			String name = field.getName();
			// Example: a field orderId goes out as "OrderId". Two fields that differ only in the
			// case of their first letter map to one key, and one overwrites the other.
			String key = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			Object value;
			try {
				value = field.get(request);
			} catch (IllegalAccessException e) {
				continue;
			}
			// These two are sent as the arrays their own toJsonArray returns.
			if (value instanceof DeviceInfo) {
				json.put(key, ((DeviceInfo) value).toJsonArray());
			} else if (value instanceof RegisterInfo) {
				json.put(key, ((RegisterInfo) value).toJsonArray());
			} else if (value != null) {
				json.put(key, value);
			}
		}
		return json;
	}

	/**
	 * The base URL: the manifest meta-data pay_server_url, or pay_sandbox_url in sandbox mode;
	 * the address the code logs when the setting is missing.
	 */
	static String serverUrl(Context context) {
		// Read on every request, so a change to AppConfig.sandboxMode takes effect on the next
		// call.
		String url = AppInstallChecker.getMetaValue(context,
				AppConfig.sandboxMode ? "pay_sandbox_url" : "pay_server_url");
		if (TextUtils.isEmpty(url)) {
			url = DEFAULT_URL;
		}
		return url.endsWith("/") ? url : url + "/";
	}
}
