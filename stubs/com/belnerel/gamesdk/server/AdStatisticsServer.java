package com.belnerel.gamesdk.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's ad-statistics receiver (config keys installUrl, openUrl), on loopback.
 * It records each report it gets (path and query, as sent) and answers with an empty 200. It reads
 * the request line itself, as the install report carries an unescaped '|' in its query.
 */
public class AdStatisticsServer implements Runnable {

	private final ServerSocket socket;
	private final List<String> reports = new ArrayList<String>();

	private AdStatisticsServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this, "ad-statistics");
		thread.setDaemon(true);
		thread.start();
	}

	/** Starts the server on the given loopback port (0 for a free one). */
	public static AdStatisticsServer start(int port) throws IOException {
		return new AdStatisticsServer(port);
	}

	public int port() {
		return socket.getLocalPort();
	}

	public void stop() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	/** The reports received so far, each "path?query". */
	public synchronized List<String> reports() {
		return new ArrayList<String>(reports);
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				try {
					BufferedReader in = new BufferedReader(
							new InputStreamReader(client.getInputStream(), "UTF-8"));
					// "METHOD target HTTP/1.1"; a proxied request names the whole URL.
					String target = in.readLine().split(" ")[1];
					if (target.startsWith("http://")) {
						target = target.substring(target.indexOf('/', "http://".length()));
					}
					while (!in.readLine().isEmpty()) {
						// headers; the report's body is empty
					}
					synchronized (this) {
						reports.add(target);
					}
					OutputStream out = client.getOutputStream();
					out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
							.getBytes("UTF-8"));
					out.flush();
				} finally {
					client.close();
				}
			} catch (Exception e) {
				// closed, or a broken request: wait for the next one
			}
		}
	}
}
