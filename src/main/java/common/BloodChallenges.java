/*
 * Holds up to five blood challenges in the order they were added, drops the oldest when a sixth
 * arrives, and looks them up by target.
 */
package common;

import java.util.Vector;

public class BloodChallenges extends Vector implements Localizeable
{
    public static final int MAX_BLOOD_CHALLENGES = 5;
    
    public BloodChallenge getBloodChallenge(int slotNumber)
    {
        return (BloodChallenge) get(slotNumber);
    }
    
    public void addBloodChallenge(BloodChallenge target)
    {
        // At the cap, slot 0 is removed before the add, so the size stays at 5. Only the inherited
        // Vector methods can push it past 5, and then the next call throws.
        if (size() < MAX_BLOOD_CHALLENGES)
        {
            add(target);
        }
        else if (size() == MAX_BLOOD_CHALLENGES)
        {
            // remove the oldest target, which will be at position 0
            remove(0);
            add(target);
        }
        else
        {
            // something went wrong earlier
            throw new RuntimeException("Max Blood Challenges exceeded");
        }
    }

	public void localize()
	{
		for (int i = 0; i < size(); i++)
		{
            ((BloodChallenge) get(i)).localize();
		}
	}

    /**
     * This overloads Vector.contains rather than overriding it, so it is chosen only when the
     * argument's static type is a DescriptorIdentifier. It matches on target and ignores start
     * turns.
     */
    public boolean contains(DescriptorIdentifier identifier)
    {
        for (int i = 0; i < size(); i++)
        {
            if (getBloodChallenge(i).hasSameTarget(identifier))
            {
                return true;
            }
        }
        return false;
    }
}
