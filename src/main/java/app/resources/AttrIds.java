/*
 * Publishes thirty-nine int constants that other code reads by name, each a blank static final set
 * once in the static block, so every value is fixed once the class has initialized. The values are
 * assigned in an initializer rather than in constant-expression declarations, so callers read each
 * field at run time instead of having its value inlined at compile time. The first read of any
 * field triggers that initialization.
 */
package app.resources;

public final class AttrIds {
	public static final int attr01;
	public static final int attr02;
	public static final int attr03;
	public static final int attr04;
	public static final int attr05;
	public static final int attr06;
	public static final int attr07;
	public static final int attr08;
	public static final int attr09;
	public static final int attr10;
	public static final int attr11;
	public static final int attr12;
	public static final int attr13;
	public static final int attr14;
	public static final int attr15;
	public static final int attr16;
	public static final int attr17;
	public static final int attr18;
	public static final int attr19;
	public static final int attr20;
	public static final int attr21;
	public static final int attr22;
	public static final int attr23;
	public static final int attr24;
	public static final int attr25;
	public static final int attr26;
	public static final int attr27;
	public static final int attr28;
	public static final int attr29;
	public static final int attr30;
	public static final int attr31;
	public static final int attr32;
	public static final int attr33;
	public static final int attr34;
	public static final int attr35;
	public static final int attr36;
	public static final int attr37;
	public static final int attr38;
	public static final int attr39;

	static {
		attr01 = 2130969169;
		attr02 = 2130969045;
		attr03 = 2130968601;
		attr04 = 2130968607;
		attr05 = 2130968606;
		attr06 = 2130969525;
		attr07 = 2130968604;
		attr08 = 2130968800;
		attr09 = 2130968623;
		attr10 = 2130968630;
		attr11 = 2130968715;
		attr12 = 2130968638;
		attr13 = 2130968631;
		attr14 = 2130968602;
		attr15 = 2130969270;
		attr16 = 2130968804;
		attr17 = 2130968639;
		attr18 = 2130968803;
		attr19 = 2130968805;
		attr20 = 2130968901;
		attr21 = 2130968750;
		attr22 = 2130969360;
		attr23 = 2130968657;
		attr24 = 2130968611;
		attr25 = 2130968873;
		attr26 = 2130968637;
		attr27 = 2130968810;
		attr28 = 2130969310;
		attr29 = 2130968608;
		attr30 = 2130969390;
		attr31 = 2130968909;
		attr32 = 2130968758;
		attr33 = 2130969526;
		attr34 = 2130969312;
		attr35 = 2130968627;
		attr36 = 2130968802;
		attr37 = 2130969359;
		attr38 = 2130969484;
		attr39 = 2130968609;
	}
}
