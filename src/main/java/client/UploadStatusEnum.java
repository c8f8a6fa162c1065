/*
 * Defines a fixed set of upload outcomes as constants, each with an integer value, a short name
 * and a user-facing description. Each constructor registers its constant in two static lookup maps
 * and widens the MIN_VALUE to MAX_VALUE range. As a result, lookups by value or name and the
 * values list see every constant declared here. UploadOperation passes a constant's name and
 * description when it reports a failure.
 */
package client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

public class UploadStatusEnum
implements Serializable, Comparable
{
   /**
    * These maps and the range fields must stay declared above the constants: static fields
    * initialize in text order, and the constructors write into them.
    */
   private static TreeMap VALUE2NAME = new TreeMap();
   private static HashMap NAME2VALUE = new HashMap();
   
   
   /**
    * The bounds start inverted so the first constructed constant sets both; with values 0 to 12
    * they end as 0 and 12.
    */
   public static int MIN_VALUE = Integer.MAX_VALUE;
   public static int MAX_VALUE = Integer.MIN_VALUE;
   
   public static UploadStatusEnum NONE = new UploadStatusEnum(0, "None", "No upload status available");
   public static UploadStatusEnum SUCCESS  =   new UploadStatusEnum(1, "Success", "Upload succeeded");
   public static UploadStatusEnum AUTH_FAILURE =   new UploadStatusEnum(2, "Authorization Failure", "Invalid password");
   public static UploadStatusEnum DATA_SYNC_FAILURE =   new UploadStatusEnum(3, "Data Sync Failure", "Attempted to upload old data");
   public static UploadStatusEnum VALIDATION_FAILURE =   new UploadStatusEnum(4, "Validation Failure", "Invalid data");
   public static UploadStatusEnum SERVER_UNAVAILABLE =   new UploadStatusEnum(5, "Server Unavailable", "Maintanence in progress");
   public static UploadStatusEnum CONNECT_FAILURE=   new UploadStatusEnum(6, "Connect Failure", "Server connection refused");
   public static UploadStatusEnum SERIALIZATION_ERROR  =   new UploadStatusEnum(7, "Serialization Error", "Data model incompatible");
   public static UploadStatusEnum RMI_FAILURE  =   new UploadStatusEnum(8, "RMI Failure", "Server-side error");
   public static UploadStatusEnum ABORTED   =   new UploadStatusEnum(9, "Aborted", "Operation Cancelled");
   public static UploadStatusEnum VERSION_ERROR =   new UploadStatusEnum(10, "Version Error", "Client version incompatible");
   public static UploadStatusEnum ACCOUNT_LOCKED  =   new UploadStatusEnum(11, "Account Locked", "Contact your administrator");
   public static UploadStatusEnum UNEXPECTED_ERROR  =   new UploadStatusEnum(12, "Unexpected Error", "Stack trace in debug log");
   
   private Integer value;
   private String name;
   private String description;
   
   /**
    * Uses the name as the description too. A repeated value or name replaces the earlier entry in
    * its map.
    */
   protected UploadStatusEnum(int value, String name)
   {
      this.value = new Integer(value);
      this.name = name;
      this.description = name;
      VALUE2NAME.put(this.value, this);
      NAME2VALUE.put(this.name, this); 
      if (value < MIN_VALUE) MIN_VALUE = value;
      if (value > MAX_VALUE) MAX_VALUE = value;
   }

   protected UploadStatusEnum(int value, String name, String description)
   {
      this.value = new Integer(value);
      this.name = name;
      this.description = description;
      VALUE2NAME.put(this.value, this);
      NAME2VALUE.put(this.name, this); 
      if (value < MIN_VALUE) MIN_VALUE = value;
      if (value > MAX_VALUE) MAX_VALUE = value;
   }

   public static boolean contains(String name)
   {
      return NAME2VALUE.containsKey(name);
   }

   public static boolean contains(int value)
   {
      return VALUE2NAME.containsKey(new Integer(value));
   }
   
   /**
    * An unknown name makes the map return null, so this throws NullPointerException; call contains
    * first. nameOf behaves the same for an unknown value.
    */
   public static int valueOf(String name)
   {
      return ((UploadStatusEnum) NAME2VALUE.get(name)).value();
   }

   public static String nameOf(int value)
   {
      return ((UploadStatusEnum) VALUE2NAME.get(new Integer(value))).name();
   }

   /**
    * Unlike valueOf, this returns null for an unknown name.
    */
   public static UploadStatusEnum get(String name)
   {
      return (UploadStatusEnum) NAME2VALUE.get(name);
   }

   public static UploadStatusEnum get(int value)
   {
      return (UploadStatusEnum) VALUE2NAME.get(new Integer(value));
   }

   public int value()
   {
      return value.intValue();
   }

   public String name()
   {
      return name;
   }

   /**
    * Orders by integer value; an argument of another type throws ClassCastException.
    */
   public int compareTo(Object o)
   {
      Integer anIntegerValue = ((UploadStatusEnum) o).value;
      return value.compareTo(anIntegerValue);
   }

   /**
    * Lists constants in ascending value order, with one slot per integer from MIN_VALUE to
    * MAX_VALUE, so a gap would add a null. With values 0 to 12 this yields 13 entries, and the
    * Vector grows past its initial capacity of 12.
    */
   public static Vector values()
   {
      Vector v = new Vector(MAX_VALUE);
      for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
         v.add(UploadStatusEnum.get(i));
      return v;
   }

   /**
    * Returns the description, not the name; name() gives the short label.
    */
   public String toString()
   {
      return description;
   }

   public String toStringFull()
   {
      return new StringBuffer()
         .append(super.toString())
         .append(" Name=")
         .append(name)
         .append(" Value=")
         .append(value.toString())
         .toString();
   }

}
