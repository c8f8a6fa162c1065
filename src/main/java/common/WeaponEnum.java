/*
 * Fixed set of weapon types as a class-based enumeration, following the same pattern as
 * WarriorStatusEnum: each constant has an int value and a display name and registers itself in a
 * sorted value map and a name map while the class initializes. Lookups by value or name return the
 * shared constant, values() walks the value range, and WarriorCore's localize relies on get(int)
 * to swap in these constants.
 */
package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

public class WeaponEnum implements Serializable, Comparable { 
    
    /**
     * These four fields must precede the constants, since the constructor writes into them during
     * static initialization.
     */
    private static TreeMap VALUE2NAME = new TreeMap();
	private static HashMap NAME2VALUE = new HashMap();
	/**
	 * Bounds start at opposite extremes so the first constant sets both; after all constants,
	 * MIN_VALUE is 1 and MAX_VALUE is 44.
	 */
	public static int MIN_VALUE = Integer.MAX_VALUE;
	public static int MAX_VALUE = Integer.MIN_VALUE;


    /**
     * Values run from 1 to 44 with no gaps, which values() depends on; there is no weapon with
     * value 0, so get(0) returns null.
     */
    public static WeaponEnum STILETTO = new WeaponEnum( 1, "Stiletto" );
    public static WeaponEnum KNIFE = new WeaponEnum( 2, "Knife" );
    public static WeaponEnum DAGGER = new WeaponEnum( 3, "Dagger" );
    public static WeaponEnum SHORT_SWORD = new WeaponEnum( 4, "Short Sword" );
    public static WeaponEnum EPEE = new WeaponEnum( 5, "Epee" );
    public static WeaponEnum BROAD_SWORD = new WeaponEnum( 6, "Broadsword" );
    public static WeaponEnum BASTARD_SWORD = new WeaponEnum( 7, "Bastard Sword" );
    public static WeaponEnum GREAT_SWORD = new WeaponEnum( 8, "Great Sword" );
    public static WeaponEnum HATCHET = new WeaponEnum( 9, "Hatchet" );
    public static WeaponEnum FRANCISCA = new WeaponEnum( 10, "Francisca" );
    public static WeaponEnum BATTLE_AXE = new WeaponEnum( 11, "Battle Axe" );
    public static WeaponEnum GREAT_AXE = new WeaponEnum( 12, "Great Axe" );
    public static WeaponEnum SMALL_PICK = new WeaponEnum( 13, "Small Pick" );
    public static WeaponEnum MILITARY_PICK = new WeaponEnum( 14, "Military Pick" );
    public static WeaponEnum HAMMER = new WeaponEnum( 15, "Hammer" );
    public static WeaponEnum MACE = new WeaponEnum( 16, "Mace" );
    public static WeaponEnum MORNINGSTAR = new WeaponEnum( 17, "Morningstar" );
    public static WeaponEnum WAR_HAMMER = new WeaponEnum( 18, "War Hammer" );
    public static WeaponEnum MAUL = new WeaponEnum( 19, "Maul" );
    public static WeaponEnum BOAR_SPEAR = new WeaponEnum( 20, "Boar Spear" );
    public static WeaponEnum LONG_SPEAR = new WeaponEnum( 21, "Long Spear" );
    public static WeaponEnum POLE_AXE = new WeaponEnum( 22, "Pole Axe" );
    public static WeaponEnum HALBERD = new WeaponEnum( 23, "Halberd" );
    public static WeaponEnum FLAIL = new WeaponEnum( 24, "Flail" );
    public static WeaponEnum BLADED_FLAIL = new WeaponEnum( 25, "Bladed Flail" );
    public static WeaponEnum WAR_FLAIL = new WeaponEnum( 26, "War Flail" );
    public static WeaponEnum BATTLE_FLAIL = new WeaponEnum( 27, "Battle Flail" );
    public static WeaponEnum QUARTERSTAFF = new WeaponEnum( 28, "Quarterstaff" );
    /**
     * OPEN_HAND is what setFromReplacement puts in every weapon slot.
     */
    public static WeaponEnum OPEN_HAND = new WeaponEnum( 29, "Open Hand" );
    public static WeaponEnum BUCKLER = new WeaponEnum( 30, "Buckler" );
    public static WeaponEnum TARGET_SHIELD = new WeaponEnum( 31, "Target Shield" );
    public static WeaponEnum TOWER_SHIELD = new WeaponEnum( 32, "Tower Shield" );
    public static WeaponEnum CESTUS = new WeaponEnum( 33, "Cestus" );
    public static WeaponEnum TRIDENT = new WeaponEnum( 34, "Trident" );
    public static WeaponEnum NET = new WeaponEnum( 35, "Net" );
    public static WeaponEnum SCYTHE = new WeaponEnum( 36, "Scythe" );
    public static WeaponEnum GREAT_PICK = new WeaponEnum( 37, "Great Pick" );
    public static WeaponEnum JAVELIN = new WeaponEnum( 38, "Javelin" );
    public static WeaponEnum BALL_CHAIN = new WeaponEnum( 39, "Ball & Chain" );
    public static WeaponEnum SWORDBREAKER = new WeaponEnum( 40, "Swordbreaker" );
    public static WeaponEnum LONG_SWORD = new WeaponEnum( 41, "Longsword" );
    public static WeaponEnum PICK_AXE = new WeaponEnum( 42, "Pick Axe" );
    public static WeaponEnum GREAT_STAFF = new WeaponEnum( 43, "Great Staff" );
    public static WeaponEnum SCIMITAR = new WeaponEnum( 44, "Scimitar" );

