/*
 * Defines the trigger conditions (timed minutes, fatigue, damage, challenges and situational
 * states) as shared instances, each pairing an integer value with a message-style name. Each
 * constructor call registers the instance in a value-keyed TreeMap and a name-keyed HashMap and
 * widens the static MIN_VALUE and MAX_VALUE bounds, which end at 0 and 99. The static lookups read
 * the maps. values() scans every integer between the bounds to produce the selectable triggers and
 * leaves out the catch-all DEFAULT.
 */
package common;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

public class TriggerEnum
  implements java.io.Serializable, java.lang.Comparable {
  
  /**
   * The maps and bounds must be declared before the constants, because static initializers run in
   * textual order and each constructor writes to them. Declared later, the maps would be null
   * during construction, and the bounds would be reset afterward.
   */
  private static TreeMap   VALUE2NAME = new TreeMap();
  private static HashMap   NAME2VALUE = new HashMap();

  /**
   * The bounds start at the opposite extremes so NONE, the first instance built, sets both to 0
   * before later constants raise MAX_VALUE.
   */
  public static int MIN_VALUE = Integer.MAX_VALUE;
  public static int MAX_VALUE = Integer.MIN_VALUE;

  /* Timer */
  public static TriggerEnum  NONE 		          = new TriggerEnum(0, "None");
  /**
   * Timer values 1 to 10 are contiguous. The status groups start at 31, 41, 51 and 61, leaving
   * gaps that values() skips.
   */
  public static TriggerEnum  MINUTE_1         = new TriggerEnum(1, "Minute 1");
  public static TriggerEnum  MINUTE_2         = new TriggerEnum(2, "Minute 2");
  public static TriggerEnum  MINUTE_3         = new TriggerEnum(3, "Minute 3");
  public static TriggerEnum  MINUTE_4         = new TriggerEnum(4, "Minute 4");
  public static TriggerEnum  MINUTE_5         = new TriggerEnum(5, "Minute 5");
  public static TriggerEnum  MINUTE_6         = new TriggerEnum(6, "Minute 6");
  public static TriggerEnum  MINUTE_7         = new TriggerEnum(7, "Minute 7");
  public static TriggerEnum  MINUTE_8         = new TriggerEnum(8, "Minute 8");
  public static TriggerEnum  MINUTE_9         = new TriggerEnum(9, "Minute 9");
  public static TriggerEnum  MINUTE_10        = new TriggerEnum(10, "Minute 10");

  /* Status */
  public static TriggerEnum  YOU_ARE_VERY_TIRED  = new TriggerEnum(31,"You are very tired");
  public static TriggerEnum  FOE_IS_VERY_TIRED   = new TriggerEnum(32,"Your foe is very tired");
  public static TriggerEnum  YOU_ARE_SOMEWHAT_TIRED = new TriggerEnum(33,"You are somewhat tired");
  public static TriggerEnum  FOE_IS_SOMEWHAT_TIRED = new TriggerEnum(34,"Your foe is somewhat tired");
  public static TriggerEnum  YOU_ARE_SLIGHTLY_TIRED = new TriggerEnum(35,"You are slightly tired");
  public static TriggerEnum  FOE_IS_SLIGHTLY_TIRED = new TriggerEnum(36,"Your foe is slightly tired");

  public static TriggerEnum  YOU_TAKEN_HEAVY_DAMAGE = new TriggerEnum(41,"You have taken heavy damage");
  public static TriggerEnum  FOE_TAKEN_HEAVY_DAMAGE = new TriggerEnum(42,"Your foe has taken heavy damage");
  public static TriggerEnum  YOU_TAKEN_MEDIUM_DAMAGE = new TriggerEnum(43,"You have taken medium damage");
  public static TriggerEnum  FOE_TAKEN_MEDIUM_DAMAGE = new TriggerEnum(44,"Your foe has taken medium damage");
  public static TriggerEnum  YOU_TAKEN_SLIGHT_DAMAGE = new TriggerEnum(45,"You have taken slight damage");
  public static TriggerEnum  FOE_TAKEN_SLIGHT_DAMAGE = new TriggerEnum(46,"Your foe has taken slight damage");

  public static TriggerEnum  YOU_CHALLENGED       = new TriggerEnum(51,"You challenged your foe");
  public static TriggerEnum  FOE_CHALLENGED       = new TriggerEnum(52,"Your foe challenged you");
  public static TriggerEnum  YOU_BLOOD_CHALLENGED = new TriggerEnum(53,"You blood challenged your foe");
  public static TriggerEnum  FOE_BLOOD_CHALLENGED = new TriggerEnum(54,"Your foe blood challenged you");
  
  public static TriggerEnum  YOU_ARE_ON_GROUND  = new TriggerEnum(61,"You are on the ground");
  public static TriggerEnum  FOE_IS_ON_GROUND   = new TriggerEnum(62,"Your foe is on the ground");
  public static TriggerEnum  YOU_ARE_WEAPONLESS = new TriggerEnum(63,"You are weaponless");
  public static TriggerEnum  FOE_IS_WEAPONLESS  = new TriggerEnum(64,"Foe is weaponless");
  public static TriggerEnum  NO_THROWABLE       = new TriggerEnum(65,"You have no throwable weapons");
  public static TriggerEnum  AT_LEAST_ONE_THROWABLE = new TriggerEnum(66,"You have at least 1 throwable weapon");
  public static TriggerEnum  EXACTLY_ONE_THROABLE = new TriggerEnum(67,"You have exactly 1 throwable weapon");
  public static TriggerEnum  EXACTLY_ONE_WEAPON = new TriggerEnum(68,"You have exactly 1 weapon");
  public static TriggerEnum  EXACTLY_TWO_WEAPONS = new TriggerEnum(69,"You have exactly 2 weapons");
  public static TriggerEnum  MORE_THAN_TWO_WEAPONS = new TriggerEnum(70,"You have more than 2 weapons");
  public static TriggerEnum  FOE_LIGHT_ARMOR = new TriggerEnum(71,"Your foe is wearing light armor");
  public static TriggerEnum  FOE_MEDIUM_ARMOR = new TriggerEnum(72,"Your foe is wearing medium armor");
  public static TriggerEnum  FOR_HEAVY_ARMOR = new TriggerEnum(73,"Your foe is wearing heavy armor");
  
  /**
   * DEFAULT has the highest value, 99, so it alone sets the final MAX_VALUE. values() excludes it,
   * so it is reached only through this field, get(99) or get("Always").
   */
  public static TriggerEnum  DEFAULT              = new TriggerEnum(99, "Always");

  private Integer  value;
  private String   name;
  private String   description;
  
  /**
   * Registers the instance under both keys and widens the bounds, with the description defaulting
   * to the name. A duplicate value or name replaces the earlier map entry.
   */
  protected TriggerEnum(int value, String name) {
    this.value = new Integer(value);
    this.name  = name;
    this.description = name;
    VALUE2NAME.put(this.value, this);
    NAME2VALUE.put(this.name, this);
    if (value < MIN_VALUE) MIN_VALUE = value;
    if (value > MAX_VALUE) MAX_VALUE = value;
  }
  
  /**
   * Registers the instance like the two-argument form, but keeps a separate description for
   * toString.
   */
  protected TriggerEnum(int value, String name, String description) {
    this.value = new Integer(value);
    this.name  = name;
    this.description = description;
    VALUE2NAME.put(this.value, this);
    NAME2VALUE.put(this.name, this);
    if (value < MIN_VALUE) MIN_VALUE = value;
    if (value > MAX_VALUE) MAX_VALUE = value;
  }
  
  public static boolean contains(String name) {
    return NAME2VALUE.containsKey(name);
  }

  public static boolean contains(int value) {
    return VALUE2NAME.containsKey(new Integer(value));
  }

  /**
   * Precondition: the name must be registered. An unknown name gives null from the map, and the
   * value() call then throws NullPointerException.
   */
  public static int valueOf(String name) {
    return ((TriggerEnum)NAME2VALUE.get(name)).value();
  }

  /**
   * Precondition: the value must be registered. For example, 11 or 98 gives null and then a
   * NullPointerException.
   */
  public static String nameOf(int value) {
    return ((TriggerEnum)VALUE2NAME.get(new Integer(value))).name();
  }

  public static TriggerEnum get(String name) {
    return (TriggerEnum)NAME2VALUE.get(name);
  }

  /**
   * Returns null for an unregistered value such as 12, which lets callers test the result instead
   * of catching an exception.
   */
  public static TriggerEnum get(int value) {
    return (TriggerEnum)VALUE2NAME.get(new Integer(value));
  }

  public int value() {
    return value.intValue();
  }

  public String name() {
    return name;
  }

  /**
   * Orders by numeric value, so NONE sorts first and DEFAULT last. A non-TriggerEnum argument
   * throws ClassCastException.
   */
  public int compareTo(java.lang.Object o) {
    Integer anIntegerValue = ((TriggerEnum)o).value;
    return value.compareTo(anIntegerValue);
  }

  public static Vector values() {
    // MAX_VALUE (99) is only the initial capacity.
    Vector v = new Vector(MAX_VALUE);
    // Probes each integer from 0 to 99, 100 lookups in all, so the result comes out in ascending
    // value order without sorting.
    for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
      TriggerEnum x = TriggerEnum.get(i);
      // Skips the gaps (11 to 30, 37 to 40, 47 to 50, 55 to 60, 74 to 98) and DEFAULT, but keeps
      // NONE at 0. The result has 40 entries: None, Minute 1 to Minute 10, and the 29 status
      // triggers.
      if (x == null || x == DEFAULT) continue;
      v.add(x);
    }
    return v;
  }

  /**
   * Returns the description, which for every constant here equals the name shown to users.
   */
  public String toString() {
    return this.description;
  }

  /**
   * Prefixes Object's class-name-and-hash text to the name and value.
   */
  public String toStringFull() {
    return super.toString() + " Name=" + this.name + " Value=" + this.value.toString();
  }
  
} // TriggerEnum
