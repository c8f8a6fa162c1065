package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Type-safe enumeration keyed by an int value. Each constant registers itself in two static lookup
 * maps when it is constructed.
 */
public class DescriptorTypeEnum implements Serializable, Comparable {
	/**
	 * These maps and the MIN/MAX bounds must stay declared above the constants. Static fields
	 * initialize in textual order, and the constructors already use them.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	/**
	 * Starts inverted so the first registered constant sets both bounds. With the constants below
	 * they end at 0 and 4.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;
	public static DescriptorTypeEnum NONE = new DescriptorTypeEnum(0, "None");
	public static DescriptorTypeEnum ARENA = new DescriptorTypeEnum(1, "Arena");
	public static DescriptorTypeEnum MANAGER = new DescriptorTypeEnum(2,
			"Manager");
	public static DescriptorTypeEnum TEAM = new DescriptorTypeEnum(3, "Team");
	public static DescriptorTypeEnum WARRIOR = new DescriptorTypeEnum(4,
			"Warrior");
	private Integer value;
	private String name;
	private String description;

	protected DescriptorTypeEnum(int value, String name) {
		this.value = new Integer(value);
		this.name = name;
		this.description = name;
		// A repeated value or name replaces the earlier entry in its map, so both must be unique
		// per constant.
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);
		if (value < MIN_VALUE)
			MIN_VALUE = value;
		if (value > MAX_VALUE)
			MAX_VALUE = value;
	}

	protected DescriptorTypeEnum(int value, String name, String description) {
		this.value = new Integer(value);
		this.name = name;
		this.description = description;
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);
		if (value < MIN_VALUE)
			MIN_VALUE = value;
		if (value > MAX_VALUE)
			MAX_VALUE = value;
	}

	/**
	 * Returns <code>true</code> if and only if there is a value for the given
	 * name value.
	 */
	public static boolean contains(String name) {
		return NAME2VALUE.containsKey(name);
	}

	/**
	 * Returns <code>true</code> if and only if there is a name for the given
	 * integer value.
	 */
	public static boolean contains(int value) {
		return VALUE2NAME.containsKey(new Integer(value));
	}

	/**
	 * Returns the int value for the given descriptive name.
	 */
	public static int valueOf(String name) {
		// Throws NullPointerException for an unknown name. Check contains(String) first, or use
		// get(String).
		return ((DescriptorTypeEnum) NAME2VALUE.get(name)).value();
	}

	/**
	 * Returns the name for the given int value.
	 */
	public static String nameOf(int value) {
		return ((DescriptorTypeEnum) VALUE2NAME.get(new Integer(value))).name();
	}

	/**
	 * Returns the Enum for the given descriptive name.
	 */
	public static DescriptorTypeEnum get(String name) {
		// Returns null for an unknown name.
		return (DescriptorTypeEnum) NAME2VALUE.get(name);
	}

	/**
	 * Returns the Enum for the given int value.
	 */
	public static DescriptorTypeEnum get(int value) {
		return (DescriptorTypeEnum) VALUE2NAME.get(new Integer(value));
	}

	/*
	 * Get the object's values.
	 */
	public int value() {
		return value.intValue();
	} // value

	public String name() {
		return name;
	} // name

	/*
	 * Implement Comparable interface.
	 */
	public int compareTo(Object o) {
		// Throws ClassCastException if o is not a DescriptorTypeEnum. Ordering follows the int
		// value only.
		Integer anIntegerValue = ((DescriptorTypeEnum) o).value;
		return value.compareTo(anIntegerValue);
	} // compareTo

	/**
	 * Returns a Vector of the values in this enumeration, in order of their
	 * int value.
	 */
	public static Vector values() {
		Vector v = new Vector(MAX_VALUE);
		// Walks every int between the bounds and skips values that have no constant.
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
			DescriptorTypeEnum x = DescriptorTypeEnum.get(i);
			if(x != null) {
				v.add(x);
			}
		}
		return v;
	}

	/**
	 * Returns the description of this value.
	 */
	public String toString() {
		return description;
	} // toString

	/**
	 * Returns a description of this enumeration type and its values.
	 */
	public String toStringFull() {
		return super.toString() + " Name=" + name + " Value="
				+ value.toString();
	}
} // class DescriptorTypeEnum
