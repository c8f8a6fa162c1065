package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Type-safe enumeration keyed by an int value. Each constant registers itself in two static lookup
 * maps when it is constructed.
 */
public class FightOptionsEnum implements Serializable, Comparable {
	/**
	 * These maps and the MIN/MAX bounds must stay declared above the constants, because static
	 * fields initialize in textual order and the constructors use them.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	/**
	 * Starts inverted so the first registered constant sets both bounds. Here they end at 0 and 4.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;
	public static FightOptionsEnum SINGLES_FIGHT = new FightOptionsEnum(0,
			"singles fight");
	public static FightOptionsEnum TEAM_FIGHT = new FightOptionsEnum(1,
			"team fight");
	public static FightOptionsEnum MONSTER = new FightOptionsEnum(2,
			"monster warrior");
	public static FightOptionsEnum RETIRE = new FightOptionsEnum(3,
			"retire warrior");
	public static FightOptionsEnum EVENT = new FightOptionsEnum(4, "arena event");
	private Integer value;
	private String name;
	private String description;

	protected FightOptionsEnum(int value, String name) {
		this.value = new Integer(value);
		this.name = name;
		this.description = name;
		// A repeated value or name replaces the earlier entry, so both must be unique per
		// constant.
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);
		if (value < MIN_VALUE)
			MIN_VALUE = value;
		if (value > MAX_VALUE)
			MAX_VALUE = value;
	}

	protected FightOptionsEnum(int value, String name, String description) {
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
		// Throws NullPointerException for an unknown name.
		return ((FightOptionsEnum) NAME2VALUE.get(name)).value();
	}

	/**
	 * Returns the name for the given int value.
	 */
	public static String nameOf(int value) {
		// Throws NullPointerException for an unregistered value.
		return ((FightOptionsEnum) VALUE2NAME.get(new Integer(value))).name();
	}

	/**
	 * Returns the Enum for the given descriptive name.
	 */
	public static FightOptionsEnum get(String name) {
		return (FightOptionsEnum) NAME2VALUE.get(name);
	}

	/**
	 * Returns the Enum for the given int value.
	 */
	public static FightOptionsEnum get(int value) {
		return (FightOptionsEnum) VALUE2NAME.get(new Integer(value));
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
		// Throws ClassCastException if o is not a FightOptionsEnum. Ordering follows the int
		// value.
		Integer anIntegerValue = ((FightOptionsEnum) o).value;
		return value.compareTo(anIntegerValue);
	} // compareTo

	/**
	 * Returns a Vector of the values in this enumeration, in order of their
	 * int value.
	 */
	public static Vector values() {
		Vector v = new Vector(MAX_VALUE);
		// Adds get(i) for every int in range, so an unused value between the bounds would add a
		// null entry. Values 0 to 4 leave no gap.
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
			v.add(FightOptionsEnum.get(i));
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
} // class FightOptionsEnum
