/*
 * A blood cry is a trigger paired with a text. Instances can be cloned and compared by trigger
 * identity and text. localize swaps in the trigger instance that BCTriggerEnum.get returns for the
 * same value.
 */
package common;

import java.io.Serializable;

public class BloodCry implements Localizeable, Serializable, Cloneable
{
    private BCTriggerEnum trigger = BCTriggerEnum.NONE;
    private String text = "";
    
    public BloodCry(BCTriggerEnum trigger, String text)
    {
        this.trigger = trigger;
        this.text = text;
    }
    
    public BloodCry()
    {
    }

    public BCTriggerEnum getTrigger()
    {
        return trigger;
    }

    public String getText()
    {
        return text;
    }

    public void setTrigger(BCTriggerEnum trigger)
    {
        this.trigger = trigger;
    }

    public void setText(String text)
    {
        this.text = text;
    }
   
    /**
     * A field-by-field copy; the clone shares the trigger object and the immutable text string
     * with the original.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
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
    	// Passes only when o's class is this object's class or a superclass of it.
    	if (o != null && o.getClass().isInstance(this))
    	{
    		BloodCry b = (BloodCry) o;
    		if (trigger == b.trigger)
    		{
    			if (text.equals(b.text))
    			{
    				return true;
    			}
    		}
    	}
    	return false;
    }

	public void localize()
	{
        // equals compares triggers with ==, so a trigger object that shares a value with another
        // only matches after this swap.
        trigger = BCTriggerEnum.get(trigger.value());
	}
}
