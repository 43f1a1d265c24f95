/*
 * Wraps the launcher jar file. Its parent folder becomes the child process's working directory.
 */
package fr.elnerex.bootstrap;

import java.io.File;

public class LauncherJar {
	private final File file;

	public LauncherJar(File launcher) {
		this.file = launcher;
	}

	public File getFile() {
		return this.file;
	}
}
