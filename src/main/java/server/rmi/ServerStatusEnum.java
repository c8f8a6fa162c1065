/*
 * Defines a fixed set of server status constants, each with an integer value, a short name and a
 * description. Each constructor registers the new instance in a value-keyed TreeMap and a
 * name-keyed HashMap and widens MIN_VALUE and MAX_VALUE; the static lookups read those maps. The
 * maps and bounds are declared above the constants so they already exist when the constants are
 * built.
 */
package server.rmi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Class for creating an enumeration of ServerStatus.
 * The possible status codes are:
 * <ul>
 * <li>ServerStatusEnum.UP</li>
 * <li>ServerStatusEnum.ADMIN</li>
 * <li>ServerStatusEnum.DOWN</li>
 * </ul>
 */
public class ServerStatusEnum implements Serializable, Comparable {

	// declare the lookup tables and the public static instances of this class
	private static TreeMap VALUE2NAME = new TreeMap();

	private static HashMap NAME2VALUE = new HashMap();

	/**
	 * Starts at the opposite extreme so the first registered value sets both bounds; after DOWN,
	 * ADMIN and UP, MIN_VALUE is 0 and MAX_VALUE is 2.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;

	public static int MAX_VALUE = Integer.MIN_VALUE;

	public static ServerStatusEnum DOWN = new ServerStatusEnum(0, "Down",
			"Server down");

	public static ServerStatusEnum ADMIN = new ServerStatusEnum(1, "Admin",
			"Server administration");

	public static ServerStatusEnum UP = new ServerStatusEnum(2, "Up",
			"Server in-service");

	private Integer value;

	private String name;

	private String description;

	/**
	 * Reusing a value or name replaces the earlier entry in that map.
	 */
	protected ServerStatusEnum(int value, String name) {
		this.value = new Integer(value);
		this.name = name;
		this.description = name;
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);
		if (value < MIN_VALUE)
			MIN_VALUE = value;
		if (value > MAX_VALUE)
			MAX_VALUE = value;
	}

	protected ServerStatusEnum(int value, String name, String description) {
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

	public static boolean contains(String name) {
		return NAME2VALUE.containsKey(name);
	}

	public static boolean contains(int value) {
		return VALUE2NAME.containsKey(new Integer(value));
	}

	/**
	 * An unknown name makes the lookup return null, so calling value() on it throws
	 * NullPointerException; contains(String) can be checked first.
	 */
	public static int valueOf(String name) {
		return ((ServerStatusEnum) NAME2VALUE.get(name)).value();
	}

	public static String nameOf(int value) {
		return ((ServerStatusEnum) VALUE2NAME.get(new Integer(value))).name();
	}

	public static ServerStatusEnum get(String name) {
		return (ServerStatusEnum) NAME2VALUE.get(name);
	}

	public static ServerStatusEnum get(int value) {
		return (ServerStatusEnum) VALUE2NAME.get(new Integer(value));
	}

	public int value() {
		return this.value.intValue();
	}

	public String name() {
		return this.name;
	}

	// implement the Comparable interface
	public int compareTo(Object o) {
		// Orders by the integer value, so DOWN (0) sorts before UP (2); an argument of another
		// type throws ClassCastException.
		Integer anIntegerValue = ((ServerStatusEnum) o).value;
		return value.compareTo(anIntegerValue);
	}

	/** Return a ranked Vector reference to all the instances. */
	public static Vector values() {
		// Walks every integer from MIN_VALUE to MAX_VALUE, so a gap in the values would add a null
		// element; for 0 to 2 it yields DOWN, ADMIN, UP.
		Vector v = new Vector(MAX_VALUE);
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
			v.addElement(get(i));
		}
		return v;
	}

	public String toString() {
		return description;
	}

	public String toStringFull() {
		return new StringBuffer().append(super.toString()).append(" Name=")
				.append(this.name).append(" Value=").append(
						this.value.toString()).toString();
	}
}
