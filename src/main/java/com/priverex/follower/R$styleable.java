package com.priverex.follower;

/**
 * Wrapper class for the resource {@code styleable}.
 */
public final class R$styleable {

	/**
	 * Attribute ids are read from styled attributes by their index in this array, so entries must
	 * not be reordered or removed.
	 */
	public static final int[] ProcessBarRx = {
		2130968716,
		2130970183,
		2130970341,
	};

	/**
	 * The entries are kept in ascending order, and each attribute's index in this array is its
	 * position in the styled-attribute results.
	 */
	public static final int[] TabLayout = {
		2130970083,
		2130970085,
		2130970087,
		2130970088,
		2130970089,
		2130970090,
		2130970091,
		2130970092,
		2130970093,
		2130970094,
		2130970095,
		2130970096,
		2130970099,
		2130970100,
		2130970101,
		2130970102,
		2130970103,
		2130970104,
		2130970105,
		2130970106,
		2130970107,
		2130970108,
		2130970112,
		2130970113,
		2130970115,
		2130970117,
		2130970118,
		2130970353,
		2130970354,
		2130970355,
		2130970356,
		2130970357,
		2130970358,
		2130970359,
		2130970360,
		2130970361,
		2130970362,
		2130970363,
		2130970364,
		2130970365,
		2130970366,
		2130970367,
		2130970368,
		2130970369,
		2130970370,
		2130970371,
		2130970372,
		2130970373,
		2130970374,
		2130970375,
		2130970376,
		2130970377,
		2130970378,
		2130970379,
		2130970380,
		2130970381,
	};

}
