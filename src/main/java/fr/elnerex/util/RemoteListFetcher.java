/*
 * Reads a text file from a URL line by line. A null proxy leaves the choice to the JVM's own proxy
 * settings. When the read fails, the error is printed and the lines read so far are returned.
 */
package fr.elnerex.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class RemoteListFetcher {

	public static ArrayList<String> fetch(String url, Proxy proxy) {
		ArrayList<String> lines = new ArrayList<String>();

		try {
			URLConnection connection = proxy == null ? new URL(url).openConnection() : new URL(url).openConnection(proxy);
			connection.setUseCaches(false);

			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charsets.utf8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					lines.add(line);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return lines;
	}

}
