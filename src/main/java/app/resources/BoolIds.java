/*
 * Holds one int constant, set at class initialization rather than inlined.
 */
package app.resources;

public final class BoolIds {
	public static final int bool01;

	static {
		bool01 = 2131034112;
	}
}
