// Stand-in for the Titanium SDK, which no registry serves: hands back the asked range as it is and decodes nothing.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify {

	public static byte[] filterDataInRange(byte[] data, int offset, int len) {
		return Arrays.copyOfRange(data, offset, offset + len);
	}
}
