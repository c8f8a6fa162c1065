/*
 * Describes a team inside a tree of descriptors. The team number, owning manager number, name, and
 * win, loss and kill counts go to Descriptor; this class adds the active flag and the last turn
 * ran. Warriors are the child nodes, counted by fight option for team fights and events. Built-in
 * status is read from the parent descriptor.
 */
package common;

public class TeamDescriptor extends Descriptor {

    protected boolean active;
    protected TurnNumber lastTurnRan;

    public TeamDescriptor(int teamNumber, int forManagerNumber, String teamName,
        int wins, int losses, int kills, boolean active, TurnNumber lastTurnRan) {
        super(teamNumber, forManagerNumber, teamName, wins, losses, kills);
        this.active = active;
        this.lastTurnRan = lastTurnRan;
    }

    public int getTeamNumber() { return number; }
    public int getForManagerNumber() { return parentNumber; }
    public String getTeamName() { return name; }
    public boolean isActive() { return active; }
    public TurnNumber getLastTurnRan() { return lastTurnRan; }

    public void setActive(boolean flag) { active = flag; }

    public boolean isBuiltIn() { return ((Descriptor)getParent()).isBuiltIn(); }
    public boolean hasTeamFight() { return getTeamFightSize() > 0; }

    public int getTeamFightSize() {
        int count = 0;
        for(int i = 0; i < getChildCount(); i++) {
            WarriorDescriptor warrior = (WarriorDescriptor)getChild(i);
            if(warrior.getFightOptions() == FightOptionsEnum.TEAM_FIGHT) { count++; }
        }
        return count;
    }

    /**
     * An inactive team always passes; an active team fails if any warrior is inactive, so three
     * active warriors and one inactive one give false.
     */
    public boolean validateRunStatus() {
        if(isActive()) {
            for(int i = 0; i < getChildCount(); i++) {
                if(!((WarriorDescriptor)getChild(i)).isActive()) { return false; }
            }
        }
        return true;
    }
    
    public int getEventEntryCount() {
    	int total = 0;
    	for(int i = 0; i < getChildCount(); i++) {
    		if(((WarriorDescriptor)getChild(i)).getFightOptions() == FightOptionsEnum.EVENT) { total++; }
    	}
    	return total;
    }
	    
}
