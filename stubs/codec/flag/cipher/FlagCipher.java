package codec.flag.cipher;

import android.util.Base64;

/**
 * STAND-IN for the outside codec that disguises the analytics marker file. Here the encoding is
 * plain reversible Base64 of the UTF-8 text: decode(encode(s)) equals s, and text that is no
 * valid encoding decodes to "".
 */
public final class FlagCipher {

	private FlagCipher() {
	}

	public static String encode(String text) {
		try {
			return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decode(String encoded) {
		try {
			return new String(Base64.decode(encoded, Base64.NO_WRAP), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
