package styles;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Paints the console's teal background under the transparent desktop pane.
 */
public class FencyDesktopPanel extends JPanel {

	public FencyDesktopPanel() {
		// Same teal as the table headers in TableStyle.
		setBackground(new Color(0,102,102));
	}
}
