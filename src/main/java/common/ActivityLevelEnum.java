package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Enum class for various levels of activity.
 *
 * Class hierarchy exists in order facilitate descriptiveness.
 */
public class ActivityLevelEnum implements Serializable, Comparable
{
  /**
   * Map from values to names.
   */
  private static TreeMap VALUE2NAME = new TreeMap();

  /**
   * Map from names to values.
   */
  private static HashMap NAME2VALUE = new HashMap();

  /**
   * Minimum value currently created.
   */
  public static int MIN_VALUE = Integer.MAX_VALUE;

  /**
   * Maximum value currently created.
   */
  public static int MAX_VALUE = Integer.MIN_VALUE;

  /**
   * Enum type for value 0.
   */
  public static ActivityLevelEnum ZERO = new ActivityLevelEnum(0, "0");

  /**
   * Enum type for value 1.
   */
  public static ActivityLevelEnum ONE = new ActivityLevelEnum(1, "1");

  /**
   * Enum type for value 2.
   */
  public static ActivityLevelEnum TWO = new ActivityLevelEnum(2, "2");

  /**
   * Enum type for value 3.
   */
  public static ActivityLevelEnum THREE = new ActivityLevelEnum(3, "3");

  /**
   * Enum type for value 4.
   */
  public static ActivityLevelEnum FOUR = new ActivityLevelEnum(4, "4");

  /**
   * Enum type for value 5.
   */
  public static ActivityLevelEnum FIVE = new ActivityLevelEnum(5, "5");

  /**
   * Enum type for value 6.
   */
  public static ActivityLevelEnum SIX = new ActivityLevelEnum(6, "6");

  /**
   * Enum type for value 7.
   */
  public static ActivityLevelEnum SEVEN = new ActivityLevelEnum(7, "7");

  /**
   * Enum type for value 8.
   */
  public static ActivityLevelEnum EIGHT = new ActivityLevelEnum(8, "8");

  /**
   * Enum type for value 9.
   */
  public static ActivityLevelEnum NINE = new ActivityLevelEnum(9, "9");

  /**
   * Integer valued that uniquely identifies enum class.
   */
  private Integer value;

  /**
   * Name of enum class.
   */
  private String name;

  /**
   * Name to use when displaying the enum instance.
   */
  private String description;


  /**
   * Protected constructor.
   *
   * A sub-class can be instantiated using the this constructor, or use this
   * constructor within its constructors to leverage the static VALUE2NAME.
   */
  protected ActivityLevelEnum(int value, String name) {
    // This relies on VALUE2NAME, NAME2VALUE, MIN_VALUE and MAX_VALUE being declared above the
    // constants, because static initializers run in textual order. Placed below them, the maps
    // would still be null here, and the bounds would be reset after every constant was built.
    this.value = new Integer(value);
    this.name = name;
    this.description = name;
    // A repeated value or name replaces the earlier instance in the map. The earlier object still
    // exists but can no longer be found by get. Subclasses share these maps and widen the same
    // bounds.
    this.VALUE2NAME.put(this.value, this);
    this.NAME2VALUE.put(this.name, this);
    if (value < MIN_VALUE) {
      MIN_VALUE = value;
    }
    if (value > MAX_VALUE) {
      MAX_VALUE = value;
    }
  }

  /**
   * Protected constructor.
   *
   * A sub-class can be instantiated using the this constructor, or use this
   * constructor within its constructors to leverage the static VALUE2NAME.
   */
  protected ActivityLevelEnum(int value, String name, String description) {
    // This is the same registration as the two-argument constructor, except that toString shows
    // the description instead of the name.
    this.value = new Integer(value);
    this.name = name;
    this.description = description;
    this.VALUE2NAME.put(this.value, this);
    this.NAME2VALUE.put(this.name, this);
    if (value < MIN_VALUE) {
      MIN_VALUE = value;
    }
    if (value > MAX_VALUE) {
      MAX_VALUE = value;
    }
  }

  //==========================================================================
  // Class Methods
  //==========================================================================

  /**
   * Returns true if the given name exists in the class. False otherwise.
   * @param name String
   */
  public static boolean contains(String name) {
    return NAME2VALUE.containsKey(name);
  }

  /**
   * Returns true if the given value exists in the class. False otherwise.
   * @param value int
   */
  public static boolean contains(int value) {
    return VALUE2NAME.containsKey(new Integer(value));
  }

  /**
   * Returns the value for the given name.
   * @param name String
   */
  public static int valueOf(String name) {
    // An unknown name makes get return null, so this throws NullPointerException instead of
    // returning a sentinel value.
    return ((ActivityLevelEnum) NAME2VALUE.get(name)).value();
  }

  /**
   * Returns the name for the given enum value.
   * @param value int
   */
  public static String nameOf(int value){
    // An unknown value throws NullPointerException, as in valueOf.
    return ((ActivityLevelEnum) VALUE2NAME.get(new Integer(value))).name();
  }

  /**
   * Returns the class for given name.
   * @param name String
   */
  public static ActivityLevelEnum get(String name) {
    return (ActivityLevelEnum) NAME2VALUE.get(name);
  }

  /**
   * Returns the class for given value.
   * @param value int
   */
  public static ActivityLevelEnum get(int value) {
    return (ActivityLevelEnum) VALUE2NAME.get(new Integer(value));
  }

  //==========================================================================
  // Methods
  //==========================================================================

  /**
   * Returns the instance's value.
   */
  public int value() {
    return value.intValue();
  }

  /**
   * Returns the instance's name.
   */
  public String name() {
    return name;
  }


  /**
   * Compares this object to the specified ActivityLevelEnum by their
   * int values.
   */
  public int compareTo(Object o) {
    // This throws ClassCastException for any other type and NullPointerException for null.
    Integer anIntegerValue = ((ActivityLevelEnum)o).value;
    return value.compareTo(anIntegerValue);
  }

  /**
   * Returns a vector of all instances of this class whose value is such that
   * MIN_VALUE <= value <= MAX_VALUE.
   *
   * If using an enum which has gaps in its value sequence, this method is less
   * desireable.
   */
  public static Vector values() {
    // With values 0 through 9, the loop checks 0..9 and returns all ten instances in ascending
    // order. The null check drops any value that has no instance.
    Vector v = new Vector(MAX_VALUE);
    for (int i=MIN_VALUE; i<=MAX_VALUE; ++i) {
      ActivityLevelEnum x = ActivityLevelEnum.get(i);
      if (x != null) {
        v.add(x);
      }
    }
    return v;
  }

  /**
   * Returns a string representation of the object.
   */
  public String toString() {
    return description;
  }

  /**
   * Returns a verbose string representation of the object.
   */
  public String toStringFull() {
    return super.toString() +
           " Name=" + name +
           " Value=" + value.toString();
  }

}
