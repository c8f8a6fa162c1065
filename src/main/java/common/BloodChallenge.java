/*
 * Pairs a challenge target, held in the inherited DescriptorIdentifier fields, with the turn the
 * challenge began. create turns a NONE-type target into the shared NONE instance. equals needs
 * both target and start turn to match, while hasSameTarget compares the target alone.
 */
package common;

public class BloodChallenge extends DescriptorIdentifier 
{
    public static final BloodChallenge NONE = new BloodChallenge();
    
    private int startTurn = 0;
    

    protected BloodChallenge()
    {
    }

    /**
     * For example create(7, DescriptorIdentifier.NONE) returns NONE, whose start turn is 0,
     * instead of building a new object.
     */
    public static BloodChallenge create(int startTurn, DescriptorIdentifier challengeable)
    {
        if (challengeable.getType() == DescriptorTypeEnum.NONE)
        {
            return NONE;
        }
        return new BloodChallenge(startTurn, challengeable);
    }

    protected BloodChallenge(int startTurn, DescriptorIdentifier challengeable)
    {
        super(challengeable);
        this.startTurn = startTurn;
    }

    public int getStartTurn()
    {
        return startTurn;
    }

    public boolean hasSameTarget(DescriptorIdentifier identifier)
    {
        return super.equals(identifier);
    }

    public Object clone()
    {
        return super.clone();
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (o instanceof BloodChallenge)
        {
            BloodChallenge bc = (BloodChallenge) o;
            if (super.equals(bc))
            {
                if (startTurn == bc.startTurn)
                {
                    return true;
                }
            }
        }
        return false;
    }
}
