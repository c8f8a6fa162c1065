package common;

import java.io.Serializable;

/**
 * Holds a popularity percentage with optional text. A shallow clone suffices because the fields
 * are a primitive and an immutable String.
 */
public class Popularity implements Localizeable, Serializable, Cloneable
{

    // Attributes --------------------------------------------------
    /**
     * percentage of popularity
     */
    protected double value = 0.0;

    /**
     * optional text explanatory of this point of view
     */
    protected String text = "";

    // Methods -----------------------------------------------------
    public Popularity(double value, String text)
    {
        this.value = value;
        this.text = text;
    }

    public Popularity()
    {
    }

    /**
     * @return Returns the actual percentage
     */
    public double getValue()
    {
        return value;
    }

    /**
     * @return Returns the Explanatory text.
     */
    public String getText()
    {
        return text;
    }

    /**
     * @return copy (using clone) of this object
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e); // should never happen
        }
    }

    /**
     * Two attributes needs to be the same to consider this object equals
     * 
     * @param o the object to compare to
     * @return true if the two attributes matches
     */
    public boolean equals(Object o)
    {
        if (o == this)
            return true;

        // This passes when this object is an instance of o's class, including when o's class is a
        // superclass of this one.
        if (o != null && o.getClass().isInstance(this))
        {
            Popularity p = (Popularity) o;

            // Compares the doubles exactly, so a NaN value never matches another object.
            if ((value == p.value) && text.equals(p.text))
            {
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }

    // Implementation of Localizeable
    // --------------------------------

    public void localize()
    { /* no unlocalized data currently stored */
    }
}
