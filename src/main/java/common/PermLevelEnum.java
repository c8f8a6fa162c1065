/*
 * Defines ten ordered severity levels, 0 through 9, as fixed instances that register themselves in
 * two static lookup maps as they are constructed. Callers resolve a level by number or by text
 * through get, valueOf and nameOf, and values() lists them in numeric order. The maps and bounds
 * are declared before the constants, so they already exist when each constructor writes to them.
 */
package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

public class PermLevelEnum implements Serializable, Comparable
{
	/**
	 * Keyed by the Integer value; a TreeMap keeps the entries in ascending numeric order.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	/**
	 * These start at the opposite extremes so the first constructor call sets both bounds; after
	 * the ten constants they are 0 and 9.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;

	public static PermLevelEnum NONE = new PermLevelEnum(0, "Has no");
	public static PermLevelEnum ANNOYING = new PermLevelEnum(1, "Has an annoying");
	public static PermLevelEnum BOTHERSOME = new PermLevelEnum(2, "Has a bothersome");
	public static PermLevelEnum IRRITATING = new PermLevelEnum(3, "Has an irritating");
	public static PermLevelEnum TROUBLESOME = new PermLevelEnum(4, "Has a troublesome");
	public static PermLevelEnum PAINFUL = new PermLevelEnum(5, "Has a painful");
	public static PermLevelEnum DREADFUL = new PermLevelEnum(6, "Has a dreadful");
	public static PermLevelEnum DEVASTATING = new PermLevelEnum(7, "Has a devastating");
	public static PermLevelEnum INCAPACITATING = new PermLevelEnum(8, "Has an incapacitating");
	public static PermLevelEnum FATAL = new PermLevelEnum(9, "Has a fatal");

	private Integer value;
	private String name;
	private String description;

	protected PermLevelEnum(int value, String name)
	{
		this.value = new Integer(value);
		this.name = name;
		// With this constructor, toString returns the same text as name().
		this.description = name;

		// A second constant with an existing value or name replaces the earlier entry in that map.
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);

		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	protected PermLevelEnum(int value, String name, String description)
	{
		this.value = new Integer(value);
		this.name = name;
		this.description = description;

		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);

		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	public static boolean contains(String name)
	{
		return NAME2VALUE.containsKey(name);
	}

	public static boolean contains(int value)
	{
		return VALUE2NAME.containsKey(new Integer(value));
	}

	public static int valueOf(String name)
	{
		// An unknown name makes the map return null, so this throws NullPointerException; call
		// contains first.
		return ((PermLevelEnum) NAME2VALUE.get(name)).value();
	}

	public static String nameOf(int value)
	{
		return ((PermLevelEnum) VALUE2NAME.get(new Integer(value))).name();
	}

	public static PermLevelEnum get(String name)
	{
		return (PermLevelEnum) NAME2VALUE.get(name);
	}

	public static PermLevelEnum get(int value)
	{
		return (PermLevelEnum) VALUE2NAME.get(new Integer(value));
	}

	public int value()
	{
		return value.intValue();
	}

	public String name()
	{
		return name;
	}

	public int compareTo(Object o)
	{
		Integer anIntegerValue = ((PermLevelEnum) o).value;
		return value.compareTo(anIntegerValue);
	}

	public static Vector values()
	{
		// Walks every integer between the bounds, so with 0 and 9 it returns ten levels in
		// ascending order; a number with no constant would add null.
		Vector v = new Vector(MAX_VALUE);
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
		{
			v.add(get(i));
		}
		return v;
	}

	public String toString()
	{
		return description;
	}

	public String toStringFull()
	{
		// super.toString() gives Object's class name and hash code, followed by the raw name and
		// number.
		return super.toString() + " Name=" + name + " Value=" + value.toString();
	}
}
