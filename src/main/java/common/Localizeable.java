package common;

/**
 * A type of object whose textual attributes can be internationalised and
 * localised.
 * 
 */
public interface Localizeable {

    /**
     * Localize the textual attributes of the object.
     * 
     */
    public void localize ();

}
