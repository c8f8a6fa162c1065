package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Enum class for various types of armor.
 *
 * Class hierarchy exists in order facilitate descriptiveness.
 */
public class ArmorEnum implements Serializable, Comparable
{
  // Bump this version # anytime there is some change made
  // deemed to make old objects non-serializable.
  static final long serialVersionUID = 597709654994259759L;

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
   * Enum type for value 1.
   */
  public static ArmorEnum NONE = new ArmorEnum(1, "None");

  /**
   * Enum type for value 2.
   */
  public static ArmorEnum CLOTH = new ArmorEnum(2, "Cloth");

  /**
   * Enum type for value 3.
   */
  public static ArmorEnum LEATHER = new ArmorEnum(3, "Leather");

  /**
   * Enum type for value 4.
   */
  public static ArmorEnum CUIR_BOULLI = new ArmorEnum(4, "Cuir Boulli");

  /**
   * Enum type for value 5.
   */
  public static ArmorEnum BRIGANDINE = new ArmorEnum(5, "Brigandine");

  /**
   * Enum type for value 6.
   */
  public static ArmorEnum SCALE_MAIL = new ArmorEnum(6, "Scale Mail");

  /**
   * Enum type for value 7.
   */
  public static ArmorEnum CHAIN_MAIL = new ArmorEnum(7, "Chain Mail");

  /**
   * Enum type for value 8.
   */
  public static ArmorEnum HALF_PLATE = new ArmorEnum(8, "Half-Plate");

  /**
   * Enum type for value 9.
   */
  public static ArmorEnum FULL_PLATE = new ArmorEnum(9, "Full-Plate");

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
  protected ArmorEnum(int value, String name) {
    // This relies on VALUE2NAME, NAME2VALUE, MIN_VALUE and MAX_VALUE being declared above the
    // constants, because static initializers run in textual order. Placed below them, the maps
    // would still be null here, and the bounds would be reset after every constant was built.
    this.value = new Integer(value);
    this.name = name;
    this.description = name;
    // A repeated value or name replaces the earlier instance in the map, so the earlier one is no
    // longer found by get. Subclasses share these maps and widen the same bounds.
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
  protected ArmorEnum(int value, String name, String description) {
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
    // An unknown name makes get return null, so this throws NullPointerException.
    return ((ArmorEnum) NAME2VALUE.get(name)).value();
  }

  /**
   * Returns the name for the given enum value.
   * @param value int
   */
  public static String nameOf(int value) {
    // An unknown value throws NullPointerException, as in valueOf.
    return ((ArmorEnum) VALUE2NAME.get(new Integer(value))).name();
  }

  /**
   * Returns the class for given name.
   * @param name String
   */
  public static ArmorEnum get(String name) {
    return (ArmorEnum) NAME2VALUE.get(name);
  }

  /**
   * Returns the class for given value.
   * @param value int
   */
  public static ArmorEnum get(int value) {
    return (ArmorEnum) VALUE2NAME.get(new Integer(value));
  }

  //==========================================================================
  // Methods
  //==========================================================================

  /**
   * Returns the instance's value.
   */
  public int value() {
    return this.value.intValue();
  }

  /**
   * Returns the instance's name.
   */
  public String name() {
    return this.name;
  }


  /**
   * Compares this object to the specified ArmorEnum by their
   * int values.
   */
  public int compareTo(Object o) {
    // This throws ClassCastException for any other type and NullPointerException for null.
    Integer anIntegerValue = ((ArmorEnum) o).value;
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
    // Values here start at 1, so MIN_VALUE is 1 and MAX_VALUE is 9, and the result holds nine
    // instances in ascending order.
    Vector v = new Vector(MAX_VALUE);
    for (int i = MIN_VALUE; i <= MAX_VALUE; ++i) {
      // The lookup result is added without a null check. Any value between MIN_VALUE and MAX_VALUE
      // that has no instance would therefore put a null into the vector. Values 1 through 9
      // currently have no gap.
      v.add(ArmorEnum.get(i));
    }
    return v;
  }

  /**
   * Returns a string representation of the object.
   */
  public String toString() {
    return this.description;
  }

  /**
   * Returns a verbose string representation of the object.
   */
  public String toStringFull() {
    return super.toString() +
      " Name=" + this.name +
      " Value=" + this.value.toString();
  }

}
