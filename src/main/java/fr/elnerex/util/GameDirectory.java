/*
 * Finds the user's game folder: %APPDATA%\.name on Windows, ~/Library/Application Support/name on
 * macOS and ~/.name elsewhere. The folder is not created here.
 */
package fr.elnerex.util;

import java.io.File;

public class GameDirectory {

	public static File getGameDir(String name) {
		String os = System.getProperty("os.name").toLowerCase();
		String home = System.getProperty("user.home");

		if (os.contains("win")) {
			return new File(System.getenv("APPDATA"), "." + name);
		} else if (os.contains("mac")) {
			return new File(home, "Library" + File.separator + "Application Support" + File.separator + name);
		} else {
			return new File(home, "." + name);
		}
	}

}
