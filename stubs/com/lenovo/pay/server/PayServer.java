package com.lenovo.pay.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for the pay server that PayManager talks to (key exchange, session, config, register
 * and login, pricing, orders, signs, pay commands, result and balance queries). It is a small
 * JDK HTTP server on loopback that keeps its state in memory and answers each request from what
 * it receives: it keeps the key pair a client sends, reads the session key the client encrypts
 * with it, and reads the values the client encrypts with that session key. A payment or a
 * recharge stays unpaid until the test's own call to {@link #markPaid(String)}; pricing offers a
 * reward only after the test's own call to {@link #offerClaim(String, String, int)}. Each request
 * is logged ("[pay-server] path -> code") in the order it arrives.
 */
public class PayServer {

	static final String CONFIG_VERSION = "2.0";

	final HttpServer http;
	final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	final Map<String, String[]> appKeys = new HashMap<String, String[]>();
	final Map<String, Session> sessions = new HashMap<String, Session>();
	/** Every session by its token, ended or not: the record pages' URLs name the token of the session given the config. */
	final Map<String, Session> pageSessions = new HashMap<String, Session>();
	final Map<String, User> users = new HashMap<String, User>();
	final Map<String, String> deviceUsers = new HashMap<String, String>();
	final Map<String, String> accountUsers = new HashMap<String, String>();
	final Map<String, Order> orders = new java.util.LinkedHashMap<String, Order>();
	final Map<String, RSAPrivateKey> appSignKeys = new HashMap<String, RSAPrivateKey>();
	final Set<String> expiredSts = new HashSet<String>();
	int serial = 10000;
	int lastOrderSerial;
	JSONArray nextFees;

	static final class Session {
		String appId;
		String key;
		String imei;
		String userId;
	}

	static final class User {
		String id;
		String account;
		int balance;
		final List<Claim> claims = new ArrayList<Claim>();
	}

	static final class Claim {
		String no;
		String title;
		int bonus;
		boolean claimed;
	}

	static final class Order {
		String id;
		String userId;
		int amount;
		boolean recharge;
		boolean paid;
	}

