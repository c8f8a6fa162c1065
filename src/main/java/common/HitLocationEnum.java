package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Type-safe enumeration keyed by an int value. Each constant registers itself in two static lookup
 * maps when it is constructed.
 */
public class HitLocationEnum implements Serializable, Comparable {
	
	/**
	 * These maps and the MIN/MAX bounds must stay declared above the constants, because static
	 * fields initialize in textual order and the constructors use them.
	 */
	private static TreeMap VALUE2NAME = new TreeMap();
    private static HashMap NAME2VALUE = new HashMap();
    /**
     * Starts inverted so the first registered constant sets both bounds. Here they end at 1 and 7.
     */
    public static int MIN_VALUE = Integer.MAX_VALUE;
    public static int MAX_VALUE = Integer.MIN_VALUE;
    public static HitLocationEnum PRIMARY_ARM = new HitLocationEnum(1, "Primary Arm");
    public static HitLocationEnum SECONDARY_ARM = new HitLocationEnum(2, "Secondary Arm");
    public static HitLocationEnum HEAD = new HitLocationEnum(3, "Head");
    public static HitLocationEnum CHEST = new HitLocationEnum(4, "Chest");
    public static HitLocationEnum ABDOMEN = new HitLocationEnum(5, "Abdomen");
    public static HitLocationEnum PRIMARY_LEG = new HitLocationEnum(6, "Primary Leg");
    public static HitLocationEnum SECONDARY_LEG = new HitLocationEnum(7, "Secondary Leg");
    private Integer value;
    private String name;
    private String description;

    protected HitLocationEnum (int value, String name){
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
    
    protected HitLocationEnum (int value, String name, String description) {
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
        return ((HitLocationEnum)NAME2VALUE.get(name)).value();
    }
    
    /**
     * Returns the name for the given int value.
     */
    public static String nameOf(int value) {
        // Throws NullPointerException for an unregistered value.
        return ((HitLocationEnum)VALUE2NAME.get(new Integer(value))).name();
    }
    
    /**
     * Returns the Enum for the given descriptive name.
     */
    public static HitLocationEnum get(String name) {
        return (HitLocationEnum)NAME2VALUE.get(name);
    }
    
    /**
     * Returns the Enum for the given int value.
     */
    public static HitLocationEnum get(int value) {
        // Returns null for an unregistered value.
        return (HitLocationEnum)VALUE2NAME.get(new Integer(value));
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
        // Throws ClassCastException if o is not a HitLocationEnum. Ordering follows the int value.
        Integer anIntegerValue = ((HitLocationEnum)o).value;
        return value.compareTo(anIntegerValue);
    } // compareTo

    /**
     * Returns this Enum java.util.Vector of values.
     */
    public static Vector values() {
	  Vector v = new Vector(MAX_VALUE);
	  // Walks every int between the bounds and skips values without a constant.
	  for(int i=MIN_VALUE; i<=MAX_VALUE; i++) {
		  HitLocationEnum x = HitLocationEnum.get(i);
		  if(x != null) {
			  v.add(x);
		  }
	  }
	  return v;
    }
    
    /**
     * Returns an Iterator of the values in this enumeration, in order of their
     * int value.
     */
    public static Iterator iterator(){
        // The TreeMap yields constants in ascending value order. The iterator runs over the live
        // map view, so calling remove() on it drops a constant from every lookup.
        return VALUE2NAME.values().iterator();
    }
    
    /**
     * Returns the size of this Enum.
     */
    public static int size(){
        // Counts distinct registered values. A repeated value would not raise it.
        return VALUE2NAME.size();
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
} // class HitLocationEnum
