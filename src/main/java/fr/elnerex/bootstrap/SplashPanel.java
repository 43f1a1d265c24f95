/*
 * Paints the splash as a dark rounded rectangle with the logo centred on it, and uses the logo as
 * a progress bar. The columns left of the download percentage show the first image and the rest
 * show the wb image. The split is read from the shared DownloadProgress.percent on every repaint.
 */
package fr.elnerex.bootstrap;

import fr.elnerex.update.DownloadProgress;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class SplashPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final BufferedImage image;
	private final BufferedImage imageWb;
	private final int imageWidth;
	private final int imageHeight;

	public SplashPanel(BufferedImage image, BufferedImage image_wb) {
		this.image = image;
		this.imageWb = image_wb;
		this.imageWidth = image.getWidth(this);
		this.imageHeight = image.getHeight(this);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(new Color(20, 20, 20));

		int round = 20;

		// A corner arc of 20 rounds the panel's corners. The transparent frame background leaves
		// the area outside the arcs see-through.
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), round, round);

		int x = Math.round((getWidth() - imageWidth) / 2.0f);
		int y = Math.round((getHeight() - imageHeight) / 2.0f);
		// The source and destination rectangles split at the same column, so neither image is
		// stretched. Example: with width 300 and percent 40, the split falls at 120, the wb image
		// covers columns 120 to 300 and the first image covers 0 to 120.
		g2.drawImage(this.imageWb, Math.round(x + imageWidth * (DownloadProgress.percent / 100.0f)), y, x + imageWidth, y + imageHeight, Math.round(imageWidth * (DownloadProgress.percent / 100.0f)), 0, imageWidth, imageHeight, this);
		g2.drawImage(this.image, x, y, Math.round(x + imageWidth * (DownloadProgress.percent / 100.0f)), y + imageHeight, 0, 0, Math.round(imageWidth * (DownloadProgress.percent / 100.0f)), imageHeight, this);
	}
}
