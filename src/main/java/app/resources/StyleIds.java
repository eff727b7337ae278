/*
 * Holds twelve distinct int constants set in the static block, each read at run time rather than
 * inlined into callers.
 */
package app.resources;

public final class StyleIds {
	public static final int style01;
	public static final int style02;
	public static final int style03;
	public static final int style04;
	public static final int style05;
	public static final int style06;
	public static final int style07;
	public static final int style08;
	public static final int style09;
	public static final int style10;
	public static final int style11;
	public static final int style12;

	static {
		style01 = 2131886082;
		style02 = 2131886092;
		style03 = 2131886091;
		style04 = 2131886090;
		style05 = 2131886096;
		style06 = 2131886098;
		style07 = 2131886102;
		style08 = 2131886089;
		style09 = 2131886095;
		style10 = 2131886093;
		style11 = 2131886097;
		style12 = 2131886094;
	}
}
