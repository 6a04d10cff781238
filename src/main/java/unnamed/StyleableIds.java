/*
 * Only static final constants, with no behavior: 32 int arrays of attribute IDs, each paired with
 * position constants named after it. A position constant equals its numeric suffix and is valid
 * only against its own array, because one ID can sit at different positions in different arrays.
 * Within every array the IDs run in ascending order, the smaller values first. Some positions have
 * no constant, and skipping one never renumbers the positions after it.
 */
package unnamed;

// Attribute arrays, each followed by the index of its attributes within that array.
public final class StyleableIds {
  /**
   * Eight IDs at positions 0 to 7, all named. Entry 0 is also entry 0 of styleableSet14. Entry 3
   * reappears at position 9 there and at position 6 in styleableSet27, so these constants cannot
   * be swapped between arrays.
   */
  public static final int[] styleableSet01 = {16842964, 16843919, 16844096, 2130968921, 2130968943, 2130969162,
      2130969163, 2130969440};
  public static final int styleableSet01Attr0 = 0;
  public static final int styleableSet01Attr1 = 1;
  public static final int styleableSet01Attr2 = 2;
  public static final int styleableSet01Attr3 = 3;
  public static final int styleableSet01Attr4 = 4;
  public static final int styleableSet01Attr5 = 5;
  public static final int styleableSet01Attr6 = 6;
  public static final int styleableSet01Attr7 = 7;

  /**
   * Two IDs that differ by one, at positions 0 and 1.
   */
  public static final int[] styleableSet02 = {2130969158, 2130969159};
  public static final int styleableSet02Attr0 = 0;
  public static final int styleableSet02Attr1 = 1;

  /**
   * Seven IDs with a constant for every position 0 to 6; none of them appears in another array
   * here.
   */
  public static final int[] styleableSet03 = {2130968645, 2130968655, 2130968657, 2130969024, 2130969224,
      2130969290, 2130969607};
  public static final int styleableSet03Attr0 = 0;
  public static final int styleableSet03Attr1 = 1;
  public static final int styleableSet03Attr2 = 2;
  public static final int styleableSet03Attr3 = 3;
  public static final int styleableSet03Attr4 = 4;
  public static final int styleableSet03Attr5 = 5;
  public static final int styleableSet03Attr6 = 6;

  /**
   * Eighteen IDs at positions 0 to 17, with constants only for 0 to 16. Entries 16 and 17 are the
   * two IDs of styleableSet20, so the last of them has no named position here.
   */
  public static final int[] styleableSet04 = {16843039, 16843840, 2130968653, 2130968669, 2130968670, 2130968671,
      2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969004, 2130969302, 2130969304, 2130969305,
      2130969308, 2130969391, 2130969394};
  public static final int styleableSet04Attr0 = 0;
  public static final int styleableSet04Attr1 = 1;
  public static final int styleableSet04Attr2 = 2;
  public static final int styleableSet04Attr3 = 3;
  public static final int styleableSet04Attr4 = 4;
  public static final int styleableSet04Attr5 = 5;
  public static final int styleableSet04Attr6 = 6;
  public static final int styleableSet04Attr7 = 7;
  public static final int styleableSet04Attr8 = 8;
  public static final int styleableSet04Attr9 = 9;
  public static final int styleableSet04Attr10 = 10;
  public static final int styleableSet04Attr11 = 11;
  public static final int styleableSet04Attr12 = 12;
  public static final int styleableSet04Attr13 = 13;
  public static final int styleableSet04Attr14 = 14;
  public static final int styleableSet04Attr15 = 15;
  public static final int styleableSet04Attr16 = 16;

