package common;

/**
 * A ranked tree node that carries a number, a parent number, a name and a win-loss-kill record.
 * Increments to the record climb through every ancestor, and the current totals are summed down
 * through the children. Two inner visitors convert between a node and a DescriptorIdentifier: one
 * climbs from a node to build its identifier, and the other descends from a node to find the node
 * an identifier names.
 */
public abstract class Descriptor extends DataTreeNode
        implements Rankable, Constants 
{
    /**
     * Serves as getId, which is what addChild's parent check and getChildById match against.
     */
    protected int number;
    
    protected int parentNumber;
    
    protected String name;

    protected int wins;
    
    protected int losses;
    
    protected int kills;
    
	/**
	 * These turn counters start at 0 and grow only through the increment methods; nothing in this
	 * class resets them.
	 */
	protected int turnWins = 0;
	
	protected int turnLosses = 0;
	
	protected int turnKills = 0;
	
    /**
     * Only setWinPercent and setKillPercent change these; nothing here derives them from the
     * record.
     */
    protected double winPercent = 0.0;
    
    protected double killPercent = 0.0;

    protected double matchupRanking = 0.0001;
 
    protected double alternateRanking = 0.0;
    
    /**
     * Stays -1 until setRankingSequence is called.
     */
    protected int rankingSequence = -1;
    
    public Descriptor(int number, int parentNumber, String name, int wins,
            int losses, int kills)
    {
        this.number = number;
        this.parentNumber = parentNumber;
        this.name = name;
        this.wins = wins;
        this.losses = losses;
        this.kills = kills;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    public int getParentNumber()
    {
        return parentNumber;
    }
    
    public String getName()
    {
        return name;
    }
    
    public int getWins()
    {
        return wins;
    }
    
    public int getLosses()
    {
        return losses;
    }
    
    public int getKills()
    {
        return kills;
    }
    
    public int getTotalFights()
    {
        return getWins() + getLosses();
    }

    public void incrementWins(int count)
    {
        // Both the career count and the turn count grow, and then every ancestor is updated. A
        // warrior win with count 1 therefore adds 1 to its team, its manager and the arena above
        // them. Each ancestor must be a Descriptor for the cast to hold.
        wins += count;
        turnWins += count;
        if (getParent() != null)
        {
            ((Descriptor)getParent()).incrementWins(count);
        }
    }
    
    public void incrementLosses(int count)
    {
        losses += count;
        turnLosses += count;
        if (getParent() != null)
        {
            ((Descriptor)getParent()).incrementLosses(count);
        }
    }
    
    public void incrementKills(int count)
    {
        kills += count;
        turnKills += count;
        if (getParent() != null)
        {
            ((Descriptor)getParent()).incrementKills(count);
        }
    }

    // current stats are summed from the children
    public int getCurrentWins()
    {
		// In this base form a childless node adds 0, so only overrides lower in the tree can make
		// the sum nonzero.
		int count = 0;
		for (int i = 0; i < getChildCount(); i++)
        {
			Descriptor d = (Descriptor) getChild(i);
		    count += d.getCurrentWins();
        }
		return count;
    }
    
    // get of the current losses, not net losses
    public int getCurrentLosses()
    {
		int count = 0;
		for (int i = 0; i < getChildCount(); i++)
        {
			Descriptor d = (Descriptor) getChild(i);
		    count += d.getCurrentLosses();
        }
		return count;
    }
    
    public int getCurrentKills()
    {
		int count = 0;
		for (int i = 0; i < getChildCount(); i++)
        {
			Descriptor d = (Descriptor) getChild(i);
		    count += d.getCurrentKills();
        }
		return count;
    }
    
    public int getCurrentTotalFights()
    {
		int count = 0;
		for (int i = 0; i < getChildCount(); i++)
        {
			Descriptor d = (Descriptor) getChild(i);
			// Adds wins and losses for each child; children at 3-2 and 1-4 give 10.
			count += (d.getCurrentWins() + d.getCurrentLosses());
        }
		return count;
    }
    
    public int getTurnWins()
    {
        return turnWins;
    }
    
    public int getTurnLosses()
    {
        return turnLosses;
    }
    
    public int getTurnKills()
    {
        return turnKills;
    }
    
    public int getTurnTotalFights()
    {
        return getTurnWins() + getTurnLosses();
    }
    
    public double getWinPercent()
    {
        return winPercent;
    }
    
    public double getKillPercent()
    {
        return killPercent;
    }

    public double getMatchupRanking()
    {
        return matchupRanking;
    }
  
    public double getAlternateRanking()
    {
        return alternateRanking;
    }
    
    public int getRankingSequence()
    {
        return rankingSequence;
    }

    public abstract boolean isActive();
    
    public abstract boolean isBuiltIn();
    
    /**
     * The visitor starts at this node and climbs through getParent to the arena. Every node above
     * the starting node down to the arena must therefore be attached. For a warrior 12 on team 4
     * under manager 2, the result is (WARRIOR, 2, 4, 12).
     */
    public DescriptorIdentifier createDescriptorIdentifier()
    {
        // create DescriptorIdentifier that corresponds to this Descriptor
        DescriptorIdentifierVisitor div = new DescriptorIdentifierVisitor();
        accept(div);
        return div.getDescriptorIdentifier();
    }

	/**
	 * Returns NullDescriptor.NONE when no node matches. The walk never checks this node's own id
	 * against the identifier, so a call below the arena assumes the identifier lies under this
	 * node.
	 */
	public Descriptor findDescriptor(DescriptorIdentifier descId)
	{
		// create DescriptorLocatorVisitor and walk down from this descriptor
		DescriptorLocatorVisitor dlv = new DescriptorLocatorVisitor(descId);
		accept(dlv);
        return dlv.getTarget();
	}    
    
    /**
     * Both identifiers are built by climbing the tree, so both descriptors must be attached up to
     * the arena.
     */
    public DescriptorTypeEnum intersectionType(Descriptor descriptor)
    {
        // determine lowest common DescriptorType of two descriptors.
        DescriptorIdentifier di1 = createDescriptorIdentifier();
        DescriptorIdentifier di2 = descriptor.createDescriptorIdentifier();
        
        return di1.intersectionType(di2);
    }
    
    public void setWinPercent(double percent)
    {
        winPercent = percent;
    }

    public void setKillPercent(double percent)
    {
        killPercent = percent;
    }

    public void setMatchupRanking(double ranking)
    {
        this.matchupRanking = ranking;
    }

    public void setAlternateRanking(double ranking)
    {
        this.alternateRanking = ranking;
    }

    public void setRankingSequence(int sequence)
    {
        this.rankingSequence = sequence;
    }
    
    public int getId()
    {
        return getNumber();
    }

    public int getParentId()
    {
        return getParentNumber();
    }

	public String getNameNumberText()
	{
		// Produces, for example, "Smith (7)".
		StringBuffer sb = new StringBuffer();
        sb.append(getName());
        sb.append(" (");
        sb.append(getNumber());
        sb.append(")");
		return sb.toString();
	}

    public String getRecordText()
    {
        // Wins, losses and kills joined by dashes, e.g. "5-3-2".
        StringBuffer sb = new StringBuffer();
        sb.append(getWins());
        sb.append("-");
        sb.append(getLosses());
        sb.append("-");
        sb.append(getKills());
        return sb.toString();
    }
    
    public String getNameRecordText()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(getName());
        sb.append(" (");
        sb.append(getRecordText());
        sb.append(")");
        return sb.toString();
    }

    public String getNameNumberRecordText()
    {
        // name, number and record together, so that descriptors with equal
        //   names are still easily identifiable
        StringBuffer sb = new StringBuffer(getNameNumberText());
        sb.append(" (");
        sb.append(getRecordText());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Collects one id per level while climbing from the starting node to the root. The type of the
     * starting node becomes the identifier's type.
     */
    class DescriptorIdentifierVisitor extends PlainVisitor
    {
        private DescriptorTypeEnum type = DescriptorTypeEnum.NONE;
        private int arenaId = 0;
        private int managerId = 0;
        private int teamId = 0;
        private int warriorId = 0;

        DescriptorIdentifier getDescriptorIdentifier()
        {
			// NONE is returned when no level was visited, so the type never moved past its initial
			// value.
			if (type == DescriptorTypeEnum.NONE)
			{
				return DescriptorIdentifier.NONE;
			}
			
            // we need to put together the IDs and return a single DescriptorIdentifier
            return new DescriptorIdentifier(type, managerId, teamId, warriorId);
        }

        public void visit(ArenaDescriptor ad)
        {
            initialDescriptor(DescriptorTypeEnum.ARENA);
            arenaId = ad.getId();

            // nothing else to do for an ArenaDescriptor
        }

        public void visit(ManagerDescriptor md)
        {
            initialDescriptor(DescriptorTypeEnum.MANAGER);
            managerId = md.getId();

            // The climb continues through the parent, so a manager without a parent throws here.
            md.getParent().accept(this);

        }

        public void visit(TeamDescriptor td)
        {
            initialDescriptor(DescriptorTypeEnum.TEAM);
            teamId = td.getId();

            td.getParent().accept(this);
        }

        public void visit(WarriorDescriptor wd)
        {
            initialDescriptor(DescriptorTypeEnum.WARRIOR);
            warriorId = wd.getId();

            wd.getParent().accept(this);
        }

        /**
         * The first call, made on the starting node, sets the type. Later calls on ancestors leave
         * it unchanged unless their type value is larger.
         */
        private void initialDescriptor(DescriptorTypeEnum initialType)
        {
            if (initialType.value() > type.value())
            {
                type = initialType;
            }
        }
    }

    /**
     * Descends one level per visit, using the identifier's id for that level to pick the child. It
     * stops where the node's level equals the identifier's type.
     */
    class DescriptorLocatorVisitor extends PlainVisitor
    {
        private DescriptorIdentifier descIdentifier;
        private Descriptor target = NullDescriptor.NONE;

        DescriptorLocatorVisitor(DescriptorIdentifier descId)
        {
            this.descIdentifier = descId;
        }

        DescriptorIdentifier getDescriptorIdentifier()
        {
            return this.descIdentifier;
        }

        Descriptor getTarget()
        {
            return this.target;
        }

        public void visit(ArenaDescriptor ad)
        {
            if (descIdentifier.getType().value() == DescriptorTypeEnum.ARENA.value())
            {
                // we are the target
                target = ad;
            }
            else if (descIdentifier.getType().value() > DescriptorTypeEnum.ARENA.value())
            {
                // we can examine one of the manager nodes for a match
                // find the correct manager ID and call accept on the manager
                Descriptor nextDesc = ((Descriptor) ad.getChildById(descIdentifier.getManagerId()));
                // When no child has that id, the walk ends and target stays NullDescriptor.NONE.
                if (nextDesc != null)
                {
                    nextDesc.accept(this);
                }
            }
        }

        public void visit(ManagerDescriptor md)
        {
            if (descIdentifier.getType().value() == DescriptorTypeEnum.MANAGER.value())
            {
                // we are the target
                target = md;
            }
            else if (descIdentifier.getType().value() > DescriptorTypeEnum.MANAGER.value())
            {
                // we can examine one of the team nodes for a match
                // find the correct team ID and call accept on the team
                Descriptor nextDesc = ((Descriptor) md.getChildById(descIdentifier.getTeamId()));
                if (nextDesc != null)
                {
                    nextDesc.accept(this);
                }
            }
        }
        
        public void visit(TeamDescriptor td)
        {
            if (descIdentifier.getType().value() == DescriptorTypeEnum.TEAM.value())
            {
                // we are the target
                target = td;
            }
            else if (descIdentifier.getType().value() > DescriptorTypeEnum.TEAM.value())
            {
                // we can examine one of the warrior nodes for a match
                // find the correct warrior ID and call accept on the warrior
                Descriptor nextDesc = ((Descriptor) td.getChildById(descIdentifier.getWarriorId()));
                if (nextDesc != null)
                {
                    nextDesc.accept(this);
                }
            }
        }

        public void visit(WarriorDescriptor wd)
        {
            // A warrior is the deepest level, so a type that does not match here leaves target
            // unchanged.
            if (descIdentifier.getType().value() == DescriptorTypeEnum.WARRIOR.value())
            {
                // we are the target
                target = wd;
            }
        }

    }

}
