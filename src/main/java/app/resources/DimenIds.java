/*
 * Holds fifteen int constants, each set once in the static block when the class is first used.
 * Callers read the values from the fields rather than having them inlined at compile time.
 */
package app.resources;

public final class DimenIds {
	public static final int item01;
	public static final int item02;
	public static final int item03;
	public static final int item04;
	public static final int item05;
	public static final int item06;
	public static final int item07;
	public static final int item08;
	public static final int item09;
	public static final int item10;
	public static final int item11;
	public static final int item12;
	public static final int item13;
	public static final int item14;
	public static final int item15;

	static {
		item01 = 2131165420;
		item02 = 2131165452;
		item03 = 2131165434;
		item04 = 2131165433;
		item05 = 2131165470;
		item06 = 2131165472;
		item07 = 2131165790;
		item08 = 2131165787;
		item09 = 2131165421;
		item10 = 2131165791;
		item11 = 2131165466;
		item12 = 2131165788;
		item13 = 2131165453;
		item14 = 2131165471;
		item15 = 2131165465;
	}
}
