/*
 * Holds fixed integer data in one final class and has no methods, so any use of it happens in code
 * that reads its fields by name. The first part is a block of named int constants with values from
 * 0 to 123, listed in character order of their names rather than by value. The second part is a
 * set of int arrays whose elements all rise strictly from first to last. Many constants share a
 * value, and many arrays share long runs of elements. So neither a value nor an element points
 * back to a single field.
 */
package androidx.constraintlayout.widget;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but every member is static and an instance would carry no state.
 */
public final class QQsGq_2 {

    /**
     * Each int here is a compile-time constant, so Java copies its value into any class that reads
     * it when that class is compiled. Changing a value here has no effect on such a class until it
     * is recompiled as well. All values lie between 0 and 123.
     */
    public static final int A = 36;
    public static final int A0 = 106;
    public static final int A1 = 69;
    public static final int A2 = 3;
    public static final int A3 = 2;
    public static final int A4 = 7;
    /**
     * A5 equals A1 at 69, and P and wpQbr also hold 69. Code that switches on these constants
     * cannot use two of them as separate case labels, because Java rejects duplicate case values.
     */
    public static final int A5 = 69;
    public static final int B = 55;
    public static final int B0 = 107;
    public static final int B1 = 70;
    public static final int B2 = 4;
    public static final int B3 = 3;
    public static final int B4 = 8;
    public static final int B5 = 71;
    /**
     * Zero is the most repeated value in the block: B6, D5, J2, K0, L3 and many others all hold
     * it. A stored 0 therefore cannot tell which constant produced it.
     */
    public static final int B6 = 0;
    /**
     * Bc2lm shares 81 with M1 and b0. The block is ordered by name, not by value, so finding every
     * constant with a given value means scanning the whole block.
     */
    public static final int Bc2lm = 81;
    public static final int C = 56;
    public static final int C0 = 108;
    public static final int C1 = 71;
    public static final int C2 = 5;
    public static final int C3 = 4;
    public static final int C4 = 9;
    public static final int C6 = 1;
    public static final int C7Y3v = 33;
    public static final int CNIn0 = 32;
    public static final int D = 57;
    public static final int D0 = 109;
    public static final int D1 = 72;
    public static final int D2 = 6;
    public static final int D3 = 5;
    public static final int D4 = 10;
    public static final int D5 = 0;
    public static final int D6 = 2;
    public static final int E = 58;
    public static final int E0 = 110;
    public static final int E1 = 73;
    public static final int E2 = 7;
    public static final int E3 = 6;
    public static final int E4 = 11;
    public static final int E5 = 1;
    public static final int E6 = 3;
    public static final int EHWlN = 66;
    public static final int F = 59;
    public static final int F0 = 111;
    public static final int F1 = 74;
    public static final int F2 = 8;
    public static final int F3 = 7;
    public static final int F4 = 12;
    public static final int F5 = 2;
    public static final int F6 = 4;
    public static final int F8zbY = 3;
    public static final int FdJJC = 96;
    public static final int Foxek = 2;
    public static final int G = 60;
    public static final int G0 = 112;
    public static final int G1 = 75;
    public static final int G2 = 9;
    public static final int G3 = 8;
    public static final int G4 = 13;
    public static final int G5 = 3;
    public static final int G6 = 5;
    public static final int H = 61;
    public static final int H0 = 113;
    public static final int H1 = 76;
    public static final int H2 = 10;
    public static final int H3 = 9;
    public static final int H4 = 15;
    public static final int H5 = 4;
    public static final int H6 = 6;
    public static final int Hcy2v = 60;
    public static final int HkLt_ = 1;
    public static final int I = 62;
    public static final int I0 = 114;
    public static final int I1 = 77;
    public static final int I3 = 10;
    public static final int I4 = 16;
    public static final int I4Op6 = 99;
    public static final int I5 = 5;
    public static final int I6 = 7;
    public static final int IedVA = 86;
    public static final int J = 63;
    public static final int J1 = 78;
    public static final int J2 = 0;
    public static final int J3 = 11;
    public static final int J4 = 17;
    public static final int J5 = 6;
    public static final int J6 = 8;
    public static final int JBnp5 = 107;
    public static final int JDWWj = 67;
    public static final int JNWDN = 22;
    public static final int K = 64;
    public static final int K0 = 0;
    public static final int K1 = 79;
    public static final int K2 = 1;
    public static final int K4 = 18;
    public static final int K5 = 7;
    public static final int K6 = 9;
    public static final int L = 65;
    public static final int L0 = 1;
    public static final int L1 = 80;
    public static final int L2 = 2;
    public static final int L3 = 0;
    public static final int L4 = 19;
    public static final int L5 = 8;
    public static final int L6 = 10;
    public static final int LB3fR = 105;
    public static final int M = 66;
    public static final int M0 = 2;
    public static final int M1 = 81;
    public static final int M2 = 3;
    public static final int M3 = 1;
    public static final int M4 = 22;
    public static final int M5 = 9;
    public static final int M6 = 11;
    public static final int MjGz0 = 7;
    public static final int N = 67;
    public static final int N0 = 3;
    public static final int N1 = 82;
    public static final int N2 = 4;
    public static final int N3 = 2;
    public static final int N4 = 23;
    public static final int O = 68;
    public static final int O0 = 4;
    public static final int O1 = 83;
    public static final int O2 = 5;
    public static final int O3 = 3;
    public static final int O4 = 24;
    public static final int O5 = 0;
    public static final int O6 = 0;
    public static final int ObvD3 = 83;
    public static final int P = 69;
    public static final int P0 = 5;
    public static final int P1 = 85;
    public static final int P2 = 6;
    public static final int P2vDi = 68;
    public static final int P3 = 4;
    public static final int P4 = 25;
    public static final int P5 = 1;
    public static final int P6 = 1;
    public static final int PV0Yv = 89;
    public static final int Q = 70;
    public static final int Q0 = 6;
    public static final int Q1 = 87;
    public static final int Q2 = 7;
    public static final int Q3 = 5;
    public static final int Q4 = 26;
    public static final int Q4iwB = 90;
    public static final int Q6 = 2;
    public static final int QQsGq = 13;
    public static final int QUupz = 19;
    public static final int QVr0V = 16;
    public static final int R = 71;
    public static final int R0 = 7;
    public static final int R1 = 88;
    public static final int R2 = 8;
    public static final int R3 = 6;
    public static final int R4 = 27;
    public static final int R5 = 0;
    public static final int R6 = 3;
    public static final int S = 72;
    public static final int S0 = 8;
    public static final int S1 = 89;
    public static final int S2 = 9;
    public static final int S3 = 7;
    public static final int S4 = 28;
    public static final int S5 = 1;
    public static final int S6 = 4;
    public static final int T = 73;
    /**
     * T0 is 13 while S0 just above is 8. Neighbouring names are no guide to neighbouring values,
     * so read each value as written.
     */
    public static final int T0 = 13;
    public static final int T1 = 90;
    public static final int T2 = 10;
    public static final int T3 = 8;
    public static final int T3Ub3 = 101;
    public static final int T4 = 29;
    public static final int T6 = 5;
    public static final int TTVcR = 62;
    public static final int Ti1cD = 14;
    public static final int U = 74;
    public static final int U0 = 14;
    public static final int U1 = 91;
    public static final int U2 = 11;
    public static final int U3 = 9;
    public static final int U4 = 30;
    public static final int U5 = 0;
    public static final int U6 = 6;
    public static final int UPlxw = 106;
    public static final int V = 75;
    public static final int V0 = 15;
    public static final int V1 = 92;
    public static final int V2 = 12;
    public static final int V3 = 10;
    public static final int V4 = 31;
    public static final int V5 = 1;
    public static final int V6 = 7;
    public static final int V8AXI = 80;
    public static final int VBMdA = 0;
    public static final int W = 76;
    public static final int W0 = 16;
    public static final int W1 = 94;
    public static final int W2 = 13;
    public static final int W3 = 11;
    public static final int W4 = 32;
    public static final int W6 = 8;
    public static final int X = 77;
    public static final int X0 = 17;
    public static final int X1 = 95;
    public static final int X2 = 14;
    public static final int X3 = 12;
    public static final int X4 = 33;
    public static final int X5 = 0;
    public static final int X6 = 9;
    public static final int XG7q8 = 35;
    public static final int X_0eI = 25;
    public static final int Y = 78;
    public static final int Y0 = 18;
    public static final int Y1 = 96;
    public static final int Y2 = 15;
    public static final int Y3 = 13;
    public static final int Y4 = 34;
    public static final int Y5 = 1;
    public static final int Y6 = 10;
    public static final int YgSJh = 95;
    public static final int Z = 79;
    public static final int Z0 = 19;
    public static final int Z1 = 97;
    public static final int Z2 = 17;
    public static final int Z3 = 14;
    public static final int Z4 = 38;
    public static final int Z5 = 2;
    public static final int ZHvlq = 17;
    public static final int Zz7yL = 84;
    public static final int _p0X9 = 24;
    public static final int a = 109;
    public static final int a0 = 80;
    public static final int a1 = 20;
    public static final int a2 = 98;
    public static final int a3 = 18;
    public static final int a4 = 15;
    public static final int a5 = 39;
    public static final int a6 = 3;
    public static final int a7 = 0;
    public static final int a8oEW = 70;
    public static final int axBwE = 74;
    public static final int b = 111;
    public static final int b0 = 81;
    public static final int b1 = 21;
    public static final int b2 = 100;
    public static final int b4 = 17;
    public static final int b5 = 40;
    public static final int b6 = 4;
    public static final int b7 = 1;
    public static final int bcmo0 = 85;
    public static final int bdRfb = 102;
    public static final int c = 112;
    public static final int c0 = 82;
    public static final int c1 = 22;
    public static final int c2 = 101;
    public static final int c3 = 0;
    public static final int c4 = 18;
    public static final int c5 = 41;
    public static final int c6 = 5;
    public static final int c7 = 2;
    public static final int cU2Dp = 73;
    public static final int coOzk = 87;
    public static final int d = 113;
    public static final int d0 = 83;
    public static final int d1 = 23;
    public static final int d1eAz = 26;
    public static final int d2 = 102;
    public static final int d3 = 1;
    public static final int d4 = 20;
    public static final int d5 = 42;
    public static final int d6 = 6;
    public static final int d7 = 3;
    public static final int dYpZl = 30;
    public static final int dsTFJ = 20;
    public static final int e = 114;
    public static final int e0 = 84;
    public static final int e1 = 24;
    public static final int e2 = 103;
    public static final int e3 = 2;
    public static final int e5 = 43;
    public static final int e5hje = 98;
    public static final int e6 = 7;
    public static final int e7 = 4;
    public static final int f = 116;
    public static final int f0 = 85;
    public static final int f1 = 25;
    public static final int f2 = 104;
    public static final int f3 = 3;
    public static final int f4 = 0;
    public static final int f5 = 44;
    public static final int f6 = 8;
    public static final int ff4qV = 57;
    public static final int g = 117;
    public static final int g0 = 86;
    public static final int g1 = 26;
    public static final int g2 = 105;
    public static final int g3 = 4;
    public static final int g4 = 1;
    public static final int g5 = 45;
    public static final int g6 = 9;
    public static final int g7 = 0;
    public static final int g_DQY = 77;
    public static final int h = 118;
    public static final int h0 = 87;
    public static final int h1 = 28;
    public static final int h2 = 106;
    public static final int h3 = 5;
    public static final int h4 = 2;
    public static final int h5 = 46;
    public static final int h6 = 10;
    public static final int h7 = 1;
    public static final int h9RUC = 64;
    public static final int ha797 = 18;
    public static final int hjb5_ = 6;
    public static final int hjmrc = 29;
    public static final int i = 119;
    public static final int i0 = 88;
    public static final int i1 = 29;
    public static final int i2 = 107;
    public static final int i3 = 6;
    public static final int i4 = 3;
    public static final int i5 = 47;
    public static final int i6 = 11;
    public static final int i7 = 2;
    public static final int ib4X1 = 15;
    public static final int j = 120;
    public static final int j0 = 89;
    public static final int j0N4x = 76;
    public static final int j1 = 30;
    public static final int j3 = 7;
    public static final int j4 = 4;
    public static final int j5 = 48;
    public static final int j6 = 12;
    public static final int j7 = 3;
    public static final int jZsi2 = 100;
    public static final int jcZEk = 28;
    public static final int jrIPB = 54;
    public static final int jyITU = 63;
    public static final int k = 121;
    public static final int k0 = 90;
    public static final int k1 = 31;
    public static final int k2 = 15;
    public static final int k3 = 8;
    public static final int k4 = 5;
    public static final int k5 = 49;
    public static final int k6 = 13;
    public static final int k7 = 4;
    public static final int kBzs_ = 108;
    public static final int l = 122;
    public static final int l0 = 91;
    public static final int l1 = 32;
    public static final int l2 = 16;
    public static final int l3 = 9;
    public static final int l4 = 6;
    public static final int l5 = 50;
    public static final int l6 = 14;
    public static final int l7 = 5;
    public static final int lNp_L = 78;
    public static final int lZSCi = 4;
    /**
     * m holds 123, the largest value in the block. That is also the last valid position in C_iGS,
     * whose 124 elements occupy positions 0 to 123.
     */
    public static final int m = 123;
    public static final int m0 = 92;
    public static final int m1 = 33;
    public static final int m2 = 17;
    public static final int m3 = 10;
    public static final int m4 = 7;
    public static final int m5 = 51;
    public static final int m6 = 15;
    public static final int m7 = 6;
    public static final int mBi5G = 58;
    public static final int mBpDY = 31;
    public static final int n0 = 93;
    public static final int n1 = 34;
    public static final int n2 = 18;
    public static final int n3 = 11;
    public static final int n4 = 8;
    public static final int n5 = 52;
    public static final int n6 = 16;
    public static final int n7 = 7;
    public static final int nl0I8 = 21;
    public static final int nyyCq = 61;
    public static final int o = 0;
    public static final int o0 = 94;
    public static final int o1 = 54;
    public static final int o2 = 19;
    public static final int o3 = 12;
    public static final int o4 = 9;
    public static final int o5 = 53;
    public static final int o6 = 17;
    public static final int o7 = 8;
    public static final int o_Y1_ = 75;
    public static final int otyLb = 55;
    public static final int p = 6;
    public static final int p0 = 95;
    public static final int p1 = 55;
    public static final int p2 = 20;
    public static final int p3 = 13;
    public static final int p4 = 10;
    public static final int p5 = 54;
    public static final int p6 = 18;
    public static final int p7 = 9;
    public static final int pHglh = 8;
    public static final int pzMpc = 91;
    public static final int q = 14;
    public static final int q0 = 96;
    public static final int q1 = 56;
    public static final int q2 = 21;
    public static final int q3 = 14;
    public static final int q4 = 11;
    public static final int q5 = 55;
    public static final int q7 = 10;
    public static final int qI8_I = 97;
    public static final int qoQVH = 94;
    public static final int r = 15;
    public static final int r0 = 97;
    public static final int r1 = 57;
    public static final int r2 = 22;
    public static final int r3 = 15;
    public static final int r4 = 12;
    public static final int r5 = 56;
    public static final int r6 = 0;
    public static final int r7 = 11;
    public static final int rjSwg = 65;
    public static final int ryz6q = 23;
    public static final int s = 16;
    public static final int s0 = 98;
    public static final int s1 = 58;
    public static final int s2 = 23;
    public static final int s3 = 16;
    public static final int s5 = 60;
    public static final int s6 = 1;
    public static final int s7 = 12;
    public static final int saixD = 88;
    public static final int t = 17;
    public static final int t0 = 99;
    public static final int t1 = 59;
    public static final int t2 = 24;
    public static final int t3 = 17;
    public static final int t4 = 0;
    public static final int t5 = 61;
    public static final int t6 = 3;
    public static final int t7 = 13;
    public static final int ta25w = 92;
    public static final int u = 22;
    public static final int u0 = 100;
    public static final int u1 = 60;
    public static final int u2 = 27;
    public static final int u3 = 18;
    public static final int u4 = 1;
    public static final int u5 = 62;
    public static final int u6 = 4;
    public static final int u7 = 14;
    public static final int uGwPD = 71;
    public static final int ulBro = 79;
    public static final int v = 25;
    public static final int v0 = 101;
    public static final int v1 = 64;
    public static final int v2 = 28;
    public static final int v3 = 19;
    public static final int v4 = 2;
    public static final int v5 = 64;
    public static final int vHprb = 82;
    public static final int vZkrL = 56;
    public static final int w = 26;
    public static final int w0 = 102;
    public static final int w1 = 65;
    public static final int w3 = 20;
    public static final int w4 = 3;
    public static final int w5 = 65;
    public static final int w6 = 0;
    public static final int w7 = 0;
    public static final int wpQbr = 69;
    public static final int wuDwg = 93;
    public static final int wwYDo = 59;
    public static final int x = 27;
    public static final int x0 = 103;
    public static final int x1 = 66;
    public static final int x2 = 0;
    public static final int x4 = 4;
    public static final int x5 = 66;
    public static final int x6 = 1;
    public static final int xLVnO = 72;
    public static final int y = 34;
    public static final int y0 = 104;
    public static final int y1 = 67;
    public static final int y2 = 1;
    public static final int y3 = 0;
    public static final int y4 = 5;
    public static final int y5 = 67;
    public static final int yZ0v7 = 104;
    public static final int ynHNg = 5;
    public static final int z = 35;
    public static final int z0 = 105;
    public static final int z1 = 68;
    public static final int z2 = 2;
    public static final int z3 = 1;
    public static final int z4 = 6;
    public static final int z5 = 68;
    public static final int z6 = 0;

