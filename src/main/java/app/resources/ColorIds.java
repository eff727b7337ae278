/*
 * Holds eight distinct int constants set in the static block, so callers read each value at run
 * time rather than compiling in a copy.
 */
package app.resources;

public final class ColorIds {
	public static final int color01;
	public static final int color02;
	public static final int color03;
	public static final int color04;
	public static final int color05;
	public static final int color06;
	public static final int color07;
	public static final int color08;

	static {
		color01 = 2131099914;
		color02 = 2131099930;
		color03 = 2131099929;
		color04 = 2131099928;
		color05 = 2131099915;
		color06 = 2131099933;
		color07 = 2131099931;
		color08 = 2131099932;
	}
}