	private Integer value;
	private String name;
	private String description;

	/**
	 * The two-argument form uses the name as the description; registering a second constant with
	 * an existing value or name would replace the earlier map entry.
	 */
	protected WeaponEnum( int value, String name ) {
		this.value = new Integer( value );
		this.name = name;
		this.description = name;
		
		VALUE2NAME.put( this.value, this );
		NAME2VALUE.put( this.name, this );
		if (value < MIN_VALUE) MIN_VALUE = value;
		if (value > MAX_VALUE) MAX_VALUE = value;
	}

	protected WeaponEnum( int value, String name, String description ) {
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
	 * Throws NullPointerException for an unknown name, since the map returns null; get(String)
	 * instead returns null.
	 */
	public static int valueOf( String name ) {
		return ((WeaponEnum)NAME2VALUE.get(name)).value();
	}
	
	public static String nameOf( int value ) {
		return ((WeaponEnum)VALUE2NAME.get(new Integer(value))).name();
	}

	public static WeaponEnum get( String name ) {
		return (WeaponEnum)NAME2VALUE.get(name);
	}
	
	public static WeaponEnum get( int value ) {
		return (WeaponEnum)VALUE2NAME.get(new Integer(value));
	}

	public int value() {
		return value.intValue();
	}
	
	public String name() {
		return name;
	}

	/**
	 * Orders by int value, so sorting puts STILETTO first and SCIMITAR last; a non-WeaponEnum
	 * argument throws ClassCastException.
	 */
	public int compareTo(Object o) {
		Integer anIntegerValue = ((WeaponEnum)o).value;
		return value.compareTo(anIntegerValue);
	}

	/**
	 * MAX_VALUE is only the Vector's starting capacity; the loop adds get(i) for i from 1 to 44,
	 * giving 44 weapons in value order, and would add null for any unused value inside the range.
	 */
	public static Vector values() {
		Vector v = new Vector(MAX_VALUE);
		for (int i = MIN_VALUE; i <= MAX_VALUE; i++) {
			v.add(get(i));
		}
		return v;
	}

	/**
	 * Returns the description, which for every constant here equals its name, such as "Short
	 * Sword".
	 */
	public String toString() {
		return description;
	}

	public String toStringFull() {
		return new StringBuffer().append( super.toString() ).append(" Name=").append( name ).append(" Value=").append( value.toString() ).toString();
	}

}
