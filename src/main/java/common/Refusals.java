/*
 * Keeps a fixed number of refusal slots, NUM_REFUSALS from Constants, each holding a
 * DescriptorIdentifier and starting as DescriptorIdentifier.NONE.
 */
package common;

import java.util.Vector;

public class Refusals extends Vector implements Localizeable, Constants 
{
	
	// Methods -----------------------------------------------------
	// hard coded for size 3
	public Refusals()
	{
		for (int i = 0; i<NUM_REFUSALS; i++)
		{
			add(DescriptorIdentifier.NONE);
		}
	}
	
	public DescriptorIdentifier getRefusal(int slot)
	{		
		return (DescriptorIdentifier) get(slot); 
	}

	public void setRefusal(int slot, DescriptorIdentifier identifier)
	{
		set(slot, identifier);
	}
	
	public Object clone()
	{
		// Vector's clone copies the slot list but shares the identifier objects.
		return super.clone();
	}
	
	public boolean equals(Object o)
	{
		if (o == this)
			return true;

		// This also passes for a plain Vector, since Vector's class accepts this object; equality
		// is then checked element by element, in order.
		if (o != null && o.getClass().isInstance(this))
		{
			return super.equals(o);
		} else
			return false;
	}
	
	// Implementation Of Localizeable
	// ---------------------------------

	public void localize() {
		DescriptorIdentifier idf;
		for (int i = 0; i < size(); i++)
		{
			idf = (DescriptorIdentifier) get(i);
			idf.localize();
		}				
	}

}
