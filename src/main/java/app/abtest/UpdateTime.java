/*
 * Mutable holder for the last update time in milliseconds.
 */
package app.abtest;

public class UpdateTime {

	public long lastUpdate;


	public UpdateTime() {

	}
}
