package com.belnerel.gamesdk.server;

import com.belnerel.gamesdk.BossUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's order server (config key orderServerUrl), on loopback. It answers the
 * adapter's order request (ABossFunction.getChargeOrder) with result 60000 and an order number
 * built from the request; a request without a user, or whose sn does not match its parameters,
 * is refused.
 */
public class GameOrderServer implements HttpHandler {

	private final HttpServer server;
	private int sequence = 0;

	private GameOrderServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Starts the server on the given loopback port (0 for a free one). */
	public static GameOrderServer start(int port) throws IOException {
		return new GameOrderServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
		String uid = params.get("uid");
		String sn = params.remove("sn");
		String reply;
		if (uid == null || uid.isEmpty() || "0".equals(uid)) {
			reply = "{\"result\":\"60001\",\"msg\":\"no user\"}";
		} else if (sn == null || !sn.equals(BossUtil.getSn(params))) {
			reply = "{\"result\":\"60002\",\"msg\":\"bad sn\"}";
		} else {
			String orderNo;
			synchronized (this) {
				orderNo = params.get("gameId") + "_" + params.get("zoneId") + "_" + uid + "_"
						+ (++sequence);
			}
			reply = "{\"result\":\"60000\",\"order_no\":\"" + orderNo + "\"}";
		}
		byte[] body = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static Map<String, String> query(String rawQuery) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}
}
