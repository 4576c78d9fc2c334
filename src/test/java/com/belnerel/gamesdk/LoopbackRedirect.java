package com.belnerel.gamesdk;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: the game config names fixed loopback ports; this sends requests for them to
 * stand-ins started on free ports, so that parallel builds do not collide.
 */
public final class LoopbackRedirect extends ProxySelector {

	/**
	 * This is captured at construction, so uninstall restores whatever selector was the default
	 * when install ran.
	 */
	private final ProxySelector previous = ProxySelector.getDefault();
	private final Map<Integer, Integer> ports = new HashMap<Integer, Integer>();

	public static LoopbackRedirect install() {
		LoopbackRedirect redirect = new LoopbackRedirect();
		ProxySelector.setDefault(redirect);
		return redirect;
	}

	public LoopbackRedirect port(int configPort, int actualPort) {
		ports.put(configPort, actualPort);
		return this;
	}

	public void uninstall() {
		ProxySelector.setDefault(previous);
	}

	@Override
	public List<Proxy> select(URI uri) {
		Integer actual = "127.0.0.1".equals(uri.getHost()) ? ports.get(uri.getPort()) : null;
		if (actual == null) {
			return Collections.singletonList(Proxy.NO_PROXY);
		}
		return Collections.singletonList(
				new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", actual)));
	}

	@Override
	public void connectFailed(URI uri, SocketAddress address, IOException e) {
	}
}
