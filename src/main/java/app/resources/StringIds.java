/*
 * Holds four distinct int constants, fixed when the static block runs at class initialization.
 */
package app.resources;

public final class StringIds {
	public static final int string01;
	public static final int string02;
	public static final int string03;
	public static final int string04;

	static {
		string01 = 2131951622;
		string02 = 2131952158;
		string03 = 2131952157;
		string04 = 2131952145;
	}
}
