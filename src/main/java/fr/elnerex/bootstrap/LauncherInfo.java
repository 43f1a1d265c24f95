/*
 * Names the launcher and its main class. The name labels the macOS dock entry, and the class
 * becomes the child process's entry point.
 */
package fr.elnerex.bootstrap;

public class LauncherInfo {
	private String serverName;
	private String mainClass;

	public LauncherInfo(String serverName, String mainClass) {
		this.serverName = serverName;
		this.mainClass = mainClass;
	}

	public String getServerName() {
		return this.serverName;
	}

	public String getMainClass() {
		return this.mainClass;
	}
}
