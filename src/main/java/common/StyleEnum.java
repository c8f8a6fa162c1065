package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Utility class for type-safe enumerations.<br>
 * <br>
 * Instances of this class are not created via the "new" operator outside of
 * this class. Instead, they are one of the static fields declared in this class.<br>
 * <br>
 * Two special static fields are also defined: MIN_VALUE and MAX_VALUE. They
 * store the lowest and highest valued enumeration values, which make it easier to
 * capture the value range for bounds checking (as in using in an array).
 * 
 */
public class StyleEnum implements Serializable, Comparable {

	/**
	 * Static initializers run in textual order, so these maps and the range fields must stay above
	 * the instance fields that register themselves in them. The TreeMap orders instances by value,
	 * and the HashMap finds them by name.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();

	// Range values across all values in this enumeration class
	public static int MIN_VALUE = Integer.MAX_VALUE;
	/**
	 * Opposite extremes let the first registered value set both bounds. After the fifteen
	 * instances below, MIN_VALUE is 1 and MAX_VALUE is 15.
	 */
	public static int MAX_VALUE = Integer.MIN_VALUE;

	/** Instance 1 of this enumeration type; Total Kill style */
	public static StyleEnum TOTAL_KILL = new StyleEnum(1, "Total Kill");

	/** Instance 2 of this enumeration type; Parry style */
	public static StyleEnum PARRY = new StyleEnum(2, "Parry");

	/** Instance 3 of this enumeration type; Lunge style */
	public static StyleEnum LUNGE = new StyleEnum(3, "Lunge");

	/** Instance 4 of this enumeration type; Bash style */
	public static StyleEnum BASH = new StyleEnum(4, "Bash");

	/** Instance 5 of this enumeration type; Slash style */
	public static StyleEnum SLASH = new StyleEnum(5, "Slash");

	/** Instance 6 of this enumeration type; Strike style */
	public static StyleEnum STRIKE = new StyleEnum(6, "Strike");

	/** Instance 7 of this enumeration type; Wall Of Steel style */
	public static StyleEnum WALL_OF_STEEL = new StyleEnum(7, "Wall of Steel");

	/** Instance 8 of this enumeration type; Engage & Withdraw style */
	public static StyleEnum ENGAGE_AND_WITHDRAW = new StyleEnum(8, "Engage & Withdraw");

	/** Instance 9 of this enumeration type; Sure Strike style */
	public static StyleEnum SURE_STRIKE = new StyleEnum(9, "Sure Strike");

	/** Instance 10 of this enumeration type; Calculated Attack style */
	public static StyleEnum CALCULATED_ATTACK = new StyleEnum(10, "Calculated Attack");

	/** Instance 11 of this enumeration type; Defend style */
	public static StyleEnum DEFEND = new StyleEnum(11, "Defend");

	/** Instance 12 of this enumeration type; Counterstrike style */
	public static StyleEnum COUNTERSTRIKE = new StyleEnum(12, "Counterstrike");

	/** Instance 13 of this enumeration type; Opportunity Throw style */
	public static StyleEnum OPPORTUNITY_THROW = new StyleEnum(13, "Opportunity Throw");

	/** Instance 14 of this enumeration type; Decoy style */
	public static StyleEnum DECOY = new StyleEnum(14, "Decoy");

	/** Instance 15 of this enumeration type; Martial Combat style */
	public static StyleEnum MARTIAL_COMBAT = new StyleEnum(15, "Martial Combat");

	/** Instance value of this enumerated instance */
	private Integer value;
	/** Instance name of this enumerated instance */
	private String name;
	/** Instance description of this enumerated instance */
	private String description;

	/**
	 * Protected constructor for this enumeration utility class. Using this
	 * constructor, the created instance of this class will have a description
	 * equal to its name.<br>
	 * Once an instance is created, the instance is added to the enumeration
	 * lookup tables for this enumeration type.
	 * @param value Value of this enumeration instance
	 * @param name Name of this enumeration instance
	 */
	protected StyleEnum(int value, String name) {
		super();

		// Build the instance
		this.value = new Integer(value);
		this.name = name;
		// With this constructor toString() shows the name, for example "Wall of Steel".
		description = name;

		// Register the instance by value and by name
		VALUE2NAME.put(this.value, this);
		// Reusing a value or name replaces the earlier instance in that table. Its static field
		// still refers to the replaced instance.
		NAME2VALUE.put(this.name, this);

		// Adjust the minimum and maximum value ranges, if necessary
		if(value < MIN_VALUE) { MIN_VALUE = value; }
		if(value > MAX_VALUE) { MAX_VALUE = value; }
	}

	/**
	 * Protected constructor for this enumeration utility class. Created instances
	 * of this class will have a user-defined name, value and description.<br>
	 * Once an instance is created, the instance is added to the enumeration
	 * lookup tables for this enumeration type.
	 * @param value Value of this enumeration instance
	 * @param name Name of this enumeration instance
	 * @param description Descriptive name of this enumeration instance
	 */
	protected StyleEnum(int value, String name, String description) {

		super();

		// Build the instance
		this.value = new Integer(value);
		this.name = name;
		this.description = description;

		// Register the instance by value and by name
		VALUE2NAME.put(this.value, this);
		NAME2VALUE.put(this.name, this);

		// Adjust the minimum and maximum value ranges, if necessary
		if(value < MIN_VALUE) { MIN_VALUE = value; }
		if(value > MAX_VALUE) { MAX_VALUE = value; }
	}

