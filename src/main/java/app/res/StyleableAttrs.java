/*
 * Pairs int arrays of ids with constants that name positions in them, where styleableNIndexK
 * always equals K, so styleableN[styleableNIndexK] reads the id at position K. Every array lists
 * its ids in ascending order. The constants are written out by hand rather than computed, so
 * inserting or removing an id shifts the later positions, and every later constant of that array
 * has to change with it. Several arrays share ids, and one id can sit at different positions in
 * different arrays, so an index constant is only valid for its own array.
 */
package app.res;

/**
 * Attribute id arrays for styled attributes, each followed by the index of an
 * attribute within that array.
 */
public final class StyleableAttrs {

    /**
     * Eight ascending ids with one constant per position 0 to 7, so styleable0[styleable0Index7]
     * is 2130903918, the last entry.
     */
    public static final int[] styleable0 = {16842964, 16843919, 16844096, 2130903396, 2130903416, 2130903640, 2130903641, 2130903918};
    public static final int styleable0Index0 = 0;
    public static final int styleable0Index1 = 1;
    public static final int styleable0Index2 = 2;
    public static final int styleable0Index3 = 3;
    public static final int styleable0Index4 = 4;
    public static final int styleable0Index5 = 5;
    public static final int styleable0Index6 = 6;
    public static final int styleable0Index7 = 7;

    /**
     * Two adjacent ids, 2130903637 and 2130903638, at positions 0 and 1.
     */
    public static final int[] styleable1 = {2130903637, 2130903638};
    public static final int styleable1Index0 = 0;
    public static final int styleable1Index1 = 1;

    /**
     * Seven ascending ids, each of positions 0 to 6 named; styleable2Index6 reads 2130904093.
     */
    public static final int[] styleable2 = {2130903103, 2130903113, 2130903115, 2130903497, 2130903689, 2130903754, 2130904093};
    public static final int styleable2Index0 = 0;
    public static final int styleable2Index1 = 1;
    public static final int styleable2Index2 = 2;
    public static final int styleable2Index3 = 3;
    public static final int styleable2Index4 = 4;
    public static final int styleable2Index5 = 5;
    public static final int styleable2Index6 = 6;

    /**
     * Thirteen ids at positions 0 to 12, but the constants run only from 0 to 11, so the last id,
     * 2130903866, has no named position. The ids at 11 and 12 are the same pair that makes up
     * styleable17.
     */
    public static final int[] styleable3 = {16843840, 2130903111, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903128, 2130903129, 2130903130, 2130903477, 2130903863, 2130903866};
    public static final int styleable3Index0 = 0;
    public static final int styleable3Index1 = 1;
    public static final int styleable3Index2 = 2;
    public static final int styleable3Index3 = 3;
    public static final int styleable3Index4 = 4;
    public static final int styleable3Index5 = 5;
    public static final int styleable3Index6 = 6;
    public static final int styleable3Index7 = 7;
    public static final int styleable3Index8 = 8;
    public static final int styleable3Index9 = 9;
    public static final int styleable3Index10 = 10;
    public static final int styleable3Index11 = 11;

