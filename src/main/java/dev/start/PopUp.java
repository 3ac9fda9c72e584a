/*
 * Builds the right-click menu shown on the main desktop. It has six items sharing one font and
 * margin. Four items open an internal frame on the stored desktop through WindowOpener.OpenDown.
 * Exit shuts down the server and ends the JVM.
 */
package dev.start;

import dev.db.Kanexon;
import dev.jalviren.ui.ConnectToDb;
import dev.jalviren.ui.RunSQL;
import dev.jalviren.ui.Triggers;
import dev.jalviren.ui.Visualizer;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import uiAction.win.WindowOpener;

/*
 * POPUP MENU FOR MAIN WINDOW
 */

public class PopUp extends JPopupMenu {

	/**
	 * Every window opened from this menu is placed on this desktop.
	 */
	JDesktopPane desktop;
	
	public PopUp(JDesktopPane desktop)
	{
		this.desktop=desktop;
		// setupAction attaches listeners to the items created in setupUI, so this order is
		// required; reversed, the item fields would still be null.
		setupUI();
		setupAction();
	}
	
	private void setupUI() 
	{
		connect=new JMenuItem("Connect Database");
		cloudConnect=new JMenuItem("Cloud Connect");
		dbVisualiser=new JMenuItem("Db Visualiser");
		sqlRunner=new JMenuItem("Run SQL");
		syncLog=new JMenuItem("Sync Log");
		exit=new JMenuItem("Exit Console");
		
		// One Font and one Insets instance are shared by all six items.
		Font font=new Font("Tahoma",Font.PLAIN,14);
		Insets marg=new Insets(5,10,5,10);
		connect.setFont(font);
		cloudConnect.setFont(font);
		dbVisualiser.setFont(font);
		sqlRunner.setFont(font);
		syncLog.setFont(font);
		exit.setFont(font);
		connect.setMargin(marg);
		cloudConnect.setMargin(marg);
		dbVisualiser.setMargin(marg);
		sqlRunner.setMargin(marg);
		syncLog.setMargin(marg);
		exit.setMargin(marg);
		// The order of these add calls sets the menu order from top to bottom.
		add(connect);
		add(cloudConnect);
		add(dbVisualiser);
		add(sqlRunner);
		add(syncLog);
		add(exit);
	}

	private void setupAction() 
	{
		connect.addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// A new ConnectToDb frame is built on every click and handed to WindowOpener.
				new WindowOpener(desktop).OpenDown(new ConnectToDb());
				
			}
		});
		
		dbVisualiser.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// The Db Visualiser item opens a Visualizer frame.
				new WindowOpener(desktop).OpenDown(new Visualizer());
			}
		});
		sqlRunner.addActionListener(new ActionListener() 
		{
			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				new WindowOpener(desktop).OpenDown(new RunSQL());			
			}
		});
		syncLog.addActionListener(new ActionListener() 
		{
			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// The "Sync Log" item opens the Triggers frame.
				new WindowOpener(desktop).OpenDown(new Triggers());				
			}
		});
		
		exit.addActionListener(new ActionListener() 
		{
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The window listeners are not triggered on this path, so the server is shut
				// down here before exiting.
				new Kanexon().shutDownServer();
				System.exit(0);
			}
		});
	}

	
	JMenuItem connect;
	JMenuItem cloudConnect;
	JMenuItem dbVisualiser;
	JMenuItem sqlRunner;
	JMenuItem syncLog;
	JMenuItem exit;
	
	
}
