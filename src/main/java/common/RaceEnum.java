/*
 * Defines eight races as fixed numbered instances, 1 to 8, which their constructors register in
 * static value and name maps for lookup by number or by name. publicValues() lists the six
 * playable races and leaves out MONSTER and PEASANT, while values() lists all eight. The maps and
 * bounds are declared first so they exist before the constants register.
 */
package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

public class RaceEnum implements Serializable, Comparable
{
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	/**
	 * These begin at the opposite extremes so the first registration sets both; afterwards they
	 * are 1 and 8.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;

	public static RaceEnum HUMAN = new RaceEnum(1, "Human");
	public static RaceEnum DWARF = new RaceEnum(2, "Dwarf");
	public static RaceEnum HALF_ORC = new RaceEnum(3, "Half-Orc");
	public static RaceEnum HALFLING = new RaceEnum(4, "Halfling");
	public static RaceEnum HALF_ELF = new RaceEnum(5, "Half-Elf");
	public static RaceEnum ELF = new RaceEnum(6, "Elf");

	// not offered by publicValues()
	public static RaceEnum MONSTER = new RaceEnum(7, "Monster");
	public static RaceEnum PEASANT = new RaceEnum(8, "Peasant");

	private Integer value;
	private String name;
	private String description;

	protected RaceEnum(int value, String name)
	{
		this.value = new Integer(value);
		this.name = name;
		this.description = name;

		// Putting an existing value or name replaces the earlier entry in that map.
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);

		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	protected RaceEnum(int value, String name, String description)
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
		// Throws NullPointerException for a name that is not registered, such as lowercase
		// "human".
		return ((RaceEnum) NAME2VALUE.get(name)).value();
	}

	public static String nameOf(int value)
	{
		return ((RaceEnum) VALUE2NAME.get(new Integer(value))).name();
	}

	public static RaceEnum get(String name)
	{
		return (RaceEnum) NAME2VALUE.get(name);
	}

	public static RaceEnum get(int value)
	{
		return (RaceEnum) VALUE2NAME.get(new Integer(value));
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
		Integer anIntegerValue = ((RaceEnum) o).value;
		// Orders races by number, so HUMAN sorts before ELF; an argument that is not a RaceEnum
		// throws ClassCastException on the cast.
		return value.compareTo(anIntegerValue);
	}

	public static Vector values()
	{
		Vector v = new Vector(MAX_VALUE);
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
		{
			v.add(get(i));
		}
		return v;
	}

	public static Vector publicValues()
	{
		Vector v = new Vector(MAX_VALUE);
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
		{
			RaceEnum r = RaceEnum.get(i);
			// The test compares identity, which works because get returns the registered
			// instances; across values 1 to 8 it keeps 1 through 6.
			if ((r != RaceEnum.MONSTER) && (r != RaceEnum.PEASANT)) v.add(r);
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
