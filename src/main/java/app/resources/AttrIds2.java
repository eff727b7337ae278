/*
 * Holds fixed integer tables: twenty-seven int arrays filled once in the static block and two
 * hundred and six int constants set inline, with no methods. Other code reads the fields directly,
 * and nothing here combines them. Each array is in strictly ascending order with no repeated
 * entry. Each constant lies between 0 and 126. The constants are compile-time constants and the
 * arrays are not, and that difference decides when a change made here takes effect for a reader.
 */
package app.resources;

/**
 * Making the class final stops subclassing. No constructor is written, so the compiler adds a
 * public no-argument one and instances can still be made. Such an instance holds nothing, since
 * every field is static.
 */
public final class AttrIds2 {

	/**
	 * Java requires each blank static final to be assigned exactly once before class
	 * initialization ends, and the static block does that. A read from another class triggers that
	 * initialization first, so such readers see a filled array. Final fixes only the reference:
	 * the elements can still be written, and every reader shares the same array object.
	 */
	public static final int[] attrArray1;
	public static final int[] attrArray2;
	public static final int[] attrArray3;
	public static final int[] attrArray4;
	public static final int[] attrArray5;
	public static final int[] attrArray6;
	public static final int[] attrArray7;
	public static final int[] attrArray8;
	public static final int[] attrArray9;
	/**
	 * Arrays that mix small and large numbers list the small ones first. To keep the ascending
	 * order, a new entry goes in by value rather than at the end.
	 */
	public static final int[] attrArray10;
	public static final int[] attrArray11;
	public static final int[] attrArray12;
	public static final int[] attrArray13;
	public static final int[] attrArray14;
	public static final int[] attrArray15;
	public static final int[] attrArray16;
	public static final int[] attrArray17;
	public static final int[] attrArray18;
	public static final int[] attrArray19;
	public static final int[] attrArray20;
	public static final int[] attrArray21;
	public static final int[] attrArray22;
	public static final int[] attrArray23;
	public static final int[] attrArray24;
	public static final int[] attrArray25;
	public static final int[] attrArray26;
	public static final int[] attrArray27;
	/**
	 * The value fields are compile-time constants, so javac copies their numbers into each class
	 * that reads them. A change here reaches already-compiled readers only after those are
	 * rebuilt. Reading one of these fields does not run the static block.
	 */
	public static final int value1 = 0;
	public static final int value2 = 7;
	public static final int value3 = 23;
	public static final int value4 = 1;
	public static final int value5 = 8;
	public static final int value6 = 24;
	public static final int value7 = 3;
	public static final int value8 = 9;
	public static final int value9 = 25;
	public static final int value10 = 5;
	/**
	 * value11 repeats the 0 of value1, and value17 and value32 are 0 as well. Numbers are not
	 * unique across fields, so the field cannot be recovered from its number alone.
	 */
	public static final int value11 = 0;
	public static final int value12 = 10;
	public static final int value13 = 26;
	public static final int value14 = 1;
	public static final int value15 = 11;
	public static final int value16 = 27;
	public static final int value17 = 0;
	public static final int value18 = 2;
	public static final int value19 = 12;
	public static final int value20 = 28;
	public static final int value21 = 3;
	public static final int value22 = 2;
	public static final int value23 = 3;
	public static final int value24 = 13;
	public static final int value25 = 29;
	public static final int value26 = 4;
	public static final int value27 = 14;
	public static final int value28 = 7;
	public static final int value29 = 1;
	public static final int value30 = 5;
	public static final int value31 = 15;
	public static final int value32 = 0;
	/**
	 * value33 is the only constant between 30 and 115. Every other constant is either 29 or below,
	 * like value25, or 116 and above.
	 */
	public static final int value33 = 86;
	public static final int value34 = 8;
	public static final int value35 = 16;
	public static final int value36 = 4;
	/**
	 * value37 is one of eleven constants in the 116 to 126 band. The others are value43, value72,
	 * value77, value95, value99, value103, value104, value137, value143 and value203.
	 */
	public static final int value37 = 122;
	public static final int value38 = 1;
	public static final int value39 = 0;
	public static final int value40 = 1;
	public static final int value41 = 0;
	public static final int value42 = 0;
	public static final int value43 = 120;
	public static final int value44 = 2;
	public static final int value45 = 1;
	public static final int value46 = 1;
	public static final int value47 = 12;
	public static final int value48 = 3;
	public static final int value49 = 2;
	public static final int value50 = 2;
	public static final int value51 = 4;
	public static final int value52 = 3;
	public static final int value53 = 5;
	public static final int value54 = 5;
	public static final int value55 = 4;
	public static final int value56 = 0;
	public static final int value57 = 2;
	public static final int value58 = 11;
	public static final int value59 = 6;
	public static final int value60 = 1;
	public static final int value61 = 12;
	public static final int value62 = 14;
	public static final int value63 = 26;
	public static final int value64 = 20;
	public static final int value65 = 7;
	public static final int value66 = 0;
	public static final int value67 = 2;
	public static final int value68 = 8;
	public static final int value69 = 1;
	public static final int value70 = 9;
	public static final int value71 = 2;
	public static final int value72 = 117;
	public static final int value73 = 1;
	public static final int value74 = 15;
	public static final int value75 = 10;
	public static final int value76 = 3;
	public static final int value77 = 121;
	public static final int value78 = 11;
	public static final int value79 = 4;
	public static final int value80 = 2;
	public static final int value81 = 0;
	public static final int value82 = 12;
	public static final int value83 = 5;
	public static final int value84 = 13;
	public static final int value85 = 10;
	public static final int value86 = 0;
	public static final int value87 = 0;
	public static final int value88 = 14;
	public static final int value89 = 11;
	public static final int value90 = 19;
	public static final int value91 = 15;
	public static final int value92 = 12;
	public static final int value93 = 22;
	public static final int value94 = 6;
	public static final int value95 = 124;
	public static final int value96 = 16;
	public static final int value97 = 13;
	public static final int value98 = 3;
	public static final int value99 = 125;
	public static final int value100 = 17;
	public static final int value101 = 14;
	public static final int value102 = 7;
	public static final int value103 = 118;
	/**
	 * value104, at 126, is the largest constant. Every constant here therefore fits in a signed
	 * byte as well as an int.
	 */
	public static final int value104 = 126;
	public static final int value105 = 18;
	public static final int value106 = 15;
	public static final int value107 = 2;
	public static final int value108 = 9;
	public static final int value109 = 19;
	public static final int value110 = 3;
	public static final int value111 = 27;
	public static final int value112 = 0;
	public static final int value113 = 20;
	public static final int value114 = 0;
	public static final int value115 = 1;
	public static final int value116 = 21;
	public static final int value117 = 2;
	public static final int value118 = 4;
	public static final int value119 = 0;
	public static final int value120 = 22;
	public static final int value121 = 3;
	public static final int value122 = 6;
	public static final int value123 = 1;
	public static final int value124 = 4;
	public static final int value125 = 3;
	public static final int value126 = 25;
	public static final int value127 = 10;
	public static final int value128 = 2;
	public static final int value129 = 2;
	public static final int value130 = 1;
	public static final int value131 = 5;
	public static final int value132 = 17;
	public static final int value133 = 3;
	public static final int value134 = 5;
	public static final int value135 = 5;
	public static final int value136 = 6;
	public static final int value137 = 116;
	public static final int value138 = 0;
	public static final int value139 = 1;
	public static final int value140 = 2;
	public static final int value141 = 7;
	public static final int value142 = 7;
	public static final int value143 = 123;
	public static final int value144 = 0;
	public static final int value145 = 8;
	public static final int value146 = 8;
	public static final int value147 = 7;
	public static final int value148 = 1;
	public static final int value149 = 9;
	public static final int value150 = 5;
	public static final int value151 = 4;
	public static final int value152 = 2;
	public static final int value153 = 0;
	public static final int value154 = 10;
	public static final int value155 = 28;
	public static final int value156 = 3;
	public static final int value157 = 2;
	public static final int value158 = 11;
	public static final int value159 = 4;
	public static final int value160 = 2;
	public static final int value161 = 12;
	public static final int value162 = 13;
	public static final int value163 = 13;
	public static final int value164 = 0;
	public static final int value165 = 0;
	public static final int value166 = 13;
	public static final int value167 = 0;
	public static final int value168 = 18;
	public static final int value169 = 1;
	public static final int value170 = 1;
	public static final int value171 = 14;
	public static final int value172 = 0;
	public static final int value173 = 2;
	public static final int value174 = 15;
	public static final int value175 = 10;
	public static final int value176 = 3;
	public static final int value177 = 0;
	public static final int value178 = 16;
	public static final int value179 = 14;
	public static final int value180 = 4;
	public static final int value181 = 1;
	public static final int value182 = 17;
	public static final int value183 = 0;
	public static final int value184 = 1;
	public static final int value185 = 5;
	public static final int value186 = 2;
	public static final int value187 = 18;
	public static final int value188 = 4;
	public static final int value189 = 3;
	public static final int value190 = 6;
	public static final int value191 = 3;
	public static final int value192 = 19;
	public static final int value193 = 3;
	public static final int value194 = 15;
	public static final int value195 = 6;
	public static final int value196 = 7;
	public static final int value197 = 4;
	public static final int value198 = 20;
	public static final int value199 = 1;
	public static final int value200 = 8;
	public static final int value201 = 5;
	public static final int value202 = 21;
	public static final int value203 = 119;
	public static final int value204 = 9;
	public static final int value205 = 6;
	/**
	 * value206 closes the run of 206 constants. The number in each name gives its place in
	 * declaration order, not its value, so value206 holds 22.
	 */
	public static final int value206 = 22;