    /**
     * Holds 124 elements in strictly ascending order: a group of values near 16.8 million, then
     * values above two billion. All are below Integer.MAX_VALUE, so none overflows an int. The
     * field is final but the array is not, so any code can overwrite an element, and every reader
     * sees the change because all share this one array object. Keeping the ascending order matters
     * to any caller that uses java.util.Arrays.binarySearch, whose result is undefined on unsorted
     * input.
     */
    public static final int[] C_iGS = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645,
            2130968671, 2130968672, 2130968673, 2130968739, 2130968820, 2130968821, 2130968890, 2130968964,
            2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
            2130968973, 2130968974, 2130968975, 2130968976, 2130968978, 2130968979, 2130968980, 2130968981,
            2130968982, 2130969006, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
            2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
            2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969152, 2130969156, 2130969236, 2130969237, 2130969277, 2130969284, 2130969286,
            2130969303, 2130969304, 2130969305, 2130969539, 2130969541, 2130969543, 2130969574
    };

    /**
     * Holds 115 ascending elements. It shares the long run from 2130968964 onward with C_iGS, but
     * its smaller values differ. It includes 16842965 to 16842969, 16844091 and 16844092, which
     * C_iGS lacks, and it has none of the run 16843551 to 16843560. A position valid in C_iGS can
     * hold a different value here or lie past the end: 123, for example, throws
     * ArrayIndexOutOfBoundsException on this array.
     */
    public static final int[] n = new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968671, 2130968672, 2130968673,
            2130968739, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968817, 2130968820,
            2130968821, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
            2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968978, 2130968979,
            2130968980, 2130968981, 2130968982, 2130969006, 2130969086, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
            2130969146, 2130969147, 2130969148, 2130969149, 2130969152, 2130969153, 2130969156
    };

    /**
     * Holds 108 ascending elements: C_iGS with 17 values removed and one added, 2130969238. The
     * removed values include 2130968821, 2130969097 to 2130969099 and 2130969124 to 2130969127.
     * Because the removals fall mid-array, later shared elements sit at smaller positions than in
     * C_iGS. For example, 2130969574, last in both, is at position 123 there and 107 here.
     */
    public static final int[] J0 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645,
            2130968671, 2130968672, 2130968673, 2130968739, 2130968820, 2130968890, 2130968964, 2130968965,
            2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130968976, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982,
            2130969006, 2130969094, 2130969095, 2130969096, 2130969100, 2130969104, 2130969105, 2130969106,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969123, 2130969128, 2130969129, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
            2130969152, 2130969156, 2130969236, 2130969237, 2130969238, 2130969277, 2130969284, 2130969286,
            2130969303, 2130969304, 2130969305, 2130969539, 2130969541, 2130969543, 2130969574
    };

    /**
     * Holds 122 ascending elements. Compared with C_iGS it adds 16843189, 16843190, 2130968816 and
     * 2130968870. It drops six values: 2130969112, 2130969135, 2130969303, 2130969304, 2130969539
     * and 2130969574. So it ends at 2130969543, not 2130969574.
     */
    public static final int[] j2 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968644, 2130968645, 2130968671, 2130968672, 2130968673, 2130968739, 2130968816, 2130968820,
            2130968821, 2130968870, 2130968890, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
            2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976,
            2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130969006, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
            2130969147, 2130969148, 2130969149, 2130969152, 2130969156, 2130969236, 2130969237, 2130969277,
            2130969284, 2130969286, 2130969305, 2130969541, 2130969543
    };

    /**
     * Eleven ascending elements, all above two billion. The run 2130968850 to 2130968859 skips
     * 2130968856, so 2130968857 sits at position 7, one lower than a gap-free count from position
     * 1 would give.
     */
    public static final int[] w2 = new int[] {
            2130968655, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968857,
            2130968858, 2130968859, 2130969215
    };

    /**
     * Nineteen ascending elements: first the full run 16843551 to 16843560, then 16843770 and
     * 16843840, then seven values above two billion ending at 2130969543.
     */
    public static final int[] I2 = new int[] {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968849, 2130969003, 2130969236, 2130969238, 2130969539, 2130969541,
            2130969543
    };

    /**
     * Twenty-one ascending elements. Unlike I2 it lacks 16843552, 16843553 and 2130969539, and it
     * ends with the five consecutive values 2130969578 to 2130969582. K3 matches it in its first
     * sixteen positions, but its last five run 2130969577 to 2130969581, so the two arrays differ
     * at every one of positions 16 to 20.
     */
    public static final int[] b3 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968849, 2130969003, 2130969236, 2130969238, 2130969541, 2130969543, 2130969578,
            2130969579, 2130969580, 2130969581, 2130969582
    };

    /**
     * Twelve ascending elements, all above two billion. They include one run of four consecutive
     * values, 2130969279 to 2130969282, at positions 6 to 9.
     */
    public static final int[] x3 = new int[] {
            2130968849, 2130968890, 2130969003, 2130969080, 2130969238, 2130969277, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969378, 2130969541
    };

    /**
     * Same length and same first sixteen values as b3, but its closing run starts one lower. A
     * binary search for 2130969582 therefore returns a negative result here, while the same search
     * finds position 20 in b3.
     */
    public static final int[] K3 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968849, 2130969003, 2130969236, 2130969238, 2130969541, 2130969543, 2130969577,
            2130969578, 2130969579, 2130969580, 2130969581
    };

    /**
     * Thirteen ascending elements, all above two billion, mostly in three-value clusters:
     * 2130969238 to 2130969240, 2130969544 to 2130969546 and 2130969569 to 2130969571.
     */
    public static final int[] e4 = new int[] {
            2130969003, 2130969238, 2130969239, 2130969240, 2130969253, 2130969255, 2130969256, 2130969544,
            2130969545, 2130969546, 2130969569, 2130969570, 2130969571
    };

    /**
     * Holds 76 ascending elements. Its first nine are all among C_iGS's values below two billion.
     * Next it takes values from 2130968671 onward that C_iGS also holds, with gaps; 2130969128,
     * for example, is skipped. It ends with 2130969204, 2130969207, 2130969217 and 2130969218,
     * none of which appear in C_iGS.
     */
    public static final int[] s4 = new int[] {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968671, 2130968672, 2130968673, 2130968739, 2130968820, 2130968821, 2130969006, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
            2130969127, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969152, 2130969156, 2130969204,
            2130969207, 2130969217, 2130969218
    };

    /**
     * Ten ascending elements, all above two billion. Its only run of three is 2130969303 to
     * 2130969305, which C_iGS holds as well.
     */
    public static final int[] C5 = new int[] {
            2130968644, 2130968645, 2130968890, 2130969235, 2130969237, 2130969277, 2130969303, 2130969304,
            2130969305, 2130969541
    };

    /**
     * Two ascending elements, so only positions 0 and 1 are valid, and position 1 holds the larger
     * value.
     */
    public static final int[] N5 = new int[] {
            2130969254, 2130969257
    };

    /**
     * Two ascending elements. The second, 2130969087, also appears in N6, at position 5.
     */
    public static final int[] Q5 = new int[] {
            2130968864, 2130969087
    };

    /**
     * Two ascending elements, so any position other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] T5 = new int[] {
            2130968784, 2130969452
    };

    /**
     * Nineteen ascending elements, all above two billion, and none of them in C_iGS. It ends with
     * the runs 2130969393 to 2130969397 and 2130969532 to 2130969534.
     */
    public static final int[] W5 = new int[] {
            2130968656, 2130968882, 2130968884, 2130968885, 2130969159, 2130969200, 2130969206, 2130969241,
            2130969247, 2130969259, 2130969347, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
            2130969532, 2130969533, 2130969534
    };

    /**
     * Five ascending elements, each also present in C_iGS: 16842972, 16843551, 2130969128,
     * 2130969236 and 2130969574.
     */
    public static final int[] q6 = new int[] {
            16842972, 16843551, 2130969128, 2130969236, 2130969574
    };

    /**
     * Two elements, 16842960 then 2130968822. Z6 also starts with 2130968822, and N6 and f7 both
     * start with 16842960.
     */
    public static final int[] v6 = new int[] {
            16842960, 2130968822
    };

    /**
     * A single element, so position 0 is the only valid index.
     */
    public static final int[] y6 = new int[] {
            2130968866
    };

    /**
     * Twelve ascending elements: 16843552 to 16843560, then 16843770, 16843840 and 2130969539.
     * This equals I2's first twelve values with 16843551 removed and 2130969539 added at the end.
     */
    public static final int[] A6 = new int[] {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969539
    };

    /**
     * Eleven ascending elements: one below two billion, then ten above it. It shares 2130969087
     * with Q5 and 2130969277 with C_iGS.
     */
    public static final int[] N6 = new int[] {
            16842960, 2130968663, 2130968818, 2130968819, 2130968904, 2130969087, 2130969234, 2130969277,
            2130969401, 2130969540, 2130969542
    };

    /**
     * Five ascending elements: 2130968822, then the consecutive run 2130969323 to 2130969326 at
     * positions 1 to 4.
     */
    public static final int[] Z6 = new int[] {
            2130968822, 2130969323, 2130969324, 2130969325, 2130969326
    };

    /**
     * Fifteen ascending elements. It shares 16842960, 2130968904, 2130969234, 2130969277 and
     * 2130969540 with N6, but at different positions. 2130969540, for example, is at position 9 in
     * N6 and position 12 here.
     */
    public static final int[] f7 = new int[] {
            16842960, 2130968592, 2130968593, 2130968783, 2130968904, 2130969043, 2130969044, 2130969234,
            2130969238, 2130969258, 2130969277, 2130969363, 2130969540, 2130969564, 2130969568
    };

    /**
     * A single element, 2130968817, which also appears in n, at position 34.
     */
    public static final int[] v7 = new int[] {
            2130968817
    };

}
