package com.belnerel.gamesdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's ad-statistics receiver (config keys installUrl, openUrl, regUrl), on
 * loopback. It records each report it gets (path and query) and answers with an empty 200.
 */
public class AdStatisticsServer implements HttpHandler {

	private final HttpServer server;
	private final List<String> reports = new ArrayList<String>();

	private AdStatisticsServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Starts the server on the given loopback port (0 for a free one). */
	public static AdStatisticsServer start(int port) throws IOException {
		return new AdStatisticsServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The reports received so far, each "path?query". */
	public synchronized List<String> reports() {
		return new ArrayList<String>(reports);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		synchronized (this) {
			reports.add(exchange.getRequestURI().getPath() + "?"
					+ exchange.getRequestURI().getRawQuery());
		}
		exchange.getRequestBody().close();
		exchange.sendResponseHeaders(200, -1);
		exchange.close();
	}
}
