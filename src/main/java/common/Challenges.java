/*
 * Holds exactly NUM_CHALLENGES (3) challenge slots as a vector. Each slot starts as
 * DescriptorIdentifier.NONE and is replaced through setChallenge.
 */
package common;

import java.util.Vector;

public class Challenges extends Vector implements Localizeable, Constants 
{
    public Challenges()
    {
        for (int i = 0; i < NUM_CHALLENGES; i++)
        {
            add(DescriptorIdentifier.NONE);
        }
    }
    
    public DescriptorIdentifier getChallenge(int slot)
    {
        return (DescriptorIdentifier) get(slot);
    }
    
    /**
     * Vector.set throws for a slot outside 0 to 2 instead of growing the list.
     */
    public void setChallenge(int slot, DescriptorIdentifier identifier)
    {
        set(slot, identifier);
    }

    public Object clone()
    {
        // Vector's clone copies the slot list but shares the identifier objects in it.
        return super.clone();
    }
            
    public boolean equals(Object o)
    {
    	if (o == this)
    		return true;
    	
        if (o != null && o.getClass().isInstance(this))
    	{
    		return super.equals(o);
    	}
    	
        return false;
    }

	public void localize()
	{
        for (int i = 0; i < size(); i++)
        {
            ((DescriptorIdentifier) get(i)).localize();
        }
	}
}
