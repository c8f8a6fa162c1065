package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Enum class for various pieces of equipment or body parts a warrior
 * might target (intentionally or accidently) during combat.
 *
 * Class hierarchy exists in order facilitate descriptiveness.
 */
public class AimingPointEnum implements Serializable, Comparable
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
  public static AimingPointEnum NONE = new AimingPointEnum(0, "None");

  /**
   * Enum type for value 1.
   */
  public static AimingPointEnum PRIMARY_ARM = new AimingPointEnum(1, "Primary Arm");

  /**
   * Enum type for value 2.
   */
  public static AimingPointEnum SECONDARY_ARM = new AimingPointEnum(2, "Secondary Arm");

  /**
   * Enum type for value 3.
   */
  public static AimingPointEnum HEAD = new AimingPointEnum(3, "Head");

  /**
   * Enum type for value 4.
   */
  public static AimingPointEnum CHEST = new AimingPointEnum(4, "Chest");

  /**
   * Enum type for value 5.
   */
  public static AimingPointEnum ABDOMEN = new AimingPointEnum(5, "Abdomen");


  /**
   * Enum type for value 6.
   */
  public static AimingPointEnum PRIMARY_LEG = new AimingPointEnum(6, "Primary Leg");

  /**
   * Enum type for value 7.
   */
  public static AimingPointEnum SECONDARY_LEG = new AimingPointEnum(7, "Secondary Leg");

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
  protected AimingPointEnum(int value, String name) {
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
  protected AimingPointEnum(int value, String name, String description) {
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
    return ((AimingPointEnum) NAME2VALUE.get(name)).value();
  }

  /**
   * Returns the name for the given enum value.
   * @param value int
   */
  public static String nameOf(int value){
    // An unknown value throws NullPointerException, as in valueOf.
    return ((AimingPointEnum) VALUE2NAME.get(new Integer(value))).name();
  }

  /**
   * Returns the class for given name.
   * @param name String
   */
  public static AimingPointEnum get(String name) {
    return (AimingPointEnum) NAME2VALUE.get(name);
  }

  /**
   * Returns the class for given value.
   * @param value int
   */
  public static AimingPointEnum get(int value) {
    return (AimingPointEnum) VALUE2NAME.get(new Integer(value));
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
   * Compares this object to the specified AimingPointEnum by their
   * int values.
   */
  public int compareTo(Object o) {
    // This throws ClassCastException for any other type and NullPointerException for null.
    Integer anIntegerValue = ((AimingPointEnum)o).value;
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
    // With values 0 through 7, from NONE to SECONDARY_LEG, the result holds eight instances in
    // ascending order. The null check drops any value that has no instance.
    Vector v = new Vector(MAX_VALUE);
    for (int i=MIN_VALUE; i<=MAX_VALUE; ++i) {
      AimingPointEnum x = AimingPointEnum.get(i);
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
