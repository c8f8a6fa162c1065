/*
 * Describes a manager as a descriptor node whose children are team descriptors, adding whether it
 * runs next turn and the last turn it ran. Its checks walk those children, and its getters expose
 * the inherited number, parent number and name as manager number, arena number and manager name.
 */
package common;

public class ManagerDescriptor extends Descriptor {
	// instance variables //////////////////////////////////////////////////////
	protected RunEnum runNextTurn;
	protected TurnNumber lastTurnRan;

	// constructors ////////////////////////////////////////////////////////////
	public ManagerDescriptor(int managerNumber, int forArenaNumber,
			String managerName, int wins, int losses, int kills,
			RunEnum runNextTurn, TurnNumber lastTurnRan) {
		super(managerNumber, forArenaNumber, managerName, wins, losses, kills);
		this.runNextTurn = runNextTurn;
		this.lastTurnRan = lastTurnRan;
	}
	
	// instance variable getters ///////////////////////////////////////////////
	public int getManagerNumber() { return number; }
	public int getForArenaNumber() { return parentNumber; }
	public String getManagerName() { return name; }
	public RunEnum getRunNextTurn() { return runNextTurn; }
	public TurnNumber getLastTurnRan() { return lastTurnRan; }
	
	// instance variable setters ///////////////////////////////////////////////
	public void setRunNextTurn (RunEnum runType) { runNextTurn = runType; }
	
	// utility /////////////////////////////////////////////////////////////////
	public boolean validateRunStatus() {
		boolean valid = true;
		// An inactive manager passes without checking teams; an active one fails at the first team
		// whose own check fails.
		if (isActive()) {
			for (int i = 0; i < getChildCount(); i++) {
				TeamDescriptor teamDescriptor = (TeamDescriptor) getChild(i);
				if (!teamDescriptor.validateRunStatus()) {
					valid = false;
					break;
				}				
			}
		}
		return valid;
	}
	public boolean validateTeamFights() {
		boolean valid = true;
		for (int i = 0; i < getChildCount(); i++) {
			TeamDescriptor teamDescriptor = (TeamDescriptor) getChild(i);
			// Only a team fight size of exactly 1 fails; 0, or 2 and above, pass.
			if (teamDescriptor.getTeamFightSize() == 1) {
				valid = false;
				break;
			}				
		}
		return valid;
	}
	public int getEventEntryCount() {
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			TeamDescriptor teamDescriptor = (TeamDescriptor) getChild(i);
			total += teamDescriptor.getEventEntryCount();
		}
		return total;
	}
	public boolean isActive() { return runNextTurn != RunEnum.NO; }
	public boolean isBuiltIn() { if (number == 1) return true; else return false; }
	public void localize() {
		super.localize();
		// Swaps in the RunEnum instance looked up by value, so the identity test against
		// RunEnum.NO in isActive holds for a restored object.
		runNextTurn = RunEnum.get(runNextTurn.value());
	}
}
