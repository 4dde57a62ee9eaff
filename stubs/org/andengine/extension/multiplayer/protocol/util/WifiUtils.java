// Replacement for AndEngine's multiplayer extension: this device's Wi-Fi IPv4 address as a dotted quad.
package org.andengine.extension.multiplayer.protocol.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class WifiUtils {

	private WifiUtils() {
	}

	/**
	 * From the WifiManager's connection info ("0.0.0.0" when Wi-Fi is not connected).
	 * @throws UnknownHostException when there is no Wi-Fi service or connection info.
	 */
	public static String getWifiIPv4Address(final Context pContext) throws UnknownHostException {
		final Context applicationContext = pContext.getApplicationContext() != null ? pContext.getApplicationContext() : pContext;
		final WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
		if(wifiManager == null) {
			throw new UnknownHostException("No Wi-Fi service.");
		}
		final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if(wifiInfo == null) {
			throw new UnknownHostException("No Wi-Fi connection info.");
		}
		/* The int holds the address's first byte in its lowest bits. */
		final int ipAddress = wifiInfo.getIpAddress();
		final byte[] ipAddressBytes = new byte[] {
				(byte) (ipAddress & 0xFF),
				(byte) ((ipAddress >> 8) & 0xFF),
				(byte) ((ipAddress >> 16) & 0xFF),
				(byte) ((ipAddress >> 24) & 0xFF)
		};
		return InetAddress.getByAddress(ipAddressBytes).getHostAddress();
	}
}
