package common;

import java.io.Serializable;
import java.util.Vector;

/**
 * Wraps a vector holding exactly the two blood cries built by either constructor, with index
 * access, deep cloning, element-wise equality and localization of each cry.
 */
public class BloodCrys implements Localizeable, Serializable, Cloneable
{
    /**
     * The initial capacity is NUM_CHALLENGES-1, which is 3-1 = 2, one slot per cry.
     */
    private Vector bloodCrys = new Vector(Constants.NUM_CHALLENGES-1);
    
    public BloodCrys(BloodCry cry1, BloodCry cry2)
    {
        bloodCrys.add(cry1);
        bloodCrys.add(cry2);
    }

    public BloodCrys()
    {
        bloodCrys.add(new BloodCry());
        bloodCrys.add(new BloodCry());
    }

    // convenience method because we know we only have 2 blood crys
    public BloodCry getBloodCry(int index)
    {
        return (BloodCry) bloodCrys.get(index);
    }
    
    public Object clone()
    {
        try
        {
            BloodCrys bloodCrysClone = (BloodCrys) super.clone();
            // super.clone would leave the copy sharing this vector. Replacing it with a cloned
            // vector, then cloning each cry into it, keeps edits to the copy's cries from reaching
            // the original.
            bloodCrysClone.bloodCrys = (Vector) bloodCrys.clone();
            // clone objects in vector
            for (int i = 0; i < bloodCrys.size(); i++)
            {
                bloodCrysClone.bloodCrys.set(i, ((BloodCry) bloodCrys.get(i)).clone());
            }
            return bloodCrysClone;
        }
        catch (CloneNotSupportedException e)
        {
            // this shouldn't happen, since we are Cloneable
            throw new RuntimeException(e);
        }
    }

    public boolean equals(Object o)
    {
    	if (o == this)
    		return true;
    	if (o != null && o.getClass().isInstance(this))
    	{
    		BloodCrys b = (BloodCrys) o;
    		// Vector equality compares the cries pairwise in order using BloodCry.equals.
    		if (bloodCrys.equals(b.bloodCrys))
    		{
    			return true;
    		}
    	}
    	return false;
    }
    
	public void localize()
	{
		for (int i = 0; i < bloodCrys.size(); i++)
		{
			((BloodCry) bloodCrys.get(i)).localize();
		}
	}
}
