/*
 * A fixed public array of twelve int constants that code reads by position, so their order
 * matters.
 */
package theme.attrs;

public final class AttrIds {

	public static final int[] attrs = {
			0x010100c4,
			0x010100eb,
			0x010100f1,
			0x7f0401c4,
			0x7f0401c5,
			0x7f0401c6,
			0x7f0401c7,
			0x7f0401c8,
			0x7f04027d,
			0x7f0403c7,
			0x7f040404,
			0x7f04040f
	};
}