	/**
	 * Method to determine if an instance of this enumeration class has the
	 * indicated name. If that name is not assigned to any enumeration instance
	 * of this enumeration type, this method returns false. Otherwise it returns
	 * true.<br>
	 * @param name Name of the enumerated instance
	 * @return True if there is a registered enumerated instance with the indicated
	 * name; returns false otherwise
	 */
	public static boolean contains(String name) {

		return NAME2VALUE.containsKey(name);
	}

	/**
	 * Method to determine if an instance of this enumeration class contains the
	 * indicated value. If that value is not assigned to any enumeration instance
	 * of this enumeration type, this method returns false. Otherwise it returns
	 * true.<br>
	 * @param value Value of the enumerated instance
	 * @return True if there is a registered enumerated instance with the indicated
	 * value; returns false otherwise
	 */
	public static boolean contains(int value) {

		return VALUE2NAME.containsKey(new Integer(value));
	}

	/**
	 * Method to retrieve the enumeration value associated with the indicated
	 * enumeration name for this enumeration class.<br>
	 * @param name Name to retrieve the value for
	 * @return Integer value of the enumerated instance
	 */
	public static int valueOf(String name) {

		// Throws NullPointerException for an unregistered name, since the lookup yields null.
		// Check contains(String) first.
		return ((StyleEnum)NAME2VALUE.get(name)).value();
	}

	/**
	 * Method to retrieve the name of the enumerated instance with the indicated
	 * value.<br>
	 * @param value Integer value to retrieve the name for
	 * @return name of the enumerated instance value
	 */
	public static String nameOf(int value) {

		// Throws NullPointerException for a value that has no instance.
		return ((StyleEnum)VALUE2NAME.get(new Integer(value))).name();
	}

	/**
	 * Method to retrieve the enumeration instance associated with the indicated enumeration
	 * name for this enumeration class. If this name does not exist, then this method
	 * returns a null value.<br>
	 * @param name String value to retrieve the enumeration for
	 * @return The enumeration instance; null if it does not exist (or has not been defined)
	 */
	public static StyleEnum get(String name) {

		return ((StyleEnum)NAME2VALUE.get(name));
	}

	/**
	 * Method to retrieve the enumeration instance associated with the indicated enumeration
	 * value for this enumeration class. If this value does not exist, then this method
	 * returns a null value.<br>
	 * @param value Integer value to retrieve the enumeration for
	 * @return The enumeration instance; null if it does not exist (or has not been defined)
	 */
	public static StyleEnum get(int value) {

		// Returns null for values outside 1 to 15, and for any unused value inside that range.
		return ((StyleEnum)VALUE2NAME.get(new Integer(value)));
	}

	/**
	 * @return The enumeration value for this enumeration instance.
	 */
	public int value() {

		return value.intValue();
	}

	/**
	 * @return The name associated with the enumeration value.
	 */
	public String name() {

		return name;
	}

	/**
	 * Compare this enumerated value against another enumerated value
	 * to see which is ahead of the other.<br>
	 * precondition: The passed object is also of this class type
	 * @param o The object to compare this one against
	 */
	public int compareTo(Object o) {

		// Orders by value, so TOTAL_KILL (1) sorts before MARTIAL_COMBAT (15). Throws
		// ClassCastException for another type and NullPointerException for null.
		Integer anIntegerValue = ((StyleEnum)o).value;
		return value.compareTo(anIntegerValue);
	}

	/**
	 * Method to retrieve the list of enumerated instances for this enumeration
	 * class, ordered by value; values without an instance are skipped.
	 * @return Vector containing the enumerated values of this enumeration class
	 */
	public static Vector values() {

		Vector v = new Vector(MAX_VALUE);
		for(int i = MIN_VALUE; i <= MAX_VALUE; i++) {
			// Walking the whole range and dropping nulls keeps the result ordered by value even if
			// a value is left unused. Here all of 1 to 15 are present, so the result holds fifteen
			// instances. The capacity of MAX_VALUE is only an initial size.
			StyleEnum x = get(i);
			if(x != null) { v.add(x); }
		}
		return v;
	}

	/**
	 * Method to return the enumeration instance description as the string
	 * representation of this instance.<br>
	 * @return String representation of this instance
	 */
	public String toString() {

		// Returns the description, which equals the name for instances made with the two-argument
		// constructor.
		return description;
	}

	/**
	 * Method to return the enumeration instance as a string representation.
	 * It contains the default object representation of this instance,
	 * along with the enumeration name and value information.
	 * @return String representation of this instance
	 */
	public String toStringFull() {

		// Adds the class name and identity hash code from Object, which tells apart distinct
		// instances that share a value.
		return super.toString() + " Name=" + name + " Value=" + value.toString();
	}

}
