package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Opens internal windows on a desktop.
 */
public class WindowOpener {

	JDesktopPane desktop;

	public WindowOpener(JDesktopPane desktop) {
		this.desktop=desktop;
	}

	/**
	 * Adds the frame near the top of the desktop, under the heading, centred, and selects it.
	 */
	public void OpenDown(JInternalFrame frame) {
		desktop.add(frame);
		// Centred across the desktop; for example, 1000 wide and a 600 frame gives x 200. A frame
		// wider than the desktop is clamped to x 0, and y 35 leaves room for the heading.
		frame.setLocation(Math.max(0,(desktop.getWidth()-frame.getWidth())/2),35);
		frame.setVisible(true);
		try {
			frame.setSelected(true);
		} catch (PropertyVetoException e) {
		}
	}
}