	public PayServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
	}

	/** Starts the server on loopback; returns its base URL. */
	public String start() {
		http.start();
		return url();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	/** The requests so far, as "path -> code", in the order they came. */
	public List<String> requests() {
		synchronized (log) {
			return new ArrayList<String>(log);
		}
	}

	/** The test's own call: the payment or recharge of this order has been made. */
	public synchronized void markPaid(String orderId) {
		Order order = orders.get(orderId);
		if (order != null && !order.paid) {
			order.paid = true;
			if (order.recharge) {
				users.get(order.userId).balance += order.amount;
			}
		}
	}

	/** The test's own call: the account gets this balance, as from a recharge made earlier. */
	public synchronized void credit(String account, int amount) {
		accountUser(account).balance += amount;
	}

	/** The test's own call: the account's pricings offer this reward until it is claimed. */
	public synchronized void offerClaim(String account, String title, int bonus) {
		Claim claim = new Claim();
		claim.no = newId("C");
		claim.title = title;
		claim.bonus = bonus;
		accountUser(account).claims.add(claim);
	}

	/** The test's own call: the next pricing offers these fees (FeeType, Price, FeeUrl) instead of the wares' one. */
	public synchronized void offerFees(JSONArray fees) {
		nextFees = fees;
	}

	/** The id of the newest order or recharge, for the test to mark it paid. */
	public synchronized String lastOrderId() {
		return "O" + lastOrderSerial;
	}

	/** The test's own call: the account server no longer accepts this ST. */
	public synchronized void expireSt(String st) {
		expiredSts.add(st);
	}

	/** The test's own call: the server drops the key pairs clients sent it (keys expired). */
	public synchronized void forgetKeys() {
		appKeys.clear();
	}

	void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		if (path.startsWith("wap/") || path.startsWith("record/")) {
			servePage(exchange, path);
			return;
		}
		JSONObject reply;
		try {
			JSONObject request = new JSONObject(read(exchange.getRequestBody()));
			synchronized (this) {
				reply = answer(path, request.optString("Token"), request.optJSONObject("Body"));
			}
		} catch (JSONException e) {
			reply = error(-99, "bad request: " + e.getMessage());
		}
		String line = path + " -> " + reply.optInt("RetCode");
		log.add(line);
		System.out.println("[pay-server] " + line);
		byte[] bytes = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/**
	 * The Alipay and Tenpay WAP pay pages (GET wap/alipay, wap/tenpay): a plain page; nothing is
	 * paid. The record pages (GET record/trade, record/charge): see {@link #records}.
	 */
	void servePage(HttpExchange exchange, String path) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		byte[] bytes = (path.startsWith("record/") ? records(path.substring("record/".length()), query) : "<html><body><h3>" + path + "</h3><p>Pay server stand-in: this order stays unpaid.</p><p>"
				+ (query == null ? "" : query.replace("&", "&amp;").replace("<", "&lt;")) + "</p></body></html>").getBytes("UTF-8");
		log.add(path + " -> 200");
		System.out.println("[pay-server] " + path + " -> 200");
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/**
	 * A record page, plain HTML: the orders ("trade") or the recharges ("charge") of the account of
	 * the session whose token the query names, oldest first, each with its amount and whether it is paid.
	 */
	synchronized String records(String kind, String query) {
		Session session = pageSessions.get(query == null ? "" : query.replaceAll("^(.*&)?token=([^&]*).*$", "$2"));
		User user = session == null ? null : users.get(session.userId);
		StringBuilder page = new StringBuilder("<html><body><h3>").append(kind.equals("charge") ? "充值记录" : "交易记录").append("</h3>");
		if (user == null) {
			return page.append("<p>No records: unknown session.</p></body></html>").toString();
		}
		page.append("<p>").append(user.account == null ? user.id : user.account.replace("&", "&amp;").replace("<", "&lt;")).append("</p><table>");
		for (Order order : orders.values()) {
			if (user.id.equals(order.userId) && order.recharge == kind.equals("charge")) {
				page.append("<tr><td>").append(order.id).append("</td><td>")
						.append(String.format("%d.%02d元", order.amount / 100, order.amount % 100))
						.append("</td><td>").append(order.paid ? "已支付" : "未支付").append("</td></tr>");
			}
		}
		return page.append("</table></body></html>").toString();
	}

	JSONObject answer(String path, String token, JSONObject body) throws JSONException {
		if (body == null) {
			body = new JSONObject();
		}
		if (path.equals("passport/key")) {
			appKeys.put(body.optString("AppId"),
					new String[] {body.optString("PublicKey"), body.optString("SignPubKey")});
			return ok().put("KeyVersion", "1").put("KeyFirst", newId("K")).put("KeySecond", newId("K"));
		}
		if (path.equals("passport/session")) {
			return openSession(body);
		}
		Session session = sessions.get(token);
		if (session == null) {
			return error(15, "session invalid").put("ErrorCode", 32768);
		}
		if (path.equals("passport/config")) {
			JSONObject params = new JSONObject().put("query_pertime_period", "1")
					.put("query_max_times", "3").put("yingyongdou_rate", "10")
					.put("shenzhoufu_pay_szx", "5000#10000").put("shenzhoufu_pay_unicom", "2000#5000")
					.put("shenzhoufu_pay_telecom", "5000#10000").put("charge_input_deno_array", "10:50:100")
					.put("charge_deno_array", "10:50:100").put("huajian_unicom_pay", "1:10655:1000:a#2:10655:2000:b")
					.put("dianka_num", "2").put("dianka_0", "JUNNET#骏网一卡通").put("dianka_1", "SNDACARD#盛大卡")
					.put("gaoyang_denomination", "1000:3000").put("gaoyang_cardnum", "1").put("gaoyang_cardtype_1", "1:QQ:Q币卡")
					.put("yingyongdou_decimal", "1").put("yingyongdou_unit", "V币")
					.put("ali_wappay_gateway", url() + "wap/alipay?").put("tenpay_wappay_gateway", url() + "wap/tenpay?token_id=")
					.put("trade_record_url", url() + "record/trade?token=" + token).put("charge_record_url", url() + "record/charge?token=" + token)
					.put("ali_rsa_private", java.util.Base64.getEncoder().encodeToString(signKey("alipay " + session.appId).getEncoded()))
					.put("ali_alipay_public", com.alipay.android.app.PayService.publicKey());
			return ok().put("CfgVersion", CONFIG_VERSION).put("Params", params);
		}
		if (path.equals("passport/register")) {
			User user = newUser(null);
			deviceUsers.put(session.imei, user.id);
			session.userId = user.id;
			return ok().put("UserId", user.id);
		}
		if (path.equals("passport/auth")) {
			User user;
			if (body.optInt("AuthType") == 5) {
				String account = account(body.optString("Credential"));
				if (account == null) {
					return error(500, "ST invalid");
				}
				user = accountUser(account);
			} else {
				user = users.get(body.optString("Credential"));
				if (user == null) {
					return error(102, "user unknown");
				}
			}
			session.userId = user.id;
			return ok().put("UserId", user.id).put("UserName", user.account == null ? "" : user.account)
					.put("IfActive", user.account == null ? 0 : 1).put("Balance", user.balance);
		}
		if (path.equals("passport/bind")) {
			String account = account(body.optString("St"));
			if (account == null) {
				return error(500, "ST invalid");
			}
			User user = accountUser(account);
			session.userId = user.id;
			return ok().put("AppUserId", user.id).put("ActiveFlag", 1).put("Balance", user.balance);
		}
		if (path.equals("pay/end")) {
			sessions.remove(token);
			return ok();
		}
		if (path.equals("pricing")) {
			return price(session, body);
		}
		if (path.equals("account/chargelist")) {
			if (body.has("Imsi") && DesProxy.decrypt(body.optString("Imsi"), session.key).isEmpty()) {
				return error(15, "key invalid").put("ErrorCode", 32768);
			}
			JSONArray types = new JSONArray();
			for (int type : new int[] {1, 2, 9, 22, 8, 11, 4}) {
				types.put(new JSONObject().put("PayAccount", type).put("MinRechargeFee", 100).put("FeeRate", "0").put("PayAccountDesc", payTypeName(type)));
			}
			return ok().put("PayAccounts", types);
		}
		if (path.equals("account/order") || path.equals("account/sign")) {
			Order order = newOrder(session, body.optInt("Amount"), path.equals("account/sign") && isRecharge(body));
			return ok().put("OrderId", order.id).put("OrderNo", order.id).put("TransId", order.id)
					.put("RequestToken", newId("R"))
					.put("PayInfo", body.optInt("PayType") == 22 ? payecoInfo(session, order, body) : order.id + "&" + order.amount)
					.put("ResultCode", 0).put("Xml", "<order><id>" + order.id + "</id></order>");
		}
		if (path.equals("account/command")) {
			return command(session, body);
		}
		if (path.equals("account/balance") || path.equals("pay/result")) {
			Order order = orders.get(body.optString("OrderId"));
			if (order == null) {
				return ok().put("Status", 2).put("Message", "no such order");
			}
			return ok().put("Status", order.paid ? 1 : 0).put("Balance", users.get(order.userId).balance);
		}
		if (path.equals("account/claim")) {
			return claim(session, body.optString("ClaimNo"));
		}
		if (path.equals("payorder")) {
			return ok();
		}
		return error(-99, "unknown path " + path);
	}

	JSONObject openSession(JSONObject body) throws JSONException {
		String[] keys = appKeys.get(body.optString("AppId"));
		String key = keys == null ? "" : DesProxy.decrypt(body.optString("EncryptedData"), keys[0], keys[1]);
		if (key.isEmpty()) {
			return error(15, "key invalid").put("ErrorCode", 32768);
		}
		Session session = new Session();
		session.appId = body.optString("AppId");
		session.key = key;
		session.imei = param(body.optJSONArray("DeviceInfo"), "IMEI");
		session.userId = deviceUsers.get(session.imei);
		String token = newId("T");
		sessions.put(token, session);
		pageSessions.put(token, session);
		return ok().put("TokenId", token).put("UserId", session.userId == null ? "" : session.userId)
				.put("CfgVersion", CONFIG_VERSION);
	}

	/** Prices the order for the session's user; the keys of the result sign go out encrypted. */
	JSONObject price(Session session, JSONObject body) throws JSONException {
		if (session.userId == null) {
			return error(102, "not logged in");
		}
		if (body.has("DeviceInfo") && DesProxy.decrypt(body.optString("DeviceInfo"), session.key).isEmpty()) {
			return error(15, "key invalid").put("ErrorCode", 32768);
		}
		int price = body.optInt("Price");
		Order order = newOrder(session, price, false);
		RSAPrivateKey signKey = signKey(session.appId);
		JSONArray payTypes = new JSONArray();
		int[][] offered = {{7, 1}, {2, 0}, {1, 0}, {9, 0}, {20, 0}, {21, 0}};
		for (int[] type : offered) {
			payTypes.put(new JSONObject().put("PayAccount", type[0]).put("IfPrimary", type[1])
					.put("Discount", 100).put("IfSplit", 1).put("PayAccountDesc", payTypeName(type[0])));
		}
		JSONArray claims = new JSONArray();
		for (Claim claim : users.get(session.userId).claims) {
			if (!claim.claimed) {
				claims.put(new JSONObject().put("Title", claim.title).put("ClaimNo", claim.no)
						.put("Detail", claim.bonus / 10 + "个V币"));
			}
		}
		String wares = body.optString("WaresId");
		JSONArray fees = nextFees != null ? nextFees : new JSONArray().put(new JSONObject().put("FeeId", "F" + wares)
				.put("Price", price).put("Count", body.optInt("Quantity")).put("FeeType", 0)
				.put("FeeUrl", "wares " + wares));
		nextFees = null;
		return ok().put("OrderId", order.id).put("SyncMode", 1)
				.put("RespKey", DesProxy.encrypt(signKey.getPrivateExponent().toString(), session.key))
				.put("ModKey", DesProxy.encrypt(signKey.getModulus().toString(), session.key))
				.put("WaresId", wares).put("PayName", "wares " + wares).put("AppName", "app " + session.appId)
				.put("ChargePointName", "wares " + wares) // the goods line of the landscape cashier
				.put("CpName", "developer of app " + session.appId).put("Name", "wares " + wares).put("ProductName", "wares " + wares)
				.put("Desc", "").put("ProductDesc", "").put("Subject", "wares " + wares)
				.put("Body", "wares " + wares).put("NotifyUrl", body.optString("NotifyUrl"))
				.put("PayAccounts", payTypes).put("FeeInfos", fees)
				.put("ActNum", claims.length()).put("ClaimTokens", claims);
	}

	/** Credits the session user's reward once; 334 when it was claimed, 335 when none is offered. */
	JSONObject claim(Session session, String claimNo) throws JSONException {
		User user = users.get(session.userId);
		for (Claim claim : user == null ? new ArrayList<Claim>() : user.claims) {
			if (claim.no.equals(claimNo)) {
				if (claim.claimed) {
					return error(334, "already claimed");
				}
				claim.claimed = true;
				user.balance += claim.bonus;
				return ok().put("Balance", user.balance).put("Bonus", claim.bonus);
			}
		}
		return error(335, "nothing to claim");
	}

	/** A balance payment (pay type 7) or a card charge of the user's balance. */
	JSONObject command(Session session, JSONObject body) throws JSONException {
		User user = users.get(session.userId);
		if (user == null) {
			return error(102, "not logged in");
		}
		if (body.optInt("PayType") == 7) {
			Order order = orders.get(body.optString("OrderId"));
			if (order == null) {
				return error(220, "no such order");
			}
			if (user.balance < body.optInt("Amount")) {
				return ok().put("RetCode", 106).put("Status", 1).put("Message", "balance too low");
			}
			user.balance -= body.optInt("Amount");
			order.paid = true;
			return ok().put("Status", 0).put("OrderId", order.id).put("PayToken", order.id);
		}
		Order order = newOrder(session, body.optInt("Amount"), true);
		return ok().put("Status", 0).put("OrderId", order.id).put("TransId", order.id)
				.put("PayToken", order.id);
	}

	/**
	 * Whether a sign is for a recharge of the balance: the charge screens send ChargeAmount and
	 * none of the game order's references (fee id, token, bind serial, last or queried order,
	 * signature) that the pay paths send.
	 */
	static boolean isRecharge(JSONObject body) {
		for (String reference : new String[] {"SessionToken", "Token", "BindSn", "LastOrderId", "QueryOrderId", "Signature"}) {
			if (!body.optString(reference).isEmpty()) {
				return false;
			}
		}
		return body.optInt("ChargeAmount") > 0;
	}

	/** The plain name of a pay type, as the client shows it before "支付". */
	static String payTypeName(int type) {
		switch (type) {
			case 1: return "支付宝";
			case 2: return "充值卡";
			case 4: return "联通话费";
			case 7: return "余额";
			case 8: return "游戏卡";
			case 9: return "财付通";
			case 11: return "高阳卡";
			case 20: return "支付宝网页";
			case 21: return "财付通网页";
			default: return "银行卡";
		}
	}

	/**
	 * The Payeco plug-in's order for a Payeco (pay type 22) order: name:value fields joined by
	 * '&', in the order the client reads them; the amount in yuan, the sign over the others.
	 */
	static String payecoInfo(Session session, Order order, JSONObject body) {
		String desc = body.optString("Description").replaceAll("[:&]", " ").trim();
		String[][] fields = {{"merchantName", "PayServer"}, {"merchantId", "M" + session.appId},
				{"merchantOrderId", order.id},
				{"merchantOrderTime", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())},
				{"merchantOrderAmt", String.format("%d.%02d", order.amount / 100, order.amount % 100)},
				{"merchantOrderDesc", desc.isEmpty() ? order.id : desc}, {"transTimeout", ""}};
		StringBuilder info = new StringBuilder();
		for (String[] field : fields) {
			info.append(field[0]).append(':').append(field[1]).append('&');
		}
		return info.append("sign:").append(DesProxy.digest(info.toString()))
				.append("&merchantPublicCert:P").append(session.appId).toString();
	}

	String account(String st) {
		if (st == null || st.isEmpty() || expiredSts.contains(st)) {
			return null;
		}
		return LenovoIDApi.getUserId(null, st, null);
	}

	User accountUser(String account) {
		String id = accountUsers.get(account);
		if (id == null) {
			id = newUser(account).id;
			accountUsers.put(account, id);
		}
		return users.get(id);
	}

	User newUser(String account) {
		User user = new User();
		user.id = "U" + (++serial);
		user.account = account;
		users.put(user.id, user);
		return user;
	}

	Order newOrder(Session session, int amount, boolean recharge) {
		Order order = new Order();
		order.id = "O" + (++serial);
		lastOrderSerial = serial;
		order.userId = session.userId;
		order.amount = amount;
		order.recharge = recharge;
		orders.put(order.id, order);
		return order;
	}

	RSAPrivateKey signKey(String appId) {
		RSAPrivateKey key = appSignKeys.get(appId);
		if (key == null) {
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(1024);
				key = (RSAPrivateKey) generator.generateKeyPair().getPrivate();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			appSignKeys.put(appId, key);
		}
		return key;
	}

	static String param(JSONArray nameValues, String name) {
		for (int i = 0; nameValues != null && i < nameValues.length(); i++) {
			JSONObject pair = nameValues.optJSONObject(i);
			if (pair != null && name.equals(pair.optString("ParamName"))) {
				return pair.optString("ParamValue");
			}
		}
		return "";
	}

	static String newId(String prefix) {
		return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
	}

	static JSONObject ok() throws JSONException {
		return new JSONObject().put("RetCode", 0);
	}

	static JSONObject error(int code, String message) {
		try {
			return new JSONObject().put("RetCode", code).put("Message", message);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
