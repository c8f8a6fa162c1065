/*
 * Implements a type-safe set of load-result constants, each with an int value, a short name and a
 * description. Every constructor call registers the new instance in two static maps, one keyed by
 * Integer value and one by name, and widens the shared MIN_VALUE/MAX_VALUE range. The static
 * lookups therefore find only constants that have already been constructed. Instances sort by
 * value and print as their description.
 */
package client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * LoadStatusEnum represents an enumeration, a set of constants that can be deferenced by
 * name or value and compared or sorted by value.
 */
public class LoadStatusEnum implements Serializable, Comparable {
    /**
     * Both maps and the range bounds are declared before the constants, so they are initialized
     * first; the constants' constructors then write into them during class initialization.
     * VALUE2NAME is a TreeMap, so its keys stay in ascending value order.
     */
    private static TreeMap    VALUE2NAME = new TreeMap();    // sorted
    private static HashMap    NAME2VALUE = new HashMap();
    /**
     * The bounds start inverted so the first registered value sets both; with the seven constants
     * here the range ends as 0 through 6.
     */
    public static int MIN_VALUE =  Integer.MAX_VALUE;
    public static int MAX_VALUE =  Integer.MIN_VALUE;
    public static LoadStatusEnum NONE = new LoadStatusEnum(0,"None", "No load status available");
    public static LoadStatusEnum SUCCESS = new LoadStatusEnum(1,  "Success", "Load operation succeeded");
    public static LoadStatusEnum AUTH_FAILURE = new LoadStatusEnum(2, "Authentication Failure", "Invalid account/password");
    public static LoadStatusEnum FILE_NOT_FOUND = new LoadStatusEnum(3, "File Not Found", "File not found");
    public static LoadStatusEnum SERIALIZATION_ERROR = new LoadStatusEnum(4, "Serialization Error", "Data model incompatible");
    public static LoadStatusEnum VERSION_ERROR = new LoadStatusEnum(5, "Version Error", "Client version incompatible");
    public static LoadStatusEnum UNEXPECTED_ERROR = new LoadStatusEnum(6, "Unexpected Error", "Stack trace in debug log");


    private Integer value;
    private String name;
    private String description;

/**
 * basic constructor with no references for sub-class use
 */
    protected LoadStatusEnum(int value, String name) {
        this.value       = new Integer(value);
        this.name        = name;
        this.description = name; // default if no description given explicitly
        // A later instance with the same value or name replaces the earlier entry in that map.
        VALUE2NAME.put(this.value, this);
        NAME2VALUE.put(this.name, this);
        if (value < MIN_VALUE) MIN_VALUE = value;
        if (value > MAX_VALUE) MAX_VALUE = value;
    }

    protected LoadStatusEnum(int value, String name, String description) {
        this.value       = new Integer(value);
        this.name        = name;
        this.description = description;
        VALUE2NAME.put(this.value, this);
        NAME2VALUE.put(this.name, this);
        if (value < MIN_VALUE) MIN_VALUE = value;
        if (value > MAX_VALUE) MAX_VALUE = value;
    }

    /**
     * returns whether a reference matches a named element in the enumeration
     */
    public static boolean contains(String name) {
        return (NAME2VALUE.containsKey(name));
    }

    public static boolean contains(int value) {
        return(VALUE2NAME.containsKey(new Integer(value)));
    }

    /**
     * Returns a value by name and vice versa
     */
    public static int valueOf(String name) {
        // The name must be registered: for an unknown name the map returns null and the
        // dereference throws NullPointerException. nameOf behaves the same way for an unknown
        // value.
        return ((LoadStatusEnum) NAME2VALUE.get(name)).value();
    }

    public static String nameOf(int value) {
        return ((LoadStatusEnum) VALUE2NAME.get(new Integer(value))).name();
    }

    public static LoadStatusEnum get(String name) {
        return((LoadStatusEnum) NAME2VALUE.get(name));
    }

    public static LoadStatusEnum get(int value) {
        return((LoadStatusEnum) VALUE2NAME.get(new Integer(value)));
    }

    public int value() { return value; }

    public String name() { return name; }

    /**
     * Compares on the value.
     */
    public int compareTo(Object o) {
        // Throws ClassCastException if o is not a LoadStatusEnum.
        Integer anIntegerValue = ((LoadStatusEnum) o).value;
        return this.value.compareTo(anIntegerValue);
    }

    /**
     * Returns a vector of all values
     */
    public static Vector values() {
        // Looks up every integer from MIN_VALUE to MAX_VALUE, so the result is in value order and
        // any gap in the numbering adds a null element; for the values 0 to 6 here it yields seven
        // constants.
        Vector v = new Vector(MAX_VALUE);
        for (int i = MIN_VALUE; i <= MAX_VALUE; i++)
            v.add(get(i));
        return v;
    }


    public String toString() {
        return description;
    }

    public String toStringFull() {
        return new StringBuffer().
                append(super.toString())
                .append(" Name=").append(name)
                .append(" Value=").append(value.toString()).toString();

    }


}
