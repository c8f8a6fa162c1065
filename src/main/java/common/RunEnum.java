/*
 * Defines three run settings, NO, YES and ALWAYS, with values 0 to 2, as fixed instances that
 * register in static value and name maps as they are built. Lookups by number or by name go
 * through these maps, and compareTo orders the settings by number.
 */
package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

public class RunEnum implements Serializable, Comparable
{
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	/**
	 * These start at the opposite extremes so the first constructor sets both bounds; after the
	 * three constants they are 0 and 2.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;

	public static RunEnum NO = new RunEnum(0, "No");
	public static RunEnum YES = new RunEnum(1, "Yes");
	public static RunEnum ALWAYS = new RunEnum(2, "Always");

	private Integer value;
	private String name;
	private String description;

	protected RunEnum(int value, String name)
	{
		this.value = new Integer(value);
		this.name = name;
		this.description = name;

		// An existing value or name would be overwritten in its map by the newer constant.
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);

		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	protected RunEnum(int value, String name, String description)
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
		// An unknown name gives null from the map and then a NullPointerException here.
		return ((RunEnum) NAME2VALUE.get(name)).value();
	}

	public static String nameOf(int value)
	{
		// Likewise throws for a number outside 0 to 2, for example 3.
		return ((RunEnum) VALUE2NAME.get(new Integer(value))).name();
	}

	public static RunEnum get(String name)
	{
		return (RunEnum) NAME2VALUE.get(name);
	}

	public static RunEnum get(int value)
	{
		return (RunEnum) VALUE2NAME.get(new Integer(value));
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
		Integer anIntegerValue = ((RunEnum) o).value;
		return value.compareTo(anIntegerValue);
	}

	public static Vector values()
	{
		// With bounds 0 and 2 this returns NO, YES and ALWAYS in that order.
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
		return super.toString() + " Name=" + name + " Value=" + value.toString();
	}
}
