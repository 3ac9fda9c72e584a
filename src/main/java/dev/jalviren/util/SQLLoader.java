/*
 * Declares a single callback that receives an SQL string to load.
 */
package dev.jalviren.util;

public interface SQLLoader {

	void LoadSQL(String sql);

}
