/*
 * Lists the entries of a directory and can descend into subfolders. It keeps a running count of
 * the non-directory entries it visits across calls on the same instance.
 */
package fr.elnerex.util;

import java.io.File;
import java.util.ArrayList;

public class FileExplorer {

	private boolean recursive;
	/**
	 * scanFiles only ever increases this count, and nothing in this class resets it.
	 */
	public int fileCount = 0;

	public FileExplorer(Boolean subFolder) {
		recursive = subFolder;
	}

	public ArrayList<File> scanFiles(String path) {

		File file = new File(path);

		ArrayList<File> files = new ArrayList<File>();

		for (File child : file.listFiles())
			files.add(child);

		if (files != null) {
			// The subfolder entries added below were already counted by the call that listed them.
			int entries = files.size();
			for (int i = 0; i < entries; i++) {

				if (!files.get(i).isDirectory())
					fileCount++;
				if (files.get(i).isDirectory() && recursive)
					files.addAll(scanFiles(files.get(i).getAbsolutePath()));
			}
		}

		return files;
	}

}