	static {
		// The block runs once, on first initialization, and fills the arrays in the order written.
		// Every entry lies between 16842752 and 2130969598, below the int limit of 2147483647, so
		// each literal is a valid int. attrArray1 gets 29 entries.
		attrArray1 = new int[]{2130968665,2130968666,2130968667,2130968825,2130968826,2130968827,2130968828,2130968829,2130968830,2130968856,2130968876,2130968877,2130968910,2130969017,2130969022,2130969027,2130969028,2130969030,2130969050,2130969072,2130969185,2130969245,2130969288,2130969293,2130969294,2130969416,2130969419,2130969512,2130969522};
		// attrArray2 holds a single element, as do attrArray3 and attrArray11.
		attrArray2 = new int[]{16842931};
		attrArray3 = new int[]{16843071};
		// attrArray4 shares its first two entries, and also 2130969017, 2130969419 and 2130969522,
		// with attrArray1. Arrays overlap freely, so one number can appear in several of them.
		attrArray4 = new int[]{2130968665,2130968666,2130968793,2130969017,2130969419,2130969522};
		attrArray5 = new int[]{16842994,2130968713,2130968714,2130969167,2130969168,2130969242,2130969374,2130969375};
		attrArray6 = new int[]{16843033,2130969399,2130969509,2130969510};
		attrArray7 = new int[]{16843074,2130969504,2130969505,2130969506};
		// attrArray8 mixes 16842804 with six entries from 16843117 upward, still in ascending
		// order.
		attrArray8 = new int[]{16842804,16843117,16843118,16843119,16843120,16843666,16843667};
		attrArray9 = new int[]{16842804,2130968658,2130968659,2130968660,2130968661,2130968662,2130968891,2130968892,2130968893,2130968894,2130968896,2130968897,2130968898,2130968899,2130968911,2130968958,2130968984,2130968993,2130969084,2130969160,2130969456,2130969488};
		// attrArray10 is the longest array, with 127 entries, so its positions run from 0 to 126.
		// It starts with two small entries followed by 125 large ones.
		attrArray10 = new int[]{16842839,16842926,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968611,2130968613,2130968614,2130968615,2130968616,2130968617,2130968618,2130968619,2130968620,2130968621,2130968622,2130968623,2130968624,2130968625,2130968626,2130968627,2130968628,2130968629,2130968630,2130968631,2130968635,2130968636,2130968637,2130968638,2130968639,2130968657,2130968685,2130968706,2130968707,2130968708,2130968709,2130968710,2130968715,2130968716,2130968750,2130968758,2130968800,2130968801,2130968802,2130968803,2130968804,2130968805,2130968806,2130968807,2130968808,2130968810,2130968838,2130968871,2130968872,2130968873,2130968878,2130968880,2130968901,2130968903,2130968907,2130968908,2130968909,2130969027,2130969045,2130969163,2130969164,2130969165,2130969166,2130969169,2130969170,2130969171,2130969172,2130969173,2130969174,2130969175,2130969176,2130969177,2130969269,2130969270,2130969271,2130969287,2130969289,2130969310,2130969312,2130969313,2130969314,2130969359,2130969360,2130969361,2130969362,2130969389,2130969390,2130969424,2130969467,2130969468,2130969469,2130969470,2130969472,2130969473,2130969474,2130969475,2130969483,2130969484,2130969525,2130969526,2130969527,2130969528,2130969567,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969595,2130969596,2130969597,2130969598};
		attrArray11 = new int[]{2130968640};
		attrArray12 = new int[]{16843016,2130968747,2130968748,2130968749};
		attrArray13 = new int[]{16843015,2130968711,2130968717,2130968718};
		attrArray14 = new int[]{16842927,16842948,16843046,16843047,16843048,2130968877,2130968879,2130969211,2130969370};
		attrArray15 = new int[]{16843436,16843437};
		attrArray16 = new int[]{16842766,16842960,16843156,16843230,16843231,16843232};
		// attrArray17 contains five of attrArray16's six entries but not 16843232. It has 16843233
		// instead, so neither array is a subset of the other.
		attrArray17 = new int[]{16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968612,2130968632,2130968633,2130968642,2130968824,2130969038,2130969039,2130969249,2130969369,2130969529};
		attrArray18 = new int[]{16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969290,2130969414};
		attrArray19 = new int[]{16843126,16843465,2130969262};
		attrArray20 = new int[]{2130969264,2130969267};
		attrArray21 = new int[]{16842970,16843039,16843296,16843364,2130968786,2130968815,2130968865,2130969005,2130969041,2130969085,2130969306,2130969307,2130969357,2130969358,2130969415,2130969420,2130969575};
		attrArray22 = new int[]{16842930,16843126,16843131,16843362,2130969288};
		attrArray23 = new int[]{16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130968984,2130968993,2130969456,2130969488};
		// attrArray24 has 30 entries and shares the run 2130968825 to 2130968830 with attrArray1.
		attrArray24 = new int[]{16842927,16843072,2130968712,2130968794,2130968795,2130968825,2130968826,2130968827,2130968828,2130968829,2130968830,2130969185,2130969186,2130969202,2130969212,2130969243,2130969244,2130969288,2130969416,2130969417,2130969418,2130969512,2130969514,2130969515,2130969516,2130969517,2130969518,2130969519,2130969520,2130969521};
		attrArray25 = new int[]{16842752,16842970,2130969265,2130969266,2130969498};
		attrArray26 = new int[]{16842964,2130968668,2130968669};
		// attrArray27 is assigned last. No assignment here reads another array, so the order of
		// these assignments does not change any result.
		attrArray27 = new int[]{16842960,16842994,16842995};
	}
}
