/*
 * Process-wide download counters shared by the updater and downloader. setTotal sets the expected
 * byte count. addProgress adds bytes read and repaints the splash percentage only when the
 * computed value rises, capped at 100.
 */
package fr.elnerex.update;

import fr.elnerex.bootstrap.Bootstrap;

import java.util.HashMap;

public class DownloadProgress {
    public static long totalBytes = 0L;
    public static long doneBytes = 0L;

    public static float percent = 100.0F;

    public static HashMap<Long, Long> sizeIndex;

    public static void setTotal(long total) {
        percent = 0.0F;
        totalBytes = total;
    }

    public static void addProgress(int count) {
        doneBytes += count;
        if (percent < getPercent()) {
            percent = Math.min(100.0F, getPercent());
            Bootstrap.text.setText("Download " + Math.round(percent) + "%");
            Bootstrap.splash.repaint();
        }
    }

    public static float getPercent() {
        if (totalBytes <= 0L) {
            return 0.0F;
        }
        // For example, 512 of 2048 bytes gives 25.0.
        return (float) doneBytes / totalBytes * 100.0F;
    }
}
