/*
 * Defines combat skills as fixed numbered instances, weapon skills 1 to 44 and maneuvers 51 to 60,
 * each registering itself in static value and name maps when constructed. Lookups by number or by
 * name read those maps, values() and iterator() list skills in ascending number, and compareTo
 * sorts by number. The maps and bounds are declared before the constants because the constructors
 * write to them during static initialization; if they were declared later they would not yet
 * exist.
 */
package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class SkillEnum implements Serializable, Comparable
{
	/**
	 * A TreeMap keeps its keys sorted, which gives iterator() ascending order without any sorting
	 * step.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	/**
	 * These start at the opposite extremes so the first constructor sets both; after all the
	 * constants MIN_VALUE is 1 and MAX_VALUE is 60.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;

	public static SkillEnum STILETTO = new SkillEnum(1, "Stiletto");
	public static SkillEnum KNIFE = new SkillEnum(2, "Knife");
	public static SkillEnum DAGGER = new SkillEnum(3, "Dagger");
	public static SkillEnum SHORT_SWORD = new SkillEnum(4, "Short Sword");
	public static SkillEnum EPEE = new SkillEnum(5, "Epee");
	public static SkillEnum BROAD_SWORD = new SkillEnum(6, "Broadsword");
	public static SkillEnum BASTARD_SWORD = new SkillEnum(7, "Bastard Sword");
	public static SkillEnum GREAT_SWORD = new SkillEnum(8, "Great Sword");
	public static SkillEnum HATCHET = new SkillEnum(9, "Hatchet");
	public static SkillEnum FRANCISCA = new SkillEnum(10, "Francisca");
	public static SkillEnum BATTLE_AXE = new SkillEnum(11, "Battle Axe");
	public static SkillEnum GREAT_AXE = new SkillEnum(12, "Great Axe");
	public static SkillEnum SMALL_PICK = new SkillEnum(13, "Small Pick");
	public static SkillEnum MILITARY_PICK = new SkillEnum(14, "Military Pick");
	public static SkillEnum HAMMER = new SkillEnum(15, "Hammer");
	public static SkillEnum MACE = new SkillEnum(16, "Mace");
	public static SkillEnum MORNINGSTAR = new SkillEnum(17, "Morningstar");
	public static SkillEnum WAR_HAMMER = new SkillEnum(18, "War Hammer");
	public static SkillEnum MAUL = new SkillEnum(19, "Maul");
	public static SkillEnum BOAR_SPEAR = new SkillEnum(20, "Boar Spear");
	public static SkillEnum LONG_SPEAR = new SkillEnum(21, "Long Spear");
	public static SkillEnum POLE_AXE = new SkillEnum(22, "Pole Axe");
	public static SkillEnum HALBERD = new SkillEnum(23, "Halberd");
	public static SkillEnum FLAIL = new SkillEnum(24, "Flail");
	public static SkillEnum BLADED_FLAIL = new SkillEnum(25, "Bladed Flail");
	public static SkillEnum WAR_FLAIL = new SkillEnum(26, "War Flail");
	public static SkillEnum BATTLE_FLAIL = new SkillEnum(27, "Battle Flail");
	public static SkillEnum QUARTERSTAFF = new SkillEnum(28, "Quarterstaff");
	public static SkillEnum OPEN_HAND = new SkillEnum(29, "Open Hand");
	public static SkillEnum BUCKLER = new SkillEnum(30, "Buckler");
	public static SkillEnum TARGET_SHIELD = new SkillEnum(31, "Target Shield");
	public static SkillEnum TOWER_SHIELD = new SkillEnum(32, "Tower Shield");
	public static SkillEnum CESTUS = new SkillEnum(33, "Cestus");
	public static SkillEnum TRIDENT = new SkillEnum(34, "Trident");
	public static SkillEnum NET = new SkillEnum(35, "Net");
	public static SkillEnum SCYTHE = new SkillEnum(36, "Scythe");
	public static SkillEnum GREAT_PICK = new SkillEnum(37, "Great Pick");
	public static SkillEnum JAVELIN = new SkillEnum(38, "Javelin");
	public static SkillEnum BALL_CHAIN = new SkillEnum(39, "Ball & Chain");
	public static SkillEnum SWORDBREAKER = new SkillEnum(40, "Swordbreaker");
	public static SkillEnum LONG_SWORD = new SkillEnum(41, "Longsword");
	public static SkillEnum PICK_AXE = new SkillEnum(42, "Pick Axe");
	public static SkillEnum GREAT_STAFF = new SkillEnum(43, "Great Staff");
	public static SkillEnum SCIMITAR = new SkillEnum(44, "Scimitar");
	/**
	 * Values 45 to 50 are unused, so the numbering jumps from 44 to 51 here.
	 */
	public static SkillEnum DODGE = new SkillEnum(51, "Dodge");
	public static SkillEnum PARRY = new SkillEnum(52, "Parry");
	public static SkillEnum THROW = new SkillEnum(53, "Throw");
	public static SkillEnum CHARGE = new SkillEnum(54, "Charge");
	public static SkillEnum LUNGE = new SkillEnum(55, "Lunge");
	public static SkillEnum DISARM = new SkillEnum(56, "Disarm");
	public static SkillEnum INITIATIVE = new SkillEnum(57, "Initiative");
	public static SkillEnum FEINT = new SkillEnum(58, "Feint");
	public static SkillEnum BRAWL = new SkillEnum(59, "Brawl");
	public static SkillEnum SWEEP = new SkillEnum(60, "Sweep");

	private Integer value;
	private String name;
	private String description;

	protected SkillEnum(int value, String name)
	{
		this.value = new Integer(value);
		this.name = name;
		this.description = name;

		// A duplicate value or name would overwrite the earlier skill in that map, while both
		// bounds would still widen.
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);

		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	protected SkillEnum(int value, String name, String description)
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
		// For a name that is not registered, such as "Long Sword" instead of "Longsword", the map
		// returns null and this throws NullPointerException.
		return ((SkillEnum) NAME2VALUE.get(name)).value();
	}

	public static String nameOf(int value)
	{
		return ((SkillEnum) VALUE2NAME.get(new Integer(value))).name();
	}

	public static SkillEnum get(String name)
	{
		return (SkillEnum) NAME2VALUE.get(name);
	}

	public static SkillEnum get(int value)
	{
		return (SkillEnum) VALUE2NAME.get(new Integer(value));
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
		// The cast throws ClassCastException when the argument is not a SkillEnum.
		Integer anIntegerValue = ((SkillEnum) o).value;
		return value.compareTo(anIntegerValue);
	}

	/** 
	 * Builds the vector of this enumeration: first the values from -1 down
	 * to MIN_VALUE, then the values from -1 up to MAX_VALUE, skipping
	 * values that have no skill.
	 */
	public static Vector values()
	{
		Vector v = new Vector(MAX_VALUE);
		SkillEnum skill;
		// test from -1 down to MIN_VALUE
		for (int i = -1; i >= MIN_VALUE; i--)
		{
			// With MIN_VALUE at 1, the loop test -1 >= 1 fails at once, so this pass adds nothing
			// for the current constants.
			skill = get(i);
			if (skill != null)
			{
				v.add(skill);
			}
		}

		// test from -1 up to MAX_VALUE
		for (int i = -1; i <= MAX_VALUE; i++)
		{
			// Here i runs from -1 to 60; -1, 0 and 45 to 50 find no skill, so the vector ends with
			// 54 skills, STILETTO first and SWEEP last.
			skill = get(i);
			if (skill != null)
			{
				v.add(skill);
			}
		}
		return v;
	}

	public static Iterator iterator()
	{
		// Walks the live values view of the registry in ascending number, the same order as
		// values(), without building a vector.
		return VALUE2NAME.values().iterator();
	}

	/**
	* Static method to return the size of the skill array 
	* 
	*
	**/
	public static int size()
	{
		// Fixed at 60, the highest skill value, while only 54 skills are registered because 45 to
		// 50 are unused.
		return 60;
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
