/*
 * Syncs the launcher directory with a remote manifest during construction, on the calling thread.
 * It fetches name:md5:size lines, keeps names resolving inside LAUNCHER_DIR, and hashes the local
 * files. It then totals the sizes of missing or changed entries in DownloadProgress and downloads
 * them. Each download lands in a .part file that install promotes only after verification. Finally
 * every .zip found under the directory is extracted into it, and the splash text switches to
 * launching.
 */
package fr.elnerex.update;

import fr.elnerex.util.FileExplorer;
import fr.elnerex.util.HashUtil;
import fr.elnerex.util.RemoteListFetcher;
import fr.elnerex.util.ZipExtractor;
import fr.elnerex.bootstrap.Bootstrap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

public class Updater {
    public ArrayList<String> remoteEntries;
    public HashMap<String, FileInfo> remoteFiles = new HashMap<>();
    public HashMap<String, FileInfo> localFiles = new HashMap<>();

    public Updater() {
        long start = System.currentTimeMillis();

        Bootstrap.text.setText("Checking...");

        System.out.println("Get update files");
        remoteEntries = RemoteListFetcher.fetch(new String(Base64.getDecoder().decode("aHR0cDovL2FwaS5zYWx3eXJyLmZyL2Jvb3RzdHJhcDQv"), StandardCharsets.UTF_8), null);
        System.out.println("Get local files");
        FileExplorer explorer = new FileExplorer(false);
        ArrayList<File> localFileList = explorer.scanFiles(Bootstrap.LAUNCHER_DIR.getPath());
        System.out.println("Parse update files");
        // Each entry is "name:md5:size"
        for (String entry : remoteEntries) {
            // Extra fields beyond the third are ignored; lines with fewer than three fields or a
            // non-numeric size are skipped.
            String[] args = entry.split(":");
            if (args.length < 3)
                continue;
            // Manifest names that resolve outside the launcher directory, or to the directory
            // itself, are dropped before anything is written.
            if (!isInsideLauncherDir(args[0]))
                continue;
            String md5 = args[1];
            long size;
            try {
                size = Long.parseLong(args[2]);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            remoteFiles.put(args[0], new FileInfo(md5, size));
        }

        System.out.println("Checking local files...");
        for (File file : localFileList) {
            if (file.isDirectory())
                continue;
            // If hashing fails the md5 stays empty, which will not equal a listed hash, so the
            // file counts as changed.
            String md5 = "";
            try (InputStream is = Files.newInputStream(file.toPath())) {
                md5 = HashUtil.md5HexStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Local entries are keyed by the file's base name, while remote entries keep the name
            // exactly as listed.
            localFiles.put(file.getName(), new FileInfo(md5, file.length()));
        }
        // Each qualifying entry adds its listed size to the running total. For example, two
        // changed files of 300 and 700 bytes give a total of 1000. setTotal also resets percent to
        // 0 each time.
        for (String name : remoteFiles.keySet()) {
            if (!localFiles.containsKey(name) || localFiles.get(name).isDifferent(remoteFiles.get(name)))
                DownloadProgress.setTotal(DownloadProgress.totalBytes + remoteFiles.get(name).size);
        }
        // When nothing needs downloading, percent keeps its initial value of 100.
        if (DownloadProgress.totalBytes > 0L) {
            DownloadProgress.percent = 0.0F;
            Bootstrap.splash.repaint();
        }
        for (String name : remoteFiles.keySet()) {
            if (!localFiles.containsKey(name)) {
                System.out.println("Start download: " + name);
                try {
                    (new FileDownloader(new URL(new String(Base64.getDecoder().decode("aHR0cDovL2FwaS5zYWx3eXJyLmZyL2Jvb3RzdHJhcDQvZmlsZXMv"), StandardCharsets.UTF_8) + name), new File(Bootstrap.LAUNCHER_DIR + File.separator + name + ".part"))).run();
                    install(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }
            // Present files are refetched only when their md5 or size differs from the manifest.
            if (this.localFiles.get(name).isDifferent(this.remoteFiles.get(name))) {
                System.out.println("Start update: " + name);
                try {
                    (new FileDownloader(new URL(new String(Base64.getDecoder().decode("aHR0cDovL2FwaS5zYWx3eXJyLmZyL2Jvb3RzdHJhcDQvZmlsZXMv"), StandardCharsets.UTF_8) + name), new File(Bootstrap.LAUNCHER_DIR + File.separator + name + ".part"))).run();
                    install(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println("Start unzip");
        // The directory is rescanned after downloads, so every zip present is extracted on every
        // run, not just newly fetched ones.
        for (File file : explorer.scanFiles(Bootstrap.LAUNCHER_DIR.getPath())) {
            if (!file.getName().toLowerCase().endsWith(".zip"))
                continue;
            ZipExtractor.extract(file.getPath(), Bootstrap.LAUNCHER_DIR.getPath());
        }
        System.out.println("Update finished in " + ((System.currentTimeMillis() - start) / 1000.0F) + " seconds");

        Bootstrap.text.setText("Launching...");
    }

    // A download replaces the local file only when it has the listed md5 and size; otherwise it is
    // dropped and the local file stays as it was.
    private void install(String name) throws IOException {
        File part = new File(Bootstrap.LAUNCHER_DIR + File.separator + name + ".part");
        String md5;
        try (InputStream is = Files.newInputStream(part.toPath())) {
            md5 = HashUtil.md5HexStream(is);
        }
        // For example, a 900-byte part against a listed size of 1000 is deleted, and the existing
        // file stays in place.
        if (new FileInfo(md5, part.length()).isDifferent(remoteFiles.get(name))) {
            System.out.println("Bad download: " + name);
            Files.delete(part.toPath());
            return;
        }
        // REPLACE_EXISTING lets an update overwrite the current file in one move.
        Files.move(part.toPath(), new File(Bootstrap.LAUNCHER_DIR + File.separator + name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static boolean isInsideLauncherDir(String name) {
        try {
            File base = Bootstrap.LAUNCHER_DIR.getCanonicalFile();
            File target = new File(Bootstrap.LAUNCHER_DIR + File.separator + name).getCanonicalFile();
            // Canonical paths resolve ".." segments and links, so a name like "../x" lands outside
            // the base and is rejected.
            return !target.equals(base) && target.toPath().startsWith(base.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
