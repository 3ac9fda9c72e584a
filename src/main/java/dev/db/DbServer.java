/*
 * Starts a Derby network server on a given host at Application.PORT, waits until it answers a
 * ping, and stops it on request. SERVER holds the instance that connect creates and shutDownServer
 * later stops.
 */
package dev.db;

import conf.Application;

import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.derby.drda.NetworkServerControl;

public class DbServer {

/**
 * Set only by connect, so shutDownServer must not run before connect, or this is still null.
 */
public static NetworkServerControl SERVER;
	private static PrintWriter pw;

	public static void connect(String HOST) {
        try {
            SERVER = new NetworkServerControl(InetAddress.getByName(HOST), Application.PORT);
            SERVER.start(pw);
            // start returns before the server listens, so the ping is retried while it comes up.
            for (int tries = 1; ; tries++) {
                try {
                    SERVER.ping();
                    break;
                } catch (Exception ex) {
                    // After the 50th failed ping, which follows 49 pauses of 100 ms (about 4.9
                    // seconds), the last exception goes to the outer handler.
                    if (tries == 50) throw ex;
                    Thread.sleep(100);
                }
            }
            System.out.println("Server is started...");
        } catch (Exception ex) {
            // A failed start is printed and logged but not thrown, so a caller cannot learn from
            // connect whether the server is up.
            System.out.println("ERROR: "+ex.toString());
            Logger.getLogger(DbServer.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
        /**
         * Uses the host name localhost.
         */
        public static void connect() {
            connect("localhost");
        }
	public static void shutDownServer() throws Exception {
		SERVER.shutdown();
		System.out.println("Server shut down.");
	}
}
