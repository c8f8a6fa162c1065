package client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A SaveStatusEnum is used <it>instead of</it> a Java enumeration.
 * This class is used to enumerate the status of a <code>SaveOperation</code>.
 */
public class SaveStatusEnum implements Serializable, Comparable
{
    // ---------------------------------------------------------------------------
	// The min and max values will be equal to the lowest and highest enumeration
	// values respectively.  If no enumerations are ever created the min and max
	// values will be values of Integer.MAX_VALUE and Integer.MIN_VALUE respectively.
	// If the min value is equal to Integer.MAX_VALUE and the max value is equal to
	// Integer.MIN_VALUE then no enumeration objects have been created and one should
	// not be returned.
    // ---------------------------------------------------------------------------
    public static int MIN_VALUE = Integer.MAX_VALUE;
    public static int MAX_VALUE = Integer.MIN_VALUE;

    // ---------------------------------------------------------------------------
	// These maps make it easy to get enumeration values from names and vice versa.
    // ---------------------------------------------------------------------------
    private static TreeMap VALUE2NAME = new TreeMap();
    /**
     * These maps and MIN_VALUE/MAX_VALUE must be declared above the constants. Static initializers
     * run in text order, and the constant constructors use them. Declared below, the maps would
     * still be null and MIN/MAX would be reset after the constants updated them.
     */
    private static HashMap NAME2VALUE = new HashMap();

    // ---------------------------------------------------------------------------
	// Enumeration constants
    // ---------------------------------------------------------------------------
    public static SaveStatusEnum NONE = new SaveStatusEnum( 0, "None", "No save status available" );
    public static SaveStatusEnum SUCCESS = new SaveStatusEnum( 1, "Success", "Save operation succeeded" );
    public static SaveStatusEnum FILE_NOT_FOUND = new SaveStatusEnum( 2, "File Not Found", "File not found" );
    /**
     * After these four constants, MIN_VALUE is 0 and MAX_VALUE is 3. A gap in the values would put
     * a null into the vector from values().
     */
    public static SaveStatusEnum UNEXPECTED_ERROR = new SaveStatusEnum( 3, "Unexpected Error", "Stack trace in debug log" );

    // ---------------------------------------------------------------------------
	// Enumeration value, name and description
    // ---------------------------------------------------------------------------
    private Integer value;
    private String name;
    private String description;

    // ---------------------------------------------------------------------------
	// Construct new enumeration.  Fill in the value to name mapping
	// and the reverse mapping as well.
    // ---------------------------------------------------------------------------
    protected SaveStatusEnum ( int enumValue, String enumName )
    {
        value = new Integer( enumValue );
        name = enumName;
        description = enumName;

        // A repeated value or name replaces the earlier entry in its map, so every value and every
        // name must be unique.
        VALUE2NAME.put( value, this );
        NAME2VALUE.put( name, this );

        if ( enumValue < MIN_VALUE ) MIN_VALUE = enumValue;
        if ( enumValue > MAX_VALUE ) MAX_VALUE = enumValue;
    }

    // ---------------------------------------------------------------------------
	// Construct new enumeration.  Fill in the value to name mapping
	// and the reverse mapping as well.
    // ---------------------------------------------------------------------------
    protected SaveStatusEnum ( int enumValue, String enumName, String enumDescription )
    {
        value = new Integer( enumValue );
        name = enumName;
        description = enumDescription;

        VALUE2NAME.put( value, this );
        NAME2VALUE.put( name, this );

        if ( enumValue < MIN_VALUE ) MIN_VALUE = enumValue;
        if ( enumValue > MAX_VALUE ) MAX_VALUE = enumValue;
    }

    // ---------------------------------------------------------------------------
	// A name is considered contained if it represents a value in this enumeration.
    // ---------------------------------------------------------------------------
    public static boolean contains( String name )
    {
        return ( NAME2VALUE.containsKey( name ) );
    }

    // ---------------------------------------------------------------------------
	// A value is considered contained if it represents a value in this enumeration.
    // ---------------------------------------------------------------------------
    public static boolean contains( int value )
    {
        return ( VALUE2NAME.containsKey( new Integer( value ) ) );
    }

    // ---------------------------------------------------------------------------
	// Returns the value mapped to a name.
    // ---------------------------------------------------------------------------
    public static int valueOf( String name )
    {
        // An unknown name has no entry, so the value() call throws NullPointerException. Check
        // contains first.
        return ( (SaveStatusEnum)( NAME2VALUE.get( name ) ) ).value();
    }

    // ---------------------------------------------------------------------------
	// Return the name mapped to a value.
    // ---------------------------------------------------------------------------
    public static String nameOf( int value )
    {
        // Likewise, a value with no constant throws NullPointerException here.
        return ( (SaveStatusEnum)( VALUE2NAME.get( new Integer( value ) ) ) ).name();
    }

    // ---------------------------------------------------------------------------
	// Returns the enumeration object associated with a name.
    // ---------------------------------------------------------------------------
    public static SaveStatusEnum get( String name )
    {
        // Unlike valueOf, this returns null for an unknown name instead of throwing.
        return (SaveStatusEnum)NAME2VALUE.get( name );
    }

    // ---------------------------------------------------------------------------
	// Returns the enumeration object associated with a value.
    // ---------------------------------------------------------------------------
    public static SaveStatusEnum get( int value )
    {
        // Returns null for a value with no constant.
        return (SaveStatusEnum)VALUE2NAME.get( new Integer( value ) );
    }

    // ---------------------------------------------------------------------------
	// Returns the value of this enumeration object.
    // ---------------------------------------------------------------------------
    public int value()
    {
        return ( value.intValue() );
    }

    // ---------------------------------------------------------------------------
	// Return the name of this enumeration object.
    // ---------------------------------------------------------------------------
    public String name()
    {
        return ( name );
    }

    // ---------------------------------------------------------------------------
	// A comparator for sorting.
    // ---------------------------------------------------------------------------
    public int compareTo( Object obj )
    {
        // Throws ClassCastException for anything but a SaveStatusEnum. Ordering is by numeric
        // value, e.g. SUCCESS (1) sorts before FILE_NOT_FOUND (2).
        SaveStatusEnum e = (SaveStatusEnum)obj;

        return( value.compareTo( e.value ) );
    }

    // ---------------------------------------------------------------------------
	// Build a vector which contains all the enumeration objects in this class.
    // ---------------------------------------------------------------------------
    public static Vector values()
    {
        // The argument is only the starting capacity; the vector grows as needed.
        Vector v = new Vector( MAX_VALUE );

        // The range is inclusive, so values 0 to 3 give four entries in value order. With no
        // constants, MIN_VALUE exceeds MAX_VALUE and the vector stays empty.
        for ( int i = MIN_VALUE; i <= MAX_VALUE; i++ )
        {
            v.add( SaveStatusEnum.get( i ) );
        }

        return v;
    }

    // ---------------------------------------------------------------------------
	// For debugging.
    // ---------------------------------------------------------------------------
    public String toString()
    {
        // Gives the description, not the name, e.g. UNEXPECTED_ERROR prints "Stack trace in debug
        // log".
        return ( description );
    }

    // ---------------------------------------------------------------------------
	// For debugging.
    // ---------------------------------------------------------------------------
    public String toStringFull()
    {
        return ( super.toString() + " Name=" + name + " Value=" + value.toString() );
    }
}
// ---------------------------------------------------------------------------
