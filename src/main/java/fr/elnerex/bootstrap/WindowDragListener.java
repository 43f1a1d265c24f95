/*
 * Moves the component as the mouse drags, so the point first pressed stays under the cursor.
 */
package fr.elnerex.bootstrap;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public class WindowDragListener extends MouseInputAdapter {
	Point location;
	MouseEvent pressEvent;

	@Override
	public void mousePressed(MouseEvent me) {
		pressEvent = me;
	}

	@Override
	public void mouseDragged(MouseEvent me) {
		Component component = me.getComponent();
		location = component.getLocation(location);
		// Example: a frame at x=100, pressed at x=20 and dragged to x=35, moves to 100 - 20 + 35 =
		// 115, which is a 15-pixel shift.
		int x = location.x - pressEvent.getX() + me.getX();
		int y = location.y - pressEvent.getY() + me.getY();
		component.setLocation(x, y);
	}
}
