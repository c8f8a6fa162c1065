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
public class SkillLevelEnum implements Serializable, Comparable {

	/**
	 * Static initializers run in textual order, so these maps and the range fields must stay above
	 * the instance fields, because each constructor call writes to them. The TreeMap keeps
	 * instances sorted by value, and the HashMap looks them up by name.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();

	// Range values across all values in this enumeration class
	public static int MIN_VALUE = Integer.MAX_VALUE;
	/**
	 * Starting from the opposite extremes lets the first registered value set both bounds. Once
	 * all the instances below exist, MIN_VALUE is 0 and MAX_VALUE is 9.
	 */
	public static int MAX_VALUE = Integer.MIN_VALUE;

	/** Instance 0 of this enumeration type; has no skill at the compared skill. */
	public static SkillLevelEnum NONE = new SkillLevelEnum(0, "Has no skill");

	/** Instance 1 of this enumeration type; has a novice skill at the compared skill. */
	public static SkillLevelEnum NOVICE = new SkillLevelEnum(1, "Has novice skill");

	/** Instance 2 of this enumeration type; has some skill at the compared skill. */
	public static SkillLevelEnum SOME = new SkillLevelEnum(2, "Has some skill");

	/** Instance 3 of this enumeration type; is skilled at the compared skill. */
	public static SkillLevelEnum SKILLED = new SkillLevelEnum(3, "Is skilled");

	/** Instance 4 of this enumeration type; has a good skill at the compared skill. */
	public static SkillLevelEnum GOOD = new SkillLevelEnum(4, "Has good skill");

	/** Instance 5 of this enumeration type; has a very good skill at the compared skill. */
	public static SkillLevelEnum VERY = new SkillLevelEnum(5, "Has very good skill");

	/** Instance 6 of this enumeration type; has an excellent skill at the compared skill. */
	public static SkillLevelEnum EXCELLENT = new SkillLevelEnum(6, "Has excellent skill");

	/** Instance 7 of this enumeration type; is an expert at the compared skill. */
	public static SkillLevelEnum EXPERT = new SkillLevelEnum(7, "Is an expert");

	/** Instance 8 of this enumeration type; has an incredible skill at the compared skill. */
	public static SkillLevelEnum INCREDIBLE = new SkillLevelEnum(8, "Has incredible skill");

	/** Instance 9 of this enumeration type; is mastered at the compared skill. */
	public static SkillLevelEnum MASTER = new SkillLevelEnum(9, "Is mastered");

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
	protected SkillLevelEnum(int value, String name) {
		// Build the instance
		this.value = new Integer(value);
		this.name = name;
		description = name;

		// Register the instance by value and by name
		VALUE2NAME.put(this.value, this);
		// A second instance with the same value or name replaces the earlier one in that table.
		// The earlier static field still refers to the replaced instance.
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
	protected SkillLevelEnum(int value, String name, String description) {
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
		// The int is boxed so that the TreeMap compares it against its Integer keys.
		return VALUE2NAME.containsKey(new Integer(value));
	}

	/**
	 * Method to retrieve the enumeration value associated with the indicated
	 * enumeration name for this enumeration class.<br>
	 * @param name Name to retrieve the value for
	 * @return Integer value of the enumerated instance
	 */
	public static int valueOf(String name) {
		// An unregistered name makes the lookup yield null, so this throws NullPointerException.
		// Check contains(String) first.
		return ((SkillLevelEnum)NAME2VALUE.get(name)).value();
	}

	/**
	 * Method to retrieve the name of the enumerated instance with the indicated
	 * value.<br>
	 * @param value Integer value to retrieve the name for
	 * @return name of the enumerated instance value
	 */
	public static String nameOf(int value) {
		// Likewise throws NullPointerException for a value that has no instance.
		return ((SkillLevelEnum)VALUE2NAME.get(new Integer(value))).name();
	}

	/**
	 * Method to retrieve the enumeration instance associated with the indicated enumeration
	 * name for this enumeration class. If this name does not exist, then this method
	 * returns a null value.<br>
	 * @param name String value to retrieve the enumeration for
	 * @return The enumeration instance; null if it does not exist (or has not been defined)
	 */
	public static SkillLevelEnum get(String name) {
		return ((SkillLevelEnum)NAME2VALUE.get(name));
	}

	/**
	 * Method to retrieve the enumeration instance associated with the indicated enumeration
	 * value for this enumeration class. If this value does not exist, then this method
	 * returns a null value.<br>
	 * @param value Integer value to retrieve the enumeration for
	 * @return The enumeration instance; null if it does not exist (or has not been defined)
	 */
	public static SkillLevelEnum get(int value) {
		return ((SkillLevelEnum)VALUE2NAME.get(new Integer(value)));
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
		// Orders by value, so NONE sorts before MASTER. Throws ClassCastException for a
		// non-SkillLevelEnum and NullPointerException for null.
		Integer anIntegerValue = ((SkillLevelEnum)o).value;
		return value.compareTo(anIntegerValue);
	}

	/**
	 * Method to retrieve the list of enumerated instances for this enumeration
	 * class, ordered by value from MIN_VALUE to MAX_VALUE.
	 * @return Vector containing the enumerated values of this enumeration class
	 */
	public static Vector values() {
		Vector v = new Vector(MAX_VALUE);
		// Every integer from MIN_VALUE to MAX_VALUE gets a slot with no null check, so the values
		// must stay contiguous. With 0 to 9 the result holds ten instances. The capacity is only
		// an initial size; the Vector grows as needed.
		for(int i = MIN_VALUE; i <= MAX_VALUE; i++) { v.add(get(i)); }
		return v;
	}

	/**
	 * Method to return the enumeration instance description as the string
	 * representation of this instance.<br>
	 * @return String representation of this instance
	 */
	public String toString() {
		// Returns the description, which for the two-argument constructor is the same as the name.
		return description;
	}

	/**
	 * Method to return the enumeration instance as a string representation.
	 * It contains the default object representation of this instance,
	 * along with the enumeration name and value information.
	 * @return String representation of this instance
	 */
	public String toStringFull() {
		// super.toString() supplies the class name and identity hash code. This tells apart two
		// instances that share a value.
		return super.toString() + " Name=" + name + " Value=" + value.toString();
	}

}
