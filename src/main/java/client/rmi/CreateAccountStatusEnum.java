package client.rmi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * This class implements a typesafe enumeration by extending the 
 * comparable interface.
 */

public class CreateAccountStatusEnum implements Serializable, Comparable
{
  // Internal mapping of String~int and int~String
  private static TreeMap VALUE2NAME = new TreeMap();
  /**
   * These maps and MIN_VALUE/MAX_VALUE must stay declared above the constants. Static fields
   * initialize in textual order, and each constant's constructor writes to them.
   */
  private static HashMap NAME2VALUE = new HashMap();

  // Current min and max values
  public static int MIN_VALUE = Integer.MAX_VALUE;
  /**
   * MIN_VALUE starts at the largest int and MAX_VALUE at the smallest, so the first constant sets
   * both. With the constants below, they end at 0 and 4.
   */
  public static int MAX_VALUE = Integer.MIN_VALUE;

  // Enumeration templates
  public static CreateAccountStatusEnum NONE =
    new CreateAccountStatusEnum(0,"None","No create status available");
  public static CreateAccountStatusEnum SUCCESS =
    new CreateAccountStatusEnum(1,"Success","Create account succeeded");
  public static CreateAccountStatusEnum VALIDATION_FAILURE =
    new CreateAccountStatusEnum(3,"Validation Failure","Invalid data");
  public static CreateAccountStatusEnum UNEXPECTED_ERROR =
    new CreateAccountStatusEnum(4,"Unexpected Error","Stack trace in debug log");
    
  // private members for the currently defined enum
  private Integer value;
  private String name;
  private String description;

  // Method creates a new enumerated type for this extended class.
  protected CreateAccountStatusEnum( int value, String name )
  {
    // Set value and name
    this.value = new Integer( value);
    // Without a description, the name is used as the description.
    this.name = name;
    this.description = name;
      
    // Update value and name mappings
    VALUE2NAME.put(this.value, this);
    // A repeated value or name replaces the earlier constant in its map.
    NAME2VALUE.put(this.name, this);

    // Update min and max tracking
    if (value < MIN_VALUE) { MIN_VALUE = value; }
    if (value > MAX_VALUE) { MAX_VALUE = value; }
  }

  protected CreateAccountStatusEnum( int value, String name, String description)
  {
    // Set value and name
    this.value = new Integer( value);
    this.name = name;
    this.description = description;
      
    // Update value and name mappings
    VALUE2NAME.put(this.value, this);
    NAME2VALUE.put(this.name, this);

    // Update min and max tracking
    if (value < MIN_VALUE) { MIN_VALUE = value; }
    if (value > MAX_VALUE) { MAX_VALUE = value; }
  }

  public static boolean contains( String name)
  {
    return NAME2VALUE.containsKey(name);
  }

  public static boolean contains( int value)
  {
    return VALUE2NAME.containsKey(new Integer(value));
  }

  public static int valueOf(String name)
  {
    // name must be defined. For an unknown name, get returns null and this throws
    // NullPointerException.
    return ((CreateAccountStatusEnum)NAME2VALUE.get(name)).value();
  }

  public static String nameOf(int value)
  {
    return ((CreateAccountStatusEnum)VALUE2NAME.get(new Integer(value))).name();
  }
    
  public static CreateAccountStatusEnum get(String name)
  {
    return (CreateAccountStatusEnum) NAME2VALUE.get(name);
  }
    
  public static CreateAccountStatusEnum get(int value)
  {
    // Returns null for a value that has no constant.
    return (CreateAccountStatusEnum) VALUE2NAME.get(new Integer(value));
  }
	
  public int value(){ return value.intValue();}
  public String name(){ return name;}

  /**
   * Orders by value; o must be a CreateAccountStatusEnum, or this throws ClassCastException.
   */
  public int compareTo(Object o)
  {
    Integer anIntegerValue = ((CreateAccountStatusEnum)o).value;
    return( value.compareTo( anIntegerValue ) );
  }

  public static Vector values()
  {
    Vector v = new Vector(CreateAccountStatusEnum.MAX_VALUE);
    // Visits every int from MIN_VALUE to MAX_VALUE in ascending order, skipping the unused 2.
    for (int i=MIN_VALUE; i<=MAX_VALUE; i++)
    {
      if (get(i) != null)
        v.add(get(i));
    }
    return v;
  }
    
  public String toString() { return description; }
  public String toStringFull()
  {
    // Object's default string is followed by name and value, e.g. "... Name=Success Value=1".
    StringBuffer buf = new StringBuffer(super.toString());
    buf.append(" Name=");
    buf.append(name);
    buf.append(" Value=");
    buf.append(value.toString());
    
    return buf.toString();
  }
}
