/*
 * Creates a 500 by 200 pixel borderless splash window centred on screen. Its content pane is a
 * SplashPanel, and a drag listener lets the mouse move the window.
 */
package fr.elnerex.bootstrap;

import fr.elnerex.util.ResourceLoader;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class SplashFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public SplashFrame(String title, BufferedImage image, BufferedImage image_wb) {
		super();

		this.setTitle(title);
		this.setUndecorated(true);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(500, 200);
		this.setLocationRelativeTo(null);

		this.setContentPane(new SplashPanel(image, image_wb));

		// One listener instance receives both press and drag events, because a drag needs the
		// press point stored earlier.
		WindowDragListener mouse = new WindowDragListener();
		this.addMouseListener(mouse);
		this.addMouseMotionListener(mouse);

		try {
			this.setIconImage(ImageIO.read(ResourceLoader.openResource("/res/icon.png")));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public SplashPanel getSplashPanel() {
		return (SplashPanel) super.getContentPane();
	}

	@Override
	public Container getContentPane() {
		return this.getSplashPanel();
	}
}
