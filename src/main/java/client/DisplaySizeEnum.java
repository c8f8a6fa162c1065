package client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * An enumeration of MainGui display size options
 */
public class DisplaySizeEnum implements Serializable, Comparable {
	private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	public  static int MIN_VALUE = Integer.MAX_VALUE;
	public  static int MAX_VALUE = Integer.MIN_VALUE;
	
	public  static DisplaySizeEnum VERY_SMALL = new DisplaySizeEnum(0,"Very Small");
	public  static DisplaySizeEnum SMALL = new DisplaySizeEnum(1,"Small");
	public  static DisplaySizeEnum LARGE = new DisplaySizeEnum(2,"Large");
	public  static DisplaySizeEnum VERY_LARGE = new DisplaySizeEnum(3,"Very Large");
	
	private Integer value;
	private String name;
	private String description;
	
	
	/**
	 * Default constructor
	 * The DisplaySizeEnum name becomes the toString description
	 * as well
	 */
	protected DisplaySizeEnum(int value, String name) {
		this.value=new Integer(value);
		this.name=name;
		this.description=name;
		VALUE2NAME.put(this.value,this);
		NAME2VALUE.put(this.name,this);
		if(value<MIN_VALUE) {
			MIN_VALUE=value;
		}
		if(value>MAX_VALUE) {
			MAX_VALUE=value;
		}
	}
	
	/**
	 * Enumeration with a description provided in addition to the name.
	 */
	protected DisplaySizeEnum(int value, String name, String description) {
		this.value=new Integer(value);
		this.name=name;
		this.description=description;
		VALUE2NAME.put(this.value,this);
		NAME2VALUE.put(this.name,this);
		if(value<MIN_VALUE) {
			MIN_VALUE=value;
		}
		if(value>MAX_VALUE) {
			MAX_VALUE=value;
		}
	}
	
	public static boolean contains(String name) {
		return NAME2VALUE.containsKey(name);
	}
	
	public static boolean contains(int value) {
		return VALUE2NAME.containsKey(new Integer(value));
	}
	
	/**
   * @return the int value that goes with the name.
   * Same functioning as the static method get(String name).value()
   * as a convenience.
   * value must exist or and exception (NullPointer) will be thrown
	 */
	public static int valueOf(String name) {
		return ((DisplaySizeEnum)NAME2VALUE.get(name)).value();
	}
	
	/**
   * @return the name that goes with the int value.
   * Same functioning as the static method get(int value).name()
   * as a convenience.
   * value must exist or and exception (NullPointer) will be thrown
	 */
	public static String nameOf(int value) {
		return ((DisplaySizeEnum)VALUE2NAME.get(new Integer(value))).name();
	}
	
	public static DisplaySizeEnum get(String name) {
		return (DisplaySizeEnum)NAME2VALUE.get(name);
	}
	
	public static DisplaySizeEnum get(int value) {
		return (DisplaySizeEnum)VALUE2NAME.get(new Integer(value));
	}
	
	public int value() {
	    return value.intValue();
	}
	
	public String name() {
		return name;
	}
	
	public int compareTo(Object o)
	{
		Integer anIntegerValue = ((DisplaySizeEnum)o).value;
		return value.compareTo(anIntegerValue);
	}

	/**
	 * This method returns a Vector containing all
	 * the values of this enumeration.
	 */
	public static Vector values() {
		Vector v = new Vector(MAX_VALUE);
		            
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
			v.add(get(i));
		}
		            
		return v;
	}

	/**
	 * Returns the description of the DisplaySizeEnum.
	 */
	public String toString() {
		return description;
	}

	/**
	 * Returns the full dump of the DisplaySizeEnum.
	 */
	public String toStringFull() {
		return super.toString()+
				" Name="+name+
				" Value="+value.toString();
	}

}
