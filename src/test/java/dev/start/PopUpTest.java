/*
 * Clicks each of PopUp's four menu items against a fresh desktop. It then checks that the classes
 * of the visible frames are exactly ConnectToDb, Visualizer, RunSQL and Triggers.
 */
package dev.start;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.TestServer;
import dev.jalviren.ui.ConnectToDb;
import dev.jalviren.ui.RunSQL;
import dev.jalviren.ui.Triggers;
import dev.jalviren.ui.Visualizer;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.junit.jupiter.api.Test;

class PopUpTest {

    @Test
    void eachMenuItemOpensItsWindowOnTheDesktop() throws Exception {
        // Gives the test a database of its own, since the Visualizer, RunSQL and Triggers windows
        // read tables when they are built.
        TestServer.use("popup");
        JDesktopPane desktop = new JDesktopPane();
        PopUp popUp = new PopUp(desktop);
        popUp.connect.doClick();
        popUp.dbVisualiser.doClick();
        popUp.sqlRunner.doClick();
        popUp.syncLog.doClick();

        Set<Class<?>> opened = new HashSet<>();
        for (JInternalFrame frame : desktop.getAllFrames()) {
            if (frame.isVisible()) {
                opened.add(frame.getClass());
            }
        }
        assertEquals(Set.of(ConnectToDb.class, Visualizer.class, RunSQL.class, Triggers.class), opened);
    }
}
