/*
 * Builds the maximized main console frame: a transparent desktop pane for internal frames, layered
 * over a heading panel and a decorative background panel in one GridBagLayout. Right-clicking the
 * desktop opens PopUp, whose items open tool windows. Escape closes the selected internal frame.
 * Closing the window calls Kanexon.shutDownServer.
 */
package dev.start;

import dev.db.Kanexon;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import styles.FencyDesktopPanel;

public class MainWindow extends JFrame {

	public MainWindow() {
		initGui();
	}

	private void CloseWindow(WindowEvent e)
	{	
		Kanexon conn=new Kanexon();
		conn.shutDownServer();
		
	}

	
	private void initGui() 
	{
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		setTitle("Developer Console");
		setIconImage(new ImageIcon(getClass().getResource("/dev/start/icon.png")).getImage());
		// CloseWindow is hooked to both the closing and the closed events, so the shutdown call
		// can run from either.
		addWindowListener(new WindowAdapter(){
			
			@Override
			public void windowClosing(WindowEvent e) {
				CloseWindow(e);
			}
			
			@Override
			public void windowClosed(WindowEvent e) {
				CloseWindow(e);
			}
			
		});
		Jd=new JDesktopPane();
		DevConsole=new JLabel("DEVELOPER CONSOLE");
		DevConsole.setFont(new Font("Tahoma",Font.PLAIN,18));
		DevConsole.setOpaque(false);
		DevConsole.setForeground(Color.white);
		DevConsole.setBackground(new Color(0,102,102));
		DevConsole.setHorizontalAlignment(JLabel.CENTER);
		separator=new JSeparator();
		// A non-opaque desktop lets the heading and background panels beneath it show through.
		Jd.setOpaque(false);
		Jd.setBackground(new Color(0,102,102));
		// The binding uses WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape fires while focus is
		// anywhere inside the desktop, including an internal frame. doDefaultCloseAction then
		// applies that frame's own close behaviour.
		KeyStroke escape=KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false);
		Action action=new AbstractAction() 
		{
			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				JInternalFrame selected=Jd.getSelectedFrame();
				if(selected!=null)
					selected.doDefaultCloseAction();
				
			}
		};
		Jd.getInputMap(JDesktopPane.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(escape,"escape");
		Jd.getActionMap().put("escape", action);
		
		GridBagLayout gb=new GridBagLayout();
		getContentPane().setLayout(gb);
		//The Panel that contains separator and heading label
		
		JPanel panel=new JPanel();
		panel.setBackground(new Color(0,102,102));
		panel.setLayout(new GridBagLayout());
		
		
		// The desktop spans rows 0 to 2 and so overlaps both panels. Because it is added first, it
		// sits on top in Swing's z-order, and mouse clicks and internal frames stay above the
		// heading and background.
		GridBagConstraints gc=new GridBagConstraints(0,0,1,3,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0, 0, 0, 0),0, 0);
		getContentPane().add(Jd,gc);
		
		// A vertical weight of 0 keeps the heading strip at its preferred height. The rows below
		// take the extra space.
		gc=new GridBagConstraints(0,0,1,1,1,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0);
		panel.add(DevConsole,gc);
		gc=new GridBagConstraints(0,1,1,1,1,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0),0,0);
		panel.add(separator,gc);
		gc=new GridBagConstraints(0,0,1,1,1,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0);
		getContentPane().add(panel,gc);
		
		JPanel panel2=new FencyDesktopPanel();
		panel2.setLayout(new GridBagLayout());
		// The background panel fills rows 1 and 2, beneath the heading that shares row 0 with the
		// desktop.
		gc=new GridBagConstraints(0,1,1,2,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0, 0, 0, 0),0, 0);
		getContentPane().add(panel2,gc);
		
		//Mouse Listener On Desktop pane
		Jd.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mousePressed(MouseEvent e) {
				mouseReleased(e);
			}
			
			@Override
			public void mouseReleased(MouseEvent e) {
				// The popup is checked on press and release, since platforms differ in which one
				// fires the trigger.
				if(e.isPopupTrigger())
					new PopUp(Jd).show(e.getComponent(),e.getX(),e.getY());
			}
			
			
		});
		
		
		// pack sizes the frame to its components. The maximized state set earlier then decides the
		// on-screen size.
		pack();
	}

	ScheduledExecutorService service=Executors.newSingleThreadScheduledExecutor();
	
	JDesktopPane Jd;
	
	JLabel DevConsole;
	
	JSeparator separator;
	
}
