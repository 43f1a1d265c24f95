/*
 * Checks that pressing on a frame and then dragging moves the frame by the distance the mouse
 * travelled.
 */
package fr.elnerex.bootstrap;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

import org.junit.Test;

public class WindowDragListenerTest {

	@Test
	public void dragMovesTheFrameByTheMouseTravel() {
		JFrame frame = new JFrame();
		frame.setLocation(100, 50);
		WindowDragListener listener = new WindowDragListener();

		listener.mousePressed(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 10, 1, false));
		listener.mouseDragged(new MouseEvent(frame, MouseEvent.MOUSE_DRAGGED, 0, 0, 35, 4, 1, false));

		// The press at (20, 10) and the drag to (35, 4) give a travel of (15, -6), which moves
		// (100, 50) to (115, 44).
		assertEquals(new Point(115, 44), frame.getLocation());
		frame.dispose();
	}
}
