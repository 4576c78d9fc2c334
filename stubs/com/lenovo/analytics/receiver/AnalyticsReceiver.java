package com.lenovo.analytics.receiver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * STAND-IN for the analytics servers (the user-activity endpoint "/useractive" and the analytics
 * SDK's upload endpoint): a loopback HTTP server that takes POSTs on any path, un-gzips a body
 * sent with "Content-Encoding: gzip", records and prints each body, and answers 200 when the
 * body is a JSON object, 400 when it is not.
 */
public final class AnalyticsReceiver {

	/** One received POST. */
	public static final class Received {
		public final String path;
		public final boolean gzip;
		public final String body;

		Received(String path, boolean gzip, String body) {
			this.path = path;
			this.gzip = gzip;
			this.body = body;
		}
	}

	private final HttpServer server;
	private final List<Received> received = new ArrayList<Received>();

	private AnalyticsReceiver(HttpServer server) {
		this.server = server;
	}

	/** Starts on 127.0.0.1 at the given port (0: any free port). */
	public static AnalyticsReceiver start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		final AnalyticsReceiver receiver = new AnalyticsReceiver(server);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				receiver.handle(exchange);
			}
		});
		server.start();
		return receiver;
	}

	private void handle(HttpExchange exchange) throws IOException {
		boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
		InputStream in = exchange.getRequestBody();
		String body = new String(readAll(gzip ? new GZIPInputStream(in) : in), "UTF-8");
		int status = 200;
		try {
			new JSONObject(body);
		} catch (Exception e) {
			status = 400;
		}
		System.out.println("analytics receiver: " + exchange.getRequestMethod() + " "
				+ exchange.getRequestURI().getPath() + (gzip ? " (gzip) " : " ") + body + " -> " + status);
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
		synchronized (received) { // recorded once answered
			received.add(new Received(exchange.getRequestURI().getPath(), gzip, body));
			received.notifyAll();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** http://127.0.0.1:port + path */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * Waits up to timeoutMs until count requests whose body contains the text have arrived;
	 * returns those that have.
	 */
	public List<Received> await(String text, int count, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		synchronized (received) {
			while (true) {
				List<Received> found = new ArrayList<Received>();
				for (Received r : received) {
					if (r.body.contains(text)) {
						found.add(r);
					}
				}
				long left = end - System.currentTimeMillis();
				if (found.size() >= count || left <= 0) {
					return found;
				}
				received.wait(left);
			}
		}
	}

	public void stop() {
		server.stop(0);
	}
}
