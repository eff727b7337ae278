/*
 * Holds forty-two int constants, each assigned once in the static block when the class is first
 * initialized, so callers read the field at run time and do not inline a copy. All forty-two
 * values are distinct and lie between 2131361846 and 2131363022. That range is above every value
 * in DrawableIds and below every value in StyleIds, so no value here collides with either class.
 */
package app.resources;

public final class ViewIds {
	public static final int view01;
	public static final int view02;
	public static final int view03;
	public static final int view04;
	public static final int view05;
	public static final int view06;
	public static final int view07;
	public static final int view08;
	public static final int view09;
	public static final int view10;
	public static final int view11;
	public static final int view12;
	public static final int view13;
	public static final int view14;
	public static final int view15;
	public static final int view16;
	public static final int view17;
	public static final int view18;
	public static final int view19;
	public static final int view20;
	public static final int view21;
	public static final int view22;
	public static final int view23;
	public static final int view24;
	public static final int view25;
	public static final int view26;
	public static final int view27;
	public static final int view28;
	public static final int view29;
	public static final int view30;
	public static final int view31;
	public static final int view32;
	public static final int view33;
	public static final int view34;
	public static final int view35;
	public static final int view36;
	public static final int view37;
	public static final int view38;
	public static final int view39;
	public static final int view40;
	public static final int view41;
	public static final int view42;

	static {
		view01 = 2131362799;
		view02 = 2131362798;
		view03 = 2131361846;
		view04 = 2131361852;
		view05 = 2131361851;
		view06 = 2131362947;
		view07 = 2131361848;
		view08 = 2131362616;
		view09 = 2131361862;
		view10 = 2131362091;
		view11 = 2131362305;
		view12 = 2131362220;
		view13 = 2131362990;
		view14 = 2131362198;
		view15 = 2131361847;
		view16 = 2131362800;
		view17 = 2131362782;
		view18 = 2131362221;
		view19 = 2131362781;
		view20 = 2131362790;
		view21 = 2131362795;
		view22 = 2131362368;
		view23 = 2131362892;
		view24 = 2131363022;
		view25 = 2131362241;
		view26 = 2131361861;
		view27 = 2131362793;
		view28 = 2131362199;
		view29 = 2131362791;
		view30 = 2131362828;
		view31 = 2131363015;
		view32 = 2131361854;
		view33 = 2131362893;
		view34 = 2131362797;
		view35 = 2131362513;
		view36 = 2131362989;
		view37 = 2131362859;
		view38 = 2131361897;
		view39 = 2131362780;
		view40 = 2131362864;
		view41 = 2131362946;
		view42 = 2131361859;
	}
}