    /**
     * Forty-one ids at positions 0 to 40. Constants name 0 to 36 and 38 to 40; position 37 holds
     * 2130903863, which has no constant here. For example, styleable4Index38 reads 2130903866 and
     * styleable4Index40 reads 2130904013.
     */
    public static final int[] styleable4 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903185, 2130903186, 2130903187, 2130903188, 2130903190, 2130903191, 2130903192, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903205, 2130903206, 2130903207, 2130903209, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903407, 2130903488, 2130903500, 2130903504, 2130903843, 2130903863, 2130903866, 2130903874, 2130904009, 2130904013};
    public static final int styleable4Index0 = 0;
    public static final int styleable4Index1 = 1;
    public static final int styleable4Index2 = 2;
    public static final int styleable4Index3 = 3;
    public static final int styleable4Index4 = 4;
    public static final int styleable4Index5 = 5;
    public static final int styleable4Index6 = 6;
    public static final int styleable4Index7 = 7;
    public static final int styleable4Index8 = 8;
    public static final int styleable4Index9 = 9;
    public static final int styleable4Index10 = 10;
    public static final int styleable4Index11 = 11;
    public static final int styleable4Index12 = 12;
    public static final int styleable4Index13 = 13;
    public static final int styleable4Index14 = 14;
    public static final int styleable4Index15 = 15;
    public static final int styleable4Index16 = 16;
    public static final int styleable4Index17 = 17;
    public static final int styleable4Index18 = 18;
    public static final int styleable4Index19 = 19;
    public static final int styleable4Index20 = 20;
    public static final int styleable4Index21 = 21;
    public static final int styleable4Index22 = 22;
    public static final int styleable4Index23 = 23;
    public static final int styleable4Index24 = 24;
    public static final int styleable4Index25 = 25;
    public static final int styleable4Index26 = 26;
    public static final int styleable4Index27 = 27;
    public static final int styleable4Index28 = 28;
    public static final int styleable4Index29 = 29;
    public static final int styleable4Index30 = 30;
    public static final int styleable4Index31 = 31;
    public static final int styleable4Index32 = 32;
    public static final int styleable4Index33 = 33;
    public static final int styleable4Index34 = 34;
    public static final int styleable4Index35 = 35;
    public static final int styleable4Index36 = 36;
    /**
     * Positions after the skipped 37 keep their own numbers, so this constant is 38 and not 37;
     * renumbering it would make it read a different id.
     */
    public static final int styleable4Index38 = 38;
    public static final int styleable4Index39 = 39;
    public static final int styleable4Index40 = 40;

    /**
     * Seven ascending ids, each of positions 0 to 6 named; styleable5Index4 reads 2130903862.
     */
    public static final int[] styleable5 = {2130903184, 2130903201, 2130903202, 2130903203, 2130903862, 2130903880, 2130903881};
    public static final int styleable5Index0 = 0;
    public static final int styleable5Index1 = 1;
    public static final int styleable5Index2 = 2;
    public static final int styleable5Index3 = 3;
    public static final int styleable5Index4 = 4;
    public static final int styleable5Index5 = 5;
    public static final int styleable5Index6 = 6;

    /**
     * Two ids; the first, 2130903120, is also the single entry of styleable8, at position 0 there
     * too.
     */
    public static final int[] styleable6 = {2130903120, 2130903121};
    public static final int styleable6Index0 = 0;
    public static final int styleable6Index1 = 1;

    /**
     * Seventeen ids at positions 0 to 16. Constants name 0 to 12, 15 and 16; positions 13 and 14
     * hold 2130903863 and 2130903866, the pair that also forms styleable17. styleable7Index15
     * reads 2130903874 and styleable7Index16 reads 2130904087.
     */
    public static final int[] styleable7 = {16842766, 2130903111, 2130903112, 2130903134, 2130903396, 2130903407, 2130903431, 2130903432, 2130903488, 2130903498, 2130903691, 2130903826, 2130903843, 2130903863, 2130903866, 2130903874, 2130904087};
    public static final int styleable7Index0 = 0;
    public static final int styleable7Index1 = 1;
    public static final int styleable7Index2 = 2;
    public static final int styleable7Index3 = 3;
    public static final int styleable7Index4 = 4;
    public static final int styleable7Index5 = 5;
    public static final int styleable7Index6 = 6;
    public static final int styleable7Index7 = 7;
    public static final int styleable7Index8 = 8;
    public static final int styleable7Index9 = 9;
    public static final int styleable7Index10 = 10;
    public static final int styleable7Index11 = 11;
    public static final int styleable7Index12 = 12;
    /**
     * The jump from 12 to 15 follows the array: positions 13 and 14 are left unnamed rather than
     * removed, so these values still equal their positions.
     */
    public static final int styleable7Index15 = 15;
    public static final int styleable7Index16 = 16;

    /**
     * A single id, the same value as the first entry of styleable6.
     */
    public static final int[] styleable8 = {2130903120};
    public static final int styleable8Index0 = 0;

    /**
     * Two ascending ids, read through the constants for positions 0 and 1.
     */
    public static final int[] styleable9 = {2130903545, 2130903644};
    public static final int styleable9Index0 = 0;
    public static final int styleable9Index1 = 1;

    /**
     * Three ascending ids, each of positions 0 to 2 named.
     */
    public static final int[] styleable10 = {16843017, 16843264, 2130903473};
    public static final int styleable10Index0 = 0;
    public static final int styleable10Index1 = 1;
    public static final int styleable10Index2 = 2;

    /**
     * One id, read through styleable11Index0.
     */
    public static final int[] styleable11 = {16843296};
    public static final int styleable11Index0 = 0;

    /**
     * Twenty-one ids at positions 0 to 20. Constants name 0 to 16, 19 and 20; positions 17 and 18
     * hold 2130903863 and 2130903866. styleable12Index19 reads 2130903920.
     */
    public static final int[] styleable12 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903111, 2130903112, 2130903292, 2130903396, 2130903499, 2130903501, 2130903502, 2130903503, 2130903505, 2130903506, 2130903843, 2130903863, 2130903866, 2130903920, 2130903921};
    public static final int styleable12Index0 = 0;
    public static final int styleable12Index1 = 1;
    public static final int styleable12Index2 = 2;
    public static final int styleable12Index3 = 3;
    public static final int styleable12Index4 = 4;
    public static final int styleable12Index5 = 5;
    public static final int styleable12Index6 = 6;
    public static final int styleable12Index7 = 7;
    public static final int styleable12Index8 = 8;
    public static final int styleable12Index9 = 9;
    public static final int styleable12Index10 = 10;
    public static final int styleable12Index11 = 11;
    public static final int styleable12Index12 = 12;
    public static final int styleable12Index13 = 13;
    public static final int styleable12Index14 = 14;
    public static final int styleable12Index15 = 15;
    public static final int styleable12Index16 = 16;
    /**
     * The jump from 16 to 19 keeps each value equal to its array position; positions 17 and 18 are
     * passed over, not renumbered.
     */
    public static final int styleable12Index19 = 19;
    public static final int styleable12Index20 = 20;

    /**
     * Nine ids at positions 0 to 8. The constants start at styleable13Index1, so the first id,
     * 16843277, has no named position.
     */
    public static final int[] styleable13 = {16843277, 2130903346, 2130903347, 2130903348, 2130903349, 2130903833, 2130904135, 2130904136, 2130904137};
    public static final int styleable13Index1 = 1;
    public static final int styleable13Index2 = 2;
    public static final int styleable13Index3 = 3;
    public static final int styleable13Index4 = 4;
    public static final int styleable13Index5 = 5;
    public static final int styleable13Index6 = 6;
    public static final int styleable13Index7 = 7;
    public static final int styleable13Index8 = 8;

    /**
     * Ten ascending ids; the first four, 16843191 to 16843194, also sit at positions 1 to 4 of
     * styleable12, so the same id has a different index in each array.
     */
    public static final int[] styleable14 = {16843191, 16843192, 16843193, 16843194, 2130903529, 2130903538, 2130903539, 2130903546, 2130903547, 2130903551};
    public static final int styleable14Index0 = 0;
    public static final int styleable14Index1 = 1;
    public static final int styleable14Index2 = 2;
    public static final int styleable14Index3 = 3;
    public static final int styleable14Index4 = 4;
    public static final int styleable14Index5 = 5;
    public static final int styleable14Index6 = 6;
    public static final int styleable14Index7 = 7;
    public static final int styleable14Index8 = 8;
    public static final int styleable14Index9 = 9;

    /**
     * Same two ids in the same order as styleable16, so styleable15IndexK and styleable16IndexK
     * pick the same id, yet each initializer builds its own array object.
     */
    public static final int[] styleable15 = {2130903164, 2130904089};
    public static final int styleable15Index0 = 0;
    public static final int styleable15Index1 = 1;

    /**
     * A distinct array object holding the same two ids as styleable15.
     */
    public static final int[] styleable16 = {2130903164, 2130904089};
    public static final int styleable16Index0 = 0;
    public static final int styleable16Index1 = 1;

    /**
     * The pair 2130903863 and 2130903866, which also appears inside styleable3, styleable4,
     * styleable7, styleable12 and styleable28.
     */
    public static final int[] styleable17 = {2130903863, 2130903866};
    public static final int styleable17Index0 = 0;
    public static final int styleable17Index1 = 1;

    /**
     * Two ids that reappear, in the same order, at positions 1 and 2 of styleable19.
     */
    public static final int[] styleable18 = {16844159, 2130903643};
    public static final int styleable18Index0 = 0;
    public static final int styleable18Index1 = 1;

    /**
     * Like styleable18 with 16842804 placed in front, which shifts the shared ids by one:
     * 2130903643, read by styleable18Index1 there, is read here by styleable19Index2.
     */
    public static final int[] styleable19 = {16842804, 16844159, 2130903643};
    public static final int styleable19Index0 = 0;
    public static final int styleable19Index1 = 1;
    public static final int styleable19Index2 = 2;

    /**
     * One id at position 0.
     */
    public static final int[] styleable20 = {2130903127};
    public static final int styleable20Index0 = 0;

    /**
     * Ten ascending ids spanning 2130903287 to 2130903297 with 2130903292 not listed, so from
     * position 5 on each position is one less than the id's offset from 2130903287. For example,
     * styleable21Index5 reads 2130903293, whose offset is 6.
     */
    public static final int[] styleable21 = {2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297};
    public static final int styleable21Index0 = 0;
    public static final int styleable21Index1 = 1;
    public static final int styleable21Index2 = 2;
    public static final int styleable21Index3 = 3;
    public static final int styleable21Index4 = 4;
    public static final int styleable21Index5 = 5;
    public static final int styleable21Index6 = 6;
    public static final int styleable21Index7 = 7;
    public static final int styleable21Index8 = 8;
    public static final int styleable21Index9 = 9;

    /**
     * Eight ascending ids, each of positions 0 to 7 named; styleable22Index7 reads 2130903687.
     */
    public static final int[] styleable22 = {16843039, 2130903072, 2130903087, 2130903108, 2130903111, 2130903112, 2130903396, 2130903687};
    public static final int styleable22Index0 = 0;
    public static final int styleable22Index1 = 1;
    public static final int styleable22Index2 = 2;
    public static final int styleable22Index3 = 3;
    public static final int styleable22Index4 = 4;
    public static final int styleable22Index5 = 5;
    public static final int styleable22Index6 = 6;
    public static final int styleable22Index7 = 7;

    /**
     * One id, 2130904089, which is also position 1 of styleable15 and styleable16.
     */
    public static final int[] styleable23 = {2130904089};
    public static final int styleable23Index0 = 0;

    /**
     * Three ascending ids at positions 0 to 2.
     */
    public static final int[] styleable24 = {16842754, 16842994, 16843087};
    public static final int styleable24Index0 = 0;
    public static final int styleable24Index1 = 1;
    public static final int styleable24Index2 = 2;

    /**
     * Twenty-five ids: 2130903954 through 2130903975 fill positions 0 to 21, and 2130903977 to
     * 2130903979 fill 22 to 24 because 2130903976 is not listed. So styleable25Index22 reads
     * 2130903977.
     */
    public static final int[] styleable25 = {2130903954, 2130903955, 2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903970, 2130903971, 2130903972, 2130903973, 2130903974, 2130903975, 2130903977, 2130903978, 2130903979};
    public static final int styleable25Index0 = 0;
    public static final int styleable25Index1 = 1;
    public static final int styleable25Index2 = 2;
    public static final int styleable25Index3 = 3;
    public static final int styleable25Index4 = 4;
    public static final int styleable25Index5 = 5;
    public static final int styleable25Index6 = 6;
    public static final int styleable25Index7 = 7;
    public static final int styleable25Index8 = 8;
    public static final int styleable25Index9 = 9;
    public static final int styleable25Index10 = 10;
    public static final int styleable25Index11 = 11;
    public static final int styleable25Index12 = 12;
    public static final int styleable25Index13 = 13;
    public static final int styleable25Index14 = 14;
    public static final int styleable25Index15 = 15;
    public static final int styleable25Index16 = 16;
    public static final int styleable25Index17 = 17;
    public static final int styleable25Index18 = 18;
    public static final int styleable25Index19 = 19;
    public static final int styleable25Index20 = 20;
    public static final int styleable25Index21 = 21;
    public static final int styleable25Index22 = 22;
    public static final int styleable25Index23 = 23;
    public static final int styleable25Index24 = 24;

    /**
     * Sixteen ids at positions 0 to 15. Constants name 0 to 10, 12 and 14, so positions 11, 13 and
     * 15 (16844165, 2130903471 and 2130904012) have no named position. styleable26Index12 reads
     * 2130903463.
     */
    public static final int[] styleable26 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903463, 2130903471, 2130903984, 2130904012};
    public static final int styleable26Index0 = 0;
    public static final int styleable26Index1 = 1;
    public static final int styleable26Index2 = 2;
    public static final int styleable26Index3 = 3;
    public static final int styleable26Index4 = 4;
    public static final int styleable26Index5 = 5;
    public static final int styleable26Index6 = 6;
    public static final int styleable26Index7 = 7;
    public static final int styleable26Index8 = 8;
    public static final int styleable26Index9 = 9;
    public static final int styleable26Index10 = 10;
    /**
     * From here the constants name only 12 and 14, yet each still equals its array position.
     */
    public static final int styleable26Index12 = 12;
    public static final int styleable26Index14 = 14;

    /**
     * One id at position 0.
     */
    public static final int[] styleable27 = {2130904010};
    public static final int styleable27Index0 = 0;

    /**
     * Sixty-two ids at positions 0 to 61, the largest array here. Constants name 0 to 51 and 54 to
     * 61; positions 52 and 53 hold 2130903863 and 2130903866. For example, styleable28Index54
     * reads 2130903906 and styleable28Index61 reads 2130903947, the last entry.
     */
    public static final int[] styleable28 = {16842766, 16842906, 16843088, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903302, 2130903303, 2130903304, 2130903305, 2130903306, 2130903307, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903484, 2130903485, 2130903486, 2130903487, 2130903491, 2130903492, 2130903493, 2130903494, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903814, 2130903815, 2130903816, 2130903822, 2130903823, 2130903824, 2130903863, 2130903866, 2130903906, 2130903907, 2130903908, 2130903909, 2130903910, 2130903945, 2130903946, 2130903947};
    public static final int styleable28Index0 = 0;
    public static final int styleable28Index1 = 1;
    public static final int styleable28Index2 = 2;
    public static final int styleable28Index3 = 3;
    public static final int styleable28Index4 = 4;
    public static final int styleable28Index5 = 5;
    public static final int styleable28Index6 = 6;
    public static final int styleable28Index7 = 7;
    public static final int styleable28Index8 = 8;
    public static final int styleable28Index9 = 9;
    public static final int styleable28Index10 = 10;
    public static final int styleable28Index11 = 11;
    public static final int styleable28Index12 = 12;
    public static final int styleable28Index13 = 13;
    public static final int styleable28Index14 = 14;
    public static final int styleable28Index15 = 15;
    public static final int styleable28Index16 = 16;
    public static final int styleable28Index17 = 17;
    public static final int styleable28Index18 = 18;
    public static final int styleable28Index19 = 19;
    public static final int styleable28Index20 = 20;
    public static final int styleable28Index21 = 21;
    public static final int styleable28Index22 = 22;
    public static final int styleable28Index23 = 23;
    public static final int styleable28Index24 = 24;
    public static final int styleable28Index25 = 25;
    public static final int styleable28Index26 = 26;
    public static final int styleable28Index27 = 27;
    public static final int styleable28Index28 = 28;
    public static final int styleable28Index29 = 29;
    public static final int styleable28Index30 = 30;
    public static final int styleable28Index31 = 31;
    public static final int styleable28Index32 = 32;
    public static final int styleable28Index33 = 33;
    public static final int styleable28Index34 = 34;
    public static final int styleable28Index35 = 35;
    public static final int styleable28Index36 = 36;
    public static final int styleable28Index37 = 37;
    public static final int styleable28Index38 = 38;
    public static final int styleable28Index39 = 39;
    public static final int styleable28Index40 = 40;
    public static final int styleable28Index41 = 41;
    public static final int styleable28Index42 = 42;
    public static final int styleable28Index43 = 43;
    public static final int styleable28Index44 = 44;
    public static final int styleable28Index45 = 45;
    public static final int styleable28Index46 = 46;
    public static final int styleable28Index47 = 47;
    public static final int styleable28Index48 = 48;
    public static final int styleable28Index49 = 49;
    public static final int styleable28Index50 = 50;
    public static final int styleable28Index51 = 51;
    /**
     * The jump from 51 to 54 matches the array, so each constant still equals the position it
     * reads.
     */
    public static final int styleable28Index54 = 54;
    public static final int styleable28Index55 = 55;
    public static final int styleable28Index56 = 56;
    public static final int styleable28Index57 = 57;
    public static final int styleable28Index58 = 58;
    public static final int styleable28Index59 = 59;
    public static final int styleable28Index60 = 60;
    public static final int styleable28Index61 = 61;

    /**
     * Three ascending ids; the first, 16842804, is also position 0 of styleable4 and styleable19.
     */
    public static final int[] styleable29 = {16842804, 2130903405, 2130903406};
    public static final int styleable29Index0 = 0;
    public static final int styleable29Index1 = 1;
    public static final int styleable29Index2 = 2;
}
