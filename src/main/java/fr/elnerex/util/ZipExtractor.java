/*
 * Unpacks every entry of a zip file into a folder, making the sub-folders it needs and overwriting
 * files that are already there.
 */
package fr.elnerex.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {

	public static void extract(String zip, String folder) {
		try (ZipFile zipFile = new ZipFile(zip)) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();

			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(folder, entry.getName());

				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}

				target.getParentFile().mkdirs();
				try (InputStream input = zipFile.getInputStream(entry)) {
					Files.copy(input, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