  /**
   * Forty-two IDs at positions 0 to 41, the second largest array here, named at every position
   * except 38. Entries 37 and 38 are the two IDs of styleableSet20. Entry 0 is shared with
   * styleableSet22 and styleableSet32. Entry 4 is shared with styleableSet04, styleableSet27 and
   * styleableSet31.
   */
  public static final int[] styleableSet05 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
      2130968741, 2130968742, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753,
      2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767,
      2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968934, 2130969015,
      2130969027, 2130969031, 2130969369, 2130969391, 2130969394, 2130969401, 2130969523, 2130969532};
  public static final int styleableSet05Attr0 = 0;
  public static final int styleableSet05Attr1 = 1;
  public static final int styleableSet05Attr2 = 2;
  public static final int styleableSet05Attr3 = 3;
  public static final int styleableSet05Attr4 = 4;
  public static final int styleableSet05Attr5 = 5;
  public static final int styleableSet05Attr6 = 6;
  public static final int styleableSet05Attr7 = 7;
  public static final int styleableSet05Attr8 = 8;
  public static final int styleableSet05Attr9 = 9;
  public static final int styleableSet05Attr10 = 10;
  public static final int styleableSet05Attr11 = 11;
  public static final int styleableSet05Attr12 = 12;
  public static final int styleableSet05Attr13 = 13;
  public static final int styleableSet05Attr14 = 14;
  public static final int styleableSet05Attr15 = 15;
  public static final int styleableSet05Attr16 = 16;
  public static final int styleableSet05Attr17 = 17;
  public static final int styleableSet05Attr18 = 18;
  public static final int styleableSet05Attr19 = 19;
  public static final int styleableSet05Attr20 = 20;
  public static final int styleableSet05Attr21 = 21;
  public static final int styleableSet05Attr22 = 22;
  public static final int styleableSet05Attr23 = 23;
  public static final int styleableSet05Attr24 = 24;
  public static final int styleableSet05Attr25 = 25;
  public static final int styleableSet05Attr26 = 26;
  public static final int styleableSet05Attr27 = 27;
  public static final int styleableSet05Attr28 = 28;
  public static final int styleableSet05Attr29 = 29;
  public static final int styleableSet05Attr30 = 30;
  public static final int styleableSet05Attr31 = 31;
  public static final int styleableSet05Attr32 = 32;
  public static final int styleableSet05Attr33 = 33;
  public static final int styleableSet05Attr34 = 34;
  public static final int styleableSet05Attr35 = 35;
  public static final int styleableSet05Attr36 = 36;
  public static final int styleableSet05Attr37 = 37;
  /**
   * Value 39 still means position 39 in the full array; the unnamed position 38 does not shift it.
   */
  public static final int styleableSet05Attr39 = 39;
  public static final int styleableSet05Attr40 = 40;
  public static final int styleableSet05Attr41 = 41;

  /**
   * Seven IDs, all named. Entries 4 and 6 are also entries 1 and 2 of styleableSet15, so the same
   * ID is read at a different position depending on the array used.
   */
  public static final int[] styleableSet06 = {2130968740, 2130968759, 2130968760, 2130968761, 2130969388,
      2130969407, 2130969408};
  public static final int styleableSet06Attr0 = 0;
  public static final int styleableSet06Attr1 = 1;
  public static final int styleableSet06Attr2 = 2;
  public static final int styleableSet06Attr3 = 3;
  public static final int styleableSet06Attr4 = 4;
  public static final int styleableSet06Attr5 = 5;
  public static final int styleableSet06Attr6 = 6;

  /**
   * Two IDs at positions 0 and 1, shared with no other array here.
   */
  public static final int[] styleableSet07 = {2130968777, 2130968780};
  public static final int styleableSet07Attr0 = 0;
  public static final int styleableSet07Attr1 = 1;

  /**
   * Three IDs, all named. Entry 1 is the only entry of styleableSet24, where it sits at position 0
   * instead.
   */
  public static final int[] styleableSet08 = {2130968778, 2130969215, 2130969389};
  public static final int styleableSet08Attr0 = 0;
  public static final int styleableSet08Attr1 = 1;
  public static final int styleableSet08Attr2 = 2;

  /**
   * Two IDs that differ by one. Entry 0 is the only entry of styleableSet10, so position 0 means
   * the same ID in both arrays.
   */
  public static final int[] styleableSet09 = {2130968667, 2130968668};
  public static final int styleableSet09Attr0 = 0;
  public static final int styleableSet09Attr1 = 1;

  /**
   * Single entry, so its only constant is 0.
   */
  public static final int[] styleableSet10 = {2130968667};
  public static final int styleableSet10Attr0 = 0;

  /**
   * Two IDs at positions 0 and 1, shared with no other array here.
   */
  public static final int[] styleableSet11 = {2130969071, 2130969169};
  public static final int styleableSet11Attr0 = 0;
  public static final int styleableSet11Attr1 = 1;

  /**
   * Three IDs at positions 0 to 2, none of them shared with other arrays here.
   */
  public static final int[] styleableSet12 = {16843017, 16843264, 2130969001};
  public static final int styleableSet12Attr0 = 0;
  public static final int styleableSet12Attr1 = 1;
  public static final int styleableSet12Attr2 = 2;

  /**
   * One ID at position 0, found in no other array here.
   */
  public static final int[] styleableSet13 = {16843296};
  public static final int styleableSet13Attr0 = 0;

  /**
   * Twenty-one IDs at positions 0 to 20. Positions 17 and 18 hold the two IDs of styleableSet20
   * and have no constants. Entry 0 matches styleableSet01, entries 1 to 4 match styleableSet17's
   * first four, and entries 6 and 7 match positions 4 and 5 of styleableSet27.
   */
  public static final int[] styleableSet14 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
      2130968653, 2130968654, 2130968851, 2130968921, 2130969026, 2130969028, 2130969029, 2130969030, 2130969032,
      2130969033, 2130969369, 2130969391, 2130969394, 2130969442, 2130969443};
  public static final int styleableSet14Attr0 = 0;
  public static final int styleableSet14Attr1 = 1;
  public static final int styleableSet14Attr2 = 2;
  public static final int styleableSet14Attr3 = 3;
  public static final int styleableSet14Attr4 = 4;
  public static final int styleableSet14Attr5 = 5;
  public static final int styleableSet14Attr6 = 6;
  public static final int styleableSet14Attr7 = 7;
  public static final int styleableSet14Attr8 = 8;
  public static final int styleableSet14Attr9 = 9;
  public static final int styleableSet14Attr10 = 10;
  public static final int styleableSet14Attr11 = 11;
  public static final int styleableSet14Attr12 = 12;
  public static final int styleableSet14Attr13 = 13;
  public static final int styleableSet14Attr14 = 14;
  public static final int styleableSet14Attr15 = 15;
  public static final int styleableSet14Attr16 = 16;
  /**
   * Attr19 indexes the twentieth entry even though the two positions before it are unnamed.
   */
  public static final int styleableSet14Attr19 = 19;
  public static final int styleableSet14Attr20 = 20;

  /**
   * Three IDs. Entries 1 and 2 are entries 4 and 6 of styleableSet06, so an index constant from
   * one array would pick a different ID in the other.
   */
  public static final int[] styleableSet15 = {2130968739, 2130969388, 2130969408};
  public static final int styleableSet15Attr0 = 0;
  public static final int styleableSet15Attr1 = 1;
  public static final int styleableSet15Attr2 = 2;

  /**
   * Ten IDs at positions 0 to 9, with no constants for 0 and 5, so the first named position is 1.
   * Entries 1 to 4 are consecutive values, as are entries 7 to 9.
   */
  public static final int[] styleableSet16 = {16843277, 2130968877, 2130968878, 2130968879, 2130968880,
      2130969289, 2130969351, 2130969632, 2130969633, 2130969634};
  public static final int styleableSet16Attr1 = 1;
  public static final int styleableSet16Attr2 = 2;
  public static final int styleableSet16Attr3 = 3;
  public static final int styleableSet16Attr4 = 4;
  public static final int styleableSet16Attr6 = 6;
  public static final int styleableSet16Attr7 = 7;
  public static final int styleableSet16Attr8 = 8;
  public static final int styleableSet16Attr9 = 9;

  /**
   * Ten IDs, all named. Entries 0 to 3 are the same four consecutive IDs found at positions 1 to 4
   * of styleableSet14.
   */
  public static final int[] styleableSet17 = {16843191, 16843192, 16843193, 16843194, 2130969055, 2130969064,
      2130969065, 2130969072, 2130969073, 2130969077};
  public static final int styleableSet17Attr0 = 0;
  public static final int styleableSet17Attr1 = 1;
  public static final int styleableSet17Attr2 = 2;
  public static final int styleableSet17Attr3 = 3;
  public static final int styleableSet17Attr4 = 4;
  public static final int styleableSet17Attr5 = 5;
  public static final int styleableSet17Attr6 = 6;
  public static final int styleableSet17Attr7 = 7;
  public static final int styleableSet17Attr8 = 8;
  public static final int styleableSet17Attr9 = 9;

  /**
   * Same two IDs in the same order as styleableSet19, so the constants of either array give
   * identical positions.
   */
  public static final int[] styleableSet18 = {2130968710, 2130969605};
  public static final int styleableSet18Attr0 = 0;
  public static final int styleableSet18Attr1 = 1;

  /**
   * Equal in content to styleableSet18 but a separate array object, so writing into one leaves the
   * other unchanged.
   */
  public static final int[] styleableSet19 = {2130968710, 2130969605};
  public static final int styleableSet19Attr0 = 0;
  public static final int styleableSet19Attr1 = 1;

  /**
   * These two IDs also appear side by side, in this order, in styleableSet04, 05, 14 and 31. In
   * those arrays the second of them never has a constant.
   */
  public static final int[] styleableSet20 = {2130969391, 2130969394};
  public static final int styleableSet20Attr0 = 0;
  public static final int styleableSet20Attr1 = 1;

  /**
   * Three IDs. Entries 1 and 2 match entries 1 and 2 of styleableSet22; only entry 0 differs.
   */
  public static final int[] styleableSet21 = {16843958, 16844159, 2130969167};
  public static final int styleableSet21Attr0 = 0;
  public static final int styleableSet21Attr1 = 1;
  public static final int styleableSet21Attr2 = 2;

  /**
   * Entry 0 is also entry 0 of styleableSet05 and styleableSet32.
   */
  public static final int[] styleableSet22 = {16842804, 16844159, 2130969167};
  public static final int styleableSet22Attr0 = 0;
  public static final int styleableSet22Attr1 = 1;
  public static final int styleableSet22Attr2 = 2;

  /**
   * Three IDs, all named, shared with no other array here.
   */
  public static final int[] styleableSet23 = {2130969283, 2130969447, 2130969561};
  public static final int styleableSet23Attr0 = 0;
  public static final int styleableSet23Attr1 = 1;
  public static final int styleableSet23Attr2 = 2;

  /**
   * Single entry, the same ID as entry 1 of styleableSet08.
   */
  public static final int[] styleableSet24 = {2130969215};
  public static final int styleableSet24Attr0 = 0;

  /**
   * Single ID at position 0, found in no other array here.
   */
  public static final int[] styleableSet25 = {2130968674};
  public static final int styleableSet25Attr0 = 0;

  /**
   * Ten IDs, all named. The value between entries 4 and 5 is absent here and appears as entry 8 of
   * styleableSet14.
   */
  public static final int[] styleableSet26 = {2130968846, 2130968847, 2130968848, 2130968849, 2130968850,
      2130968852, 2130968853, 2130968854, 2130968855, 2130968856};
  public static final int styleableSet26Attr0 = 0;
  public static final int styleableSet26Attr1 = 1;
  public static final int styleableSet26Attr2 = 2;
  public static final int styleableSet26Attr3 = 3;
  public static final int styleableSet26Attr4 = 4;
  public static final int styleableSet26Attr5 = 5;
  public static final int styleableSet26Attr6 = 6;
  public static final int styleableSet26Attr7 = 7;
  public static final int styleableSet26Attr8 = 8;
  public static final int styleableSet26Attr9 = 9;

  /**
   * Eight IDs with every position named. Entry 0 is shared with styleableSet04, 05 and 31, and
   * entries 4 and 5 with positions 6 and 7 of styleableSet14.
   */
  public static final int[] styleableSet27 = {16843039, 2130968612, 2130968625, 2130968650, 2130968653,
      2130968654, 2130968921, 2130969222};
  public static final int styleableSet27Attr0 = 0;
  public static final int styleableSet27Attr1 = 1;
  public static final int styleableSet27Attr2 = 2;
  public static final int styleableSet27Attr3 = 3;
  public static final int styleableSet27Attr4 = 4;
  public static final int styleableSet27Attr5 = 5;
  public static final int styleableSet27Attr6 = 6;
  public static final int styleableSet27Attr7 = 7;

  /**
   * Twenty-six IDs with every position 0 to 25 named. Values run consecutively except for one
   * skipped value between entries 22 and 23.
   */
  public static final int[] styleableSet28 = {2130969459, 2130969460, 2130969461, 2130969462, 2130969463,
      2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
      2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481,
      2130969483, 2130969484, 2130969485};
  public static final int styleableSet28Attr0 = 0;
  public static final int styleableSet28Attr1 = 1;
  public static final int styleableSet28Attr2 = 2;
  public static final int styleableSet28Attr3 = 3;
  public static final int styleableSet28Attr4 = 4;
  public static final int styleableSet28Attr5 = 5;
  public static final int styleableSet28Attr6 = 6;
  public static final int styleableSet28Attr7 = 7;
  public static final int styleableSet28Attr8 = 8;
  public static final int styleableSet28Attr9 = 9;
  public static final int styleableSet28Attr10 = 10;
  public static final int styleableSet28Attr11 = 11;
  public static final int styleableSet28Attr12 = 12;
  public static final int styleableSet28Attr13 = 13;
  public static final int styleableSet28Attr14 = 14;
  public static final int styleableSet28Attr15 = 15;
  public static final int styleableSet28Attr16 = 16;
  public static final int styleableSet28Attr17 = 17;
  public static final int styleableSet28Attr18 = 18;
  public static final int styleableSet28Attr19 = 19;
  public static final int styleableSet28Attr20 = 20;
  public static final int styleableSet28Attr21 = 21;
  public static final int styleableSet28Attr22 = 22;
  public static final int styleableSet28Attr23 = 23;
  public static final int styleableSet28Attr24 = 24;
  public static final int styleableSet28Attr25 = 25;

  /**
   * Sixteen IDs at positions 0 to 15, named only at 0 to 10, 12 and 14; entries 11, 13 and 15 have
   * no constant.
   */
  public static final int[] styleableSet29 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
      16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968989, 2130968998, 2130969490, 2130969527};
  public static final int styleableSet29Attr0 = 0;
  public static final int styleableSet29Attr1 = 1;
  public static final int styleableSet29Attr2 = 2;
  public static final int styleableSet29Attr3 = 3;
  public static final int styleableSet29Attr4 = 4;
  public static final int styleableSet29Attr5 = 5;
  public static final int styleableSet29Attr6 = 6;
  public static final int styleableSet29Attr7 = 7;
  public static final int styleableSet29Attr8 = 8;
  public static final int styleableSet29Attr9 = 9;
  public static final int styleableSet29Attr10 = 10;
  public static final int styleableSet29Attr12 = 12;
  public static final int styleableSet29Attr14 = 14;

  /**
   * One ID at position 0, found in no other array here.
   */
  public static final int[] styleableSet30 = {2130969525};
  public static final int styleableSet30Attr0 = 0;

  /**
   * Sixty-five IDs, the largest array here, at positions 0 to 64. Every position is named except
   * 55 and 56, which hold the two IDs of styleableSet20.
   */
  public static final int[] styleableSet31 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968687,
      2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
      2130968697, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968926, 2130968927,
      2130968928, 2130968929, 2130968930, 2130968931, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939,
      2130968940, 2130968941, 2130968944, 2130969010, 2130969011, 2130969012, 2130969013, 2130969018, 2130969019,
      2130969020, 2130969021, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969325, 2130969326,
      2130969327, 2130969334, 2130969335, 2130969336, 2130969391, 2130969394, 2130969428, 2130969429, 2130969430,
      2130969431, 2130969432, 2130969451, 2130969452, 2130969453};
  public static final int styleableSet31Attr0 = 0;
  public static final int styleableSet31Attr1 = 1;
  public static final int styleableSet31Attr2 = 2;
  public static final int styleableSet31Attr3 = 3;
  public static final int styleableSet31Attr4 = 4;
  public static final int styleableSet31Attr5 = 5;
  public static final int styleableSet31Attr6 = 6;
  public static final int styleableSet31Attr7 = 7;
  public static final int styleableSet31Attr8 = 8;
  public static final int styleableSet31Attr9 = 9;
  public static final int styleableSet31Attr10 = 10;
  public static final int styleableSet31Attr11 = 11;
  public static final int styleableSet31Attr12 = 12;
  public static final int styleableSet31Attr13 = 13;
  public static final int styleableSet31Attr14 = 14;
  public static final int styleableSet31Attr15 = 15;
  public static final int styleableSet31Attr16 = 16;
  public static final int styleableSet31Attr17 = 17;
  public static final int styleableSet31Attr18 = 18;
  public static final int styleableSet31Attr19 = 19;
  public static final int styleableSet31Attr20 = 20;
  public static final int styleableSet31Attr21 = 21;
  public static final int styleableSet31Attr22 = 22;
  public static final int styleableSet31Attr23 = 23;
  public static final int styleableSet31Attr24 = 24;
  public static final int styleableSet31Attr25 = 25;
  public static final int styleableSet31Attr26 = 26;
  public static final int styleableSet31Attr27 = 27;
  public static final int styleableSet31Attr28 = 28;
  public static final int styleableSet31Attr29 = 29;
  public static final int styleableSet31Attr30 = 30;
  public static final int styleableSet31Attr31 = 31;
  public static final int styleableSet31Attr32 = 32;
  public static final int styleableSet31Attr33 = 33;
  public static final int styleableSet31Attr34 = 34;
  public static final int styleableSet31Attr35 = 35;
  public static final int styleableSet31Attr36 = 36;
  public static final int styleableSet31Attr37 = 37;
  public static final int styleableSet31Attr38 = 38;
  public static final int styleableSet31Attr39 = 39;
  public static final int styleableSet31Attr40 = 40;
  public static final int styleableSet31Attr41 = 41;
  public static final int styleableSet31Attr42 = 42;
  public static final int styleableSet31Attr43 = 43;
  public static final int styleableSet31Attr44 = 44;
  public static final int styleableSet31Attr45 = 45;
  public static final int styleableSet31Attr46 = 46;
  public static final int styleableSet31Attr47 = 47;
  public static final int styleableSet31Attr48 = 48;
  public static final int styleableSet31Attr49 = 49;
  public static final int styleableSet31Attr50 = 50;
  public static final int styleableSet31Attr51 = 51;
  public static final int styleableSet31Attr52 = 52;
  public static final int styleableSet31Attr53 = 53;
  public static final int styleableSet31Attr54 = 54;
  /**
   * Attr57 follows Attr54 because positions 55 and 56 are unnamed; later constants still count
   * from the start of the full array.
   */
  public static final int styleableSet31Attr57 = 57;
  public static final int styleableSet31Attr58 = 58;
  public static final int styleableSet31Attr59 = 59;
  public static final int styleableSet31Attr60 = 60;
  public static final int styleableSet31Attr61 = 61;
  public static final int styleableSet31Attr62 = 62;
  public static final int styleableSet31Attr63 = 63;
  public static final int styleableSet31Attr64 = 64;

  /**
   * Three IDs. Entry 0 is shared with styleableSet05 and styleableSet22, and entries 1 and 2 are
   * consecutive values found in no other array here.
   */
  public static final int[] styleableSet32 = {16842804, 2130968932, 2130968933};
  public static final int styleableSet32Attr0 = 0;
  public static final int styleableSet32Attr1 = 1;
  public static final int styleableSet32Attr2 = 2;
}
