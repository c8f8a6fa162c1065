package common;

import java.io.Serializable;

/**
 * Names a node in the tree by its type and its manager, team and warrior ids, where 0 means the
 * level is unused. Constructors reject a type whose lower-level ids are missing. create reuses the
 * shared NONE and ARENA instances. intersectionType finds the deepest level two identifiers share.
 */
public class DescriptorIdentifier implements Constants, Localizeable, Serializable, Cloneable
{
    /**
     * Type NONE with all ids 0; the protected no-argument constructor skips validation.
     */
    public static final DescriptorIdentifier NONE = new DescriptorIdentifier();
    
    public static final DescriptorIdentifier ARENA = new DescriptorIdentifier(DescriptorTypeEnum.ARENA, 0, 0, 0);
    
    protected DescriptorTypeEnum type = DescriptorTypeEnum.NONE;
    
    protected int managerId = 0;

    protected int teamId = 0;

    protected int warriorId = 0;

    public static DescriptorIdentifier create(DescriptorTypeEnum type, int managerId, int teamId, int warriorId)
    {
		if (type == DescriptorTypeEnum.NONE)
		{
			return NONE;
		}
		// Any ids passed with ARENA are dropped; create(ARENA, 5, 6, 7) returns the shared ARENA
		// with all ids 0.
		if (type == DescriptorTypeEnum.ARENA)
		{
			return ARENA;
		}
		return new DescriptorIdentifier(type, managerId, teamId, warriorId);
    }

    protected DescriptorIdentifier()
    {
    }

    protected DescriptorIdentifier(DescriptorTypeEnum type, int managerId, int teamId, int warriorId)
    {
        this.type = type;
        this.managerId = managerId;
        this.teamId = teamId;
        this.warriorId = warriorId;
        
        // Validation runs after every field is set, so an invalid combination throws before the
        // object can be used.
        validate();
    }
    
    protected DescriptorIdentifier(DescriptorIdentifier identifier)
    {
        this.type = identifier.type;
        this.managerId = identifier.managerId;
        this.teamId = identifier.teamId;
        this.warriorId = identifier.warriorId;

        validate();
    }

    public DescriptorTypeEnum intersectionType(DescriptorIdentifier identifier)
    {
        // Checks the deepest level first and compares each level's id on its own. For (WARRIOR, 2,
        // 4, 12) against (TEAM, 2, 4, 0), the warrior ids 12 and 0 differ but the team ids 4
        // match, giving TEAM.
        if (warriorId != 0 && (warriorId == identifier.warriorId))
        {
            return DescriptorTypeEnum.WARRIOR;
        }
        else if (teamId != 0 && (teamId == identifier.teamId))
        {
            return DescriptorTypeEnum.TEAM;
        }
        else if (managerId != 0 && (managerId == identifier.managerId))
        {
            return DescriptorTypeEnum.MANAGER;
        }
		else if (type != DescriptorTypeEnum.NONE && (identifier.type != DescriptorTypeEnum.NONE))
		{
			return DescriptorTypeEnum.ARENA;
		}

        return DescriptorTypeEnum.NONE;
    }

    public DescriptorTypeEnum getType()
    {
        return type;
    }

    public int getManagerId()
    {
        return managerId;
    }

    public int getTeamId()
    {
        return teamId;
    }

    public int getWarriorId()
    {
        return warriorId;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Object's toString comes first, so the output also carries the class name and hash code.
        sb.append(super.toString());
        sb.append(" type=");
        sb.append(type.toString());
        sb.append(" managerId=");
        sb.append(managerId);
        sb.append(" teamId=");
        sb.append(teamId);
        sb.append(" warriorId=");
        sb.append(warriorId);
        return sb.toString();
    }
    
    // every level below the type's own level must carry a positive id
    private void validate()
    {
        if (this.type.value() > 1)
        {
            // Example: (TEAM, 2, 0, 0) passes this check but throws at the team-level check below.
            if (this.managerId <= 0)
            {
                throw new RuntimeException("Invalid DescriptorType at manager level");
            }
        }
        if (this.type.value() > 2)
        {
            if (this.teamId <= 0)
            {
                throw new RuntimeException("Invalid DescriptorType at team level");
            }
        }
        if (this.type.value() > 3)
        {
            if (this.warriorId <= 0)
            {
                throw new RuntimeException("Invalid DescriptorType at warrior level");
            }
        }
    }
    
    public boolean isBuiltIn()
    {
        // Depends only on the manager id (1), whatever the type; ARENA and NONE carry 0 and so
        // return false.
        if (managerId == BLOOD_MASTERS_MANAGER_NUMBER)
        {
            return true;
		}
        else
        {
            return false;
        }
    }
    
    public Object clone()
    {
        try
        {
            // A field-by-field copy: the ints are copied, and the type reference is shared.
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
    	
    	// A plain identifier compared with a BloodChallenge gives false, while the reverse
    	// comparison, which BloodChallenge.hasSameTarget relies on, passes this check.
    	if (o != null && o.getClass().isInstance(this))
    	{
    		DescriptorIdentifier di = (DescriptorIdentifier) o;
            if (type == di.type)
            {
                if (managerId == di.managerId)
                {
                    if (teamId == di.teamId)
                    {
                        if (warriorId == di.warriorId)
                        {
                            return true;
                        }
                    }
                }
            }
    	}
    	
    	return false;
    }

	public void localize()
	{
        // Replaces type with the instance DescriptorTypeEnum.get returns for the same value, which
        // matters because equals and intersectionType compare types with ==.
        type = DescriptorTypeEnum.get(type.value());
	}
}
