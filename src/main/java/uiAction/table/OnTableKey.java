package uiAction.table;

/**
 * Action run when a bound key is pressed on a table.
 */
public interface OnTableKey {

	/**
	 * Called from the table's keyPressed handler, with no arguments.
	 */
	void run();

}
