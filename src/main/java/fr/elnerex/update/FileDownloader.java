/*
 * Streams one URL into a destination file over HTTP in 1 KB chunks, reporting each chunk to
 * DownloadProgress so the splash percentage advances. The work runs on whatever thread calls
 * run(). An IOException is only printed, so the caller sees a missing or truncated file rather
 * than an exception.
 */
package fr.elnerex.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader implements Runnable {

    private URL url;
    private File destination;

    public FileDownloader(URL fileUrl, File dest) {
        url = fileUrl;
        destination = dest;
    }

    @Override
    public void run() {
        destination.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(45000);
            connection.setInstanceFollowRedirects(true);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(false);

            // The output file is created before the connection's stream is requested, so an HTTP
            // error still leaves an empty destination file; callers must verify the result.
            try (FileOutputStream output = new FileOutputStream(destination); InputStream input = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                int length = 0;
                // read returns -1 at end of stream, which the > 0 test also stops on.
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                    DownloadProgress.addProgress(length);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
