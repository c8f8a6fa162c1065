package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Type-safe enumeration keyed by an int value. Each constant registers itself in two static lookup
 * maps when it is constructed.
 */
public class HelmEnum implements Serializable, Comparable {
	/**
	 * These maps and the MIN/MAX bounds must stay declared above the constants, because static
	 * fields initialize in textual order and the constructors use them.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
    private static HashMap NAME2VALUE = new HashMap();
    /**
     * Starts inverted so the first registered constant sets both bounds. Here they end at 1 and 6.
     */
    public static int MIN_VALUE = Integer.MAX_VALUE;
    public static int MAX_VALUE = Integer.MIN_VALUE;
    public static HelmEnum NONE = new HelmEnum(1, "None");
    public static HelmEnum LEATHER_CAP = new HelmEnum(2, "Leather Cap");
    public static HelmEnum STEEL_CAP = new HelmEnum(3, "Steel Cap");
    public static HelmEnum HELM = new HelmEnum(4, "Helm");
    public static HelmEnum CAMAIL = new HelmEnum(5, "Camail");
    public static HelmEnum FULL_HELM = new HelmEnum(6, "Full-Helm");
    private Integer value;
    private String name;
    private String description;

    protected HelmEnum (int value, String name){
        this.value = new Integer(value);
        this.name = name;
        this.description = name;
        // A repeated value or name replaces the earlier entry, so both must be unique.
        VALUE2NAME.put(this.value, this);
        NAME2VALUE.put(this.name, this);
        if(value < MIN_VALUE)
            MIN_VALUE = value;
        if(value > MAX_VALUE)
            MAX_VALUE = value;
      }
    
    protected HelmEnum (int value, String name, String description) {
        this.value = new Integer(value);
        this.name = name;
        this.description = description;
        VALUE2NAME.put(this.value, this);
        NAME2VALUE.put(this.name, this);
        if(value < MIN_VALUE)
            MIN_VALUE = value;
        if(value > MAX_VALUE)
            MAX_VALUE = value;
      }

    /**
     * Returns <code>true</code> if and only if there is a value for the
     * given name value.
     */
    public static boolean contains(String name) {
        return NAME2VALUE.containsKey(name);
    }
    
    /**
     * Returns <code>true</code> if and only if there is a name for the
     * given integer value.
     */
    public static boolean contains(int value) {
        return VALUE2NAME.containsKey(new Integer(value));
    }
    
    /**
     * Returns the int value for the given descriptive name.
     */
    public static int valueOf(String name) {
        // Throws NullPointerException for an unknown name.
        return ((HelmEnum)NAME2VALUE.get(name)).value();
    }
    
    /**
     * Returns the name for the given int value.
     */
    public static String nameOf(int value) {
        // Throws NullPointerException for an unregistered value.
        return ((HelmEnum)VALUE2NAME.get(new Integer(value))).name();
    }
    
    /**
     * Returns the Enum for the given descriptive name.
     */
    public static HelmEnum get(String name) {
        // Returns null for an unknown name.
        return (HelmEnum)NAME2VALUE.get(name);
    }
    
    /**
     * Returns the Enum for the given int value.
     */
    public static HelmEnum get(int value) {
        return (HelmEnum)VALUE2NAME.get(new Integer(value));
    }

    /*
     * Get the object's values.
     */
    public int value() {return value.intValue();} // value
    public String name() {return name;} // name

    /*
     * Implement Comparable interface.
     */
    public int compareTo (Object o){
        // Throws ClassCastException if o is not a HelmEnum. Ordering follows the int value.
        Integer anIntegerValue = ((HelmEnum)o).value;
        return value.compareTo(anIntegerValue);
    } // compareTo

    /**
     * Returns this Enum java.util.Vector of values.
     */
    public static Vector values() {
	  Vector v = new Vector(MAX_VALUE);
	  // Adds get(i) for every int in range, so a gap would add null. Values 1 to 6 leave none.
	  for(int i=MIN_VALUE; i<=MAX_VALUE; i++) {
		  v.add(HelmEnum.get(i));
	  }
	  return v;
    }

    /**
     * Returns the description of this value.
     */
    public String toString() {return description;} // toString
    /**
     * Returns a description of this enumeration type and its values.
     */
    public String toStringFull()
    {
        return super.toString() + " Name=" + name + " Value=" + value.toString();
    }
} // class HelmEnum
