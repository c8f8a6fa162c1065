package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Enum class for behavioral conditioning triggers.
 *
 * Class hierarchy exists in order facilitate descriptiveness.
 *
 * 0      None (Invalid)
 * 1-10   Time on clock
 * 21-30  Events during combat
 * 31-40  How tired chars are
 * 41-50  How injured chars are during combat
 * 51-60  Types of combat chosen by user
 * 61-70  Conditions on warrior and/or foe
 * 71-80  Foe's armor type
 *
 */
public class BCTriggerEnum implements Serializable, Comparable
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
  public static BCTriggerEnum NONE = new BCTriggerEnum(0, "None");

  /**
   * Enum type for value 1.
   */
  public static BCTriggerEnum MINUTE_1 = new BCTriggerEnum(1, "Minute 1");

  /**
   * Enum type for value 2.
   */
  public static BCTriggerEnum MINUTE_2 = new BCTriggerEnum(2, "Minute 2");

  /**
   * Enum type for value 3.
   */
  public static BCTriggerEnum MINUTE_3 = new BCTriggerEnum(3, "Minute 3");

  /**
   * Enum type for value 4.
   */
  public static BCTriggerEnum MINUTE_4 = new BCTriggerEnum(4, "Minute 4");

  /**
   * Enum type for value 5.
   */
  public static BCTriggerEnum MINUTE_5 = new BCTriggerEnum(5, "Minute 5");

  /**
   * Enum type for value 6.
   */
  public static BCTriggerEnum MINUTE_6 = new BCTriggerEnum(6, "Minute 6");

  /**
   * Enum type for value 7.
   */
  public static BCTriggerEnum MINUTE_7 = new BCTriggerEnum(7, "Minute 7");

  /**
   * Enum type for value 8.
   */
  public static BCTriggerEnum MINUTE_8 = new BCTriggerEnum(8, "Minute 8");

  /**
   * Enum type for value 9.
   */
  public static BCTriggerEnum MINUTE_9 = new BCTriggerEnum(9, "Minute 9");

  /**
   * Enum type for value 10.
   */
  public static BCTriggerEnum MINUTE_10 = new BCTriggerEnum(10, "Minute 10");

  /**
   * Enum type for value 21.
   */
  public static BCTriggerEnum YOU_HIT_FOE_HARD = new BCTriggerEnum(21, "You hit your foe hard");

  /**
   *  Enum type for value 22.
   */
  public static BCTriggerEnum FOE_HIT_YOU_HARD = new BCTriggerEnum(22, "You get hit hard");

  /**
   * Enum type for value 23.
   */
  public static BCTriggerEnum RANDOM = new BCTriggerEnum(23, "At random times");

  /**
   * Enum type for value 31.
   */
  public static BCTriggerEnum YOU_ARE_VERY_TIRED = new BCTriggerEnum(31, "You are very tired");

  /**
   * Enum type for value 32.
   */
  public static BCTriggerEnum FOE_IS_VERY_TIRED = new BCTriggerEnum(32, "Your foe is very tired");

  /**
   * Enum type for value 33.
   */
  public static BCTriggerEnum YOU_ARE_SOMEWHAT_TIRED = new BCTriggerEnum(33, "You are somewhat tired");

  /**
   * Enum type for value 34.
   */
  public static BCTriggerEnum FOE_IS_SOMEWHAT_TIRED = new BCTriggerEnum(34, "Your foe is somewhat tired");

  /**
   * Enum type for value 35.
   */
  public static BCTriggerEnum YOU_ARE_SLIGHTLY_TIRED = new BCTriggerEnum(35, "You are slightly tired");

  /**
   * Enum type for value 36.
   */
  public static BCTriggerEnum FOE_IS_SLIGHTLY_TIRED = new BCTriggerEnum(36, "Your foe is slightly tired");

  /**
   * Enum type for value 41.
   */
  public static BCTriggerEnum YOU_TAKEN_HEAVY_DAMAGE = new BCTriggerEnum(41, "You have taken heavy damage");

  /**
   * Enum type for value 42.
   */
  public static BCTriggerEnum FOE_TAKEN_HEAVY_DAMAGE = new BCTriggerEnum(42, "Your foe has taken heavy damage");

  /**
   * Enum type for value 43.
   */
  public static BCTriggerEnum YOU_TAKEN_MEDIUM_DAMAGE = new BCTriggerEnum(43, "You have taken medium damage");

  /**
   * Enum type for value 44.
   */
  public static BCTriggerEnum FOE_TAKEN_MEDIUM_DAMAGE = new BCTriggerEnum(44, "Your foe has taken medium damage");

  /**
   * Enum type for value 45.
   */
  public static BCTriggerEnum YOU_TAKEN_SLIGHT_DAMAGE = new BCTriggerEnum(45, "You have taken slight damage");

  /**
   * Enum type for value 46.
   */
  public static BCTriggerEnum FOE_TAKEN_SLIGHT_DAMAGE = new BCTriggerEnum(46, "Your foe has taken slight damage");

  /**
   * Enum type for value 51.
   */
  public static BCTriggerEnum YOU_CHALLENGED = new BCTriggerEnum(51, "You challenged your foe");

  /**
   * Enum type for value 52.
   */
  public static BCTriggerEnum FOE_CHALLENGED = new BCTriggerEnum(52, "Your foe challenged you");

  /**
   * Enum type for value 53.
   */
  public static BCTriggerEnum YOU_BLOOD_CHALLENGED = new BCTriggerEnum(53, "You blood challenged your foe");

  /**
   * Enum type for value 54.
   */
  public static BCTriggerEnum FOE_BLOOD_CHALLENGED = new BCTriggerEnum(54, "Your foe blood challenged you");

  /**
   * Enum type for value 61.
   */
  public static BCTriggerEnum YOU_ARE_ON_GROUND = new BCTriggerEnum(61, "You are on the ground");

  /**
   * Enum type for value 62.
   */
  public static BCTriggerEnum FOE_IS_ON_GROUND = new BCTriggerEnum(62, "Your foe is on the ground");

  /**
   * Enum type for value 63.
   */
  public static BCTriggerEnum YOU_ARE_WEAPONLESS = new BCTriggerEnum(63, "You are weaponless");

  /**
   * Enum type for value 64.
   */
  public static BCTriggerEnum FOE_IS_WEAPONLESS = new BCTriggerEnum(64, "Foe is weaponless");

  /**
   * Enum type for value 65.
   */
  public static BCTriggerEnum NO_THROWABLE = new BCTriggerEnum(65, "You have no throwable weapons");

  /**
   * Enum type for value 66.
   */
  public static BCTriggerEnum AT_LEAST_ONE_THROWABLE = new BCTriggerEnum(66, "You have at least 1 throwable weapon");

  /**
   * Enum type for value 67.
   */
  public static BCTriggerEnum EXACTLY_ONE_THROABLE = new BCTriggerEnum(67, "You have exactly 1 throwable weapon");

  /**
   * Enum type for value 71.
   */
  public static BCTriggerEnum FOE_LIGHT_ARMOR = new BCTriggerEnum(71, "Your foe is wearing light armor");

  /**
   * Enum type for value 72.
   */
  public static BCTriggerEnum FOE_MEDIUM_ARMOR = new BCTriggerEnum(72, "Your foe is wearing medium armor");

  /**
   * Enum type for value 73.
   */
  public static BCTriggerEnum FOR_HEAVY_ARMOR = new BCTriggerEnum(73, "Your foe is wearing heavy armor");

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
  protected BCTriggerEnum(int value, String name) {
    // This relies on VALUE2NAME, NAME2VALUE, MIN_VALUE and MAX_VALUE being declared above the
    // trigger constants, because static initializers run in textual order. Placed below them, the
    // maps would still be null here, and the bounds would be reset after all the triggers were
    // built.
    this.value = new Integer(value);
    this.name = name;
    this.description = name;
    // A repeated value or name replaces the earlier instance in the map, so the earlier one is no
    // longer found by get. New triggers should use an unused value within their group's range, as
    // listed in the class comment.
    this.VALUE2NAME.put(this.value, this);
    this.NAME2VALUE.put(this.name, this);
    // Values are not required to be contiguous, so MIN_VALUE and MAX_VALUE track only the
    // extremes. They end at 0 and 73, and the gaps between groups stay empty.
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
  protected BCTriggerEnum(int value, String name, String description) {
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
    // Names here are the full display phrases, so a lookup must match the phrase exactly,
    // including case and spacing.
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
    // returning NONE.
    return ((BCTriggerEnum) NAME2VALUE.get(name)).value();
  }

  /**
   * Returns the name for the given enum value.
   * @param value int
   */
  public static String nameOf(int value) {
    // A value that falls in a gap, such as 11 or 24, throws NullPointerException here instead of
    // returning a name.
    return ((BCTriggerEnum) VALUE2NAME.get(new Integer(value))).name();
  }

  /**
   * Returns the class for given name.
   * @param name String
   */
  public static BCTriggerEnum get(String name) {
    // Unknown names return null, not NONE.
    return (BCTriggerEnum) NAME2VALUE.get(name);
  }

  /**
   * Returns the class for given value.
   * @param value int
   */
  public static BCTriggerEnum get(int value) {
    // Values that fall in a gap between groups return null, not NONE.
    return (BCTriggerEnum) VALUE2NAME.get(new Integer(value));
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
   * Compares this object to the specified BCTriggerEnum by their
   * int values.
   */
  public int compareTo(Object o) {
    // This throws ClassCastException for any other type and NullPointerException for null.
    Integer anIntegerValue = ((BCTriggerEnum)o).value;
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
    // The loop runs from 0 through 73, which is 74 checks. Only the values that exist pass the
    // null check: 1 for NONE, 10 minutes, 3 combat events, 6 tiredness, 6 damage, 4 challenge, 7
    // condition and 3 armor triggers. That gives 40 instances in ascending order.
    Vector v = new Vector(MAX_VALUE);
    for (int i=MIN_VALUE; i<=MAX_VALUE; ++i) {
      BCTriggerEnum x = BCTriggerEnum.get(i);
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
    // For triggers made with the two-argument constructor, the description is the same phrase as
    // the name.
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
