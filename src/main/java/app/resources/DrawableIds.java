/*
 * Holds forty-five int constants assigned in the static block, so each is fixed once the class
 * initializes and is read at run time rather than copied into callers at compile time. The values
 * all lie between 2131230732 and 2131230809. That range sits above every DimenIds value and below
 * every ViewIds value, so no value here repeats one in those classes.
 */
package app.resources;

public final class DrawableIds {
	/**
	 * Each field gets one of the distinct values assigned below, so code that compares or keys on
	 * these ints can tell any two fields of this class apart.
	 */
	public static final int drawable01;
	public static final int drawable02;
	public static final int drawable03;
	public static final int drawable04;
	public static final int drawable05;
	public static final int drawable06;
	public static final int drawable07;
	public static final int drawable08;
	public static final int drawable09;
	public static final int drawable10;
	public static final int drawable11;
	public static final int drawable12;
	public static final int drawable13;
	public static final int drawable14;
	public static final int drawable15;
	public static final int drawable16;
	public static final int drawable17;
	public static final int drawable18;
	public static final int drawable19;
	public static final int drawable20;
	public static final int drawable21;
	public static final int drawable22;
	public static final int drawable23;
	public static final int drawable24;
	public static final int drawable25;
	public static final int drawable26;
	public static final int drawable27;
	public static final int drawable28;
	public static final int drawable29;
	public static final int drawable30;
	public static final int drawable31;
	public static final int drawable32;
	public static final int drawable33;
	public static final int drawable34;
	public static final int drawable35;
	public static final int drawable36;
	public static final int drawable37;
	public static final int drawable38;
	public static final int drawable39;
	public static final int drawable40;
	public static final int drawable41;
	public static final int drawable42;
	public static final int drawable43;
	public static final int drawable44;
	public static final int drawable45;

	static {
		drawable01 = 2131230793;
		drawable02 = 2131230792;
		drawable03 = 2131230732;
		drawable04 = 2131230808;
		drawable05 = 2131230739;
		drawable06 = 2131230736;
		drawable07 = 2131230802;
		drawable08 = 2131230735;
		drawable09 = 2131230809;
		drawable10 = 2131230763;
		drawable11 = 2131230747;
		drawable12 = 2131230749;
		drawable13 = 2131230759;
		drawable14 = 2131230753;
		drawable15 = 2131230804;
		drawable16 = 2131230751;
		drawable17 = 2131230734;
		drawable18 = 2131230794;
		drawable19 = 2131230781;
		drawable20 = 2131230756;
		drawable21 = 2131230780;
		drawable22 = 2131230782;
		drawable23 = 2131230790;
		drawable24 = 2131230761;
		drawable25 = 2131230798;
		drawable26 = 2131230806;
		drawable27 = 2131230758;
		drawable28 = 2131230742;
		drawable29 = 2131230784;
		drawable30 = 2131230752;
		drawable31 = 2131230783;
		drawable32 = 2131230795;
		drawable33 = 2131230805;
		drawable34 = 2131230740;
		drawable35 = 2131230799;
		drawable36 = 2131230791;
		drawable37 = 2131230762;
		drawable38 = 2131230803;
		drawable39 = 2131230796;
		drawable40 = 2131230748;
		drawable41 = 2131230807;
		drawable42 = 2131230769;
		drawable43 = 2131230797;
		drawable44 = 2131230801;
		drawable45 = 2131230741;
	}
}
