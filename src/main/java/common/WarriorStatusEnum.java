/*
 * Fixed set of warrior statuses built as a class-based enumeration: each constant carries an int
 * value and a name, and registers itself in two static maps as it is constructed so that it can be
 * found again by value or by name.
 */
package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

public class WarriorStatusEnum implements Serializable, Comparable { 
    
    /**
     * The maps and bounds must stay declared above the constants: static fields initialize in
     * order, so the constructors need the maps to exist already, and MIN_VALUE and MAX_VALUE must
     * not be reset after the constants have moved them.
     */
    private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;


    public static WarriorStatusEnum ACTIVE = new WarriorStatusEnum( 0, "Active" );
    public static WarriorStatusEnum DEAD = new WarriorStatusEnum( 1, "Dead" );
    public static WarriorStatusEnum RETIRED = new WarriorStatusEnum( 2, "Retired" );

	private Integer value;
	private String name;
	private String description;

	protected WarriorStatusEnum( int value, String name ) {
		this.value = new Integer( value );
		this.name = name;
		this.description = name;
		
		VALUE2NAME.put( this.value, this );
		NAME2VALUE.put( this.name, this );
		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	protected WarriorStatusEnum( int value, String name, String description ) {
		this.value = new Integer( value );
		this.name = name;
		this.description = description;
		
		VALUE2NAME.put( this.value, this );
		NAME2VALUE.put( this.name, this );
		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	public static boolean contains( String name ) {
		return NAME2VALUE.containsKey(name);
	}
	
	public static boolean contains( int value ) {
		return VALUE2NAME.containsKey(new Integer(value));
	}
	
	/**
	 * An unknown name or value makes the map return null, so valueOf and nameOf throw
	 * NullPointerException, while get returns null.
	 */
	public static int valueOf( String name ) {
		return ((WarriorStatusEnum)NAME2VALUE.get(name)).value();
	}
	
	public static String nameOf( int value ) {
		return ((WarriorStatusEnum)VALUE2NAME.get(new Integer(value))).name();
	}

	public static WarriorStatusEnum get( String name ) {
		return (WarriorStatusEnum)NAME2VALUE.get(name);
	}
	
	public static WarriorStatusEnum get( int value ) {
		return (WarriorStatusEnum)VALUE2NAME.get(new Integer(value));
	}

	public int value() {
		return value.intValue();
	}
	
	public String name() {
		return name;
	}

	public int compareTo(Object o) {
		Integer anIntegerValue = ((WarriorStatusEnum)o).value;
		return value.compareTo(anIntegerValue);
	}

	/**
	 * Builds the list by calling get for each value from MIN_VALUE to MAX_VALUE, here 0, 1 and 2,
	 * giving ACTIVE, DEAD, RETIRED in order.
	 */
	public static Vector values() {
		Vector v = new Vector(MAX_VALUE);
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
			v.add(get(i));
		}
		return v;
	}

	public String toString() {
		return description;
	}

	public String toStringFull() {
		return new StringBuffer().append( super.toString() ).append(" Name=").append( name ).append(" Value=").append( value.toString() ).toString();
	}

}
