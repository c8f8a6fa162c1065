/*
 * Holds the choices for a new team on top of a fixed NewTeamBase: a team name and one
 * NewWarriorAdjustments per base warrior, kept slot for slot. The constructor builds the warrior
 * list from the base, setBase swaps in a new base of the same size and rebinds each warrior to it,
 * and isCompleteAndValidTree checks the whole tree before the team counts as finished.
 */
package common;

import java.io.Serializable;
import java.util.Vector;

public class NewTeamAdjustments
		implements Localizeable, Constants, Serializable, Cloneable {
	// instance variables //////////////////////////////////////////////////////
	protected NewTeamBase base;
	protected String teamName = "";
	protected Vector warriors; // type NewWarriorAdjustments

	// constructors ////////////////////////////////////////////////////////////
	public NewTeamAdjustments(NewTeamBase base) {
		this.base = base;
		warriors = new Vector();
		// Slot i here wraps slot i of the base, so both lists start at the same length.
		for (int i = 0; i < base.getWarriorCount(); i++) {
			NewWarriorBase warrior = base.getNewWarrior(i);
			warriors.add(new NewWarriorAdjustments(warrior));
		}
	}
	
	// instance variable getters ///////////////////////////////////////////////
	public String getName() { return teamName; }
	public NewTeamBase getBase() { return base; }
	public NewWarriorAdjustments getNewWarrior(int slotNumber) {
		return (NewWarriorAdjustments) warriors.get(slotNumber);
	}
	public int getWarriorCount() { return warriors.size(); }
	
	// container add ///////////////////////////////////////////////////////////
	public void setNewWarrior(int slotNumber, NewWarriorAdjustments newWarrior) {
		// The bound is the base's warrior count, so the list cannot outgrow its base; the new
		// entry is stored as given and is not rebound to the base.
		if (slotNumber < base.getWarriorCount()) warriors.set(slotNumber, newWarrior);
		else throw new RuntimeException("Attempted to add too many newWarriors to newTeam");
	}
	
	// instance variable setters ///////////////////////////////////////////////
	public void setName (String teamName) { this.teamName = teamName; }
	public void setBase (NewTeamBase base) {
		// A base with a different warrior count is refused, since the slots would no longer line
		// up.
		if (base.getWarriorCount() == getWarriorCount()) {
			this.base = base;
			for (int i=0; i<getWarriorCount(); i++) {
				getNewWarrior(i).setBase(base.getNewWarrior(i));
			}
		} else {
			throw new RuntimeException("Attempted to set NewTeamBase " +
					"with different number of warriors");
		}
	}
	
	// utility /////////////////////////////////////////////////////////////////
	public boolean isCompleteAndValidTree() {
		// The name must be non-empty and both the adjustment list and the base must hold exactly
		// WARRIORS_PER_NEW_TEAM warriors before any warrior is checked.
		if (teamName.length() > 0 &&
				getWarriorCount() == WARRIORS_PER_NEW_TEAM &&
				base.getWarriorCount() == WARRIORS_PER_NEW_TEAM) {
			for (int i =0; i<warriors.size();i++) {
				if (!getNewWarrior(i).isCompleteAndValidTree()) {
					return false;
				}
			}
		} else return false;
		return true;
	}
	/**
	 * Clears only the team name; resetTree also clears each warrior's stat additions.
	 */
	public void reset() { teamName = ""; }
	public void resetTree() {
		reset();
		for (int i =0; i<warriors.size();i++) {
			NewWarriorAdjustments warrior = getNewWarrior(i);
			warrior.reset();
		}
	}
	
	// object ///////////////////////////////////////////////////////////////////
	public Object clone() {
		try {
			NewTeamAdjustments newTeamAdjustments = (NewTeamAdjustments) super.clone();
			// The vector is copied and then each slot is replaced with a cloned warrior, so the
			// copy's warriors are separate objects while base is still shared with the original.
			newTeamAdjustments.warriors = (Vector) warriors.clone();
			for (int i = 0; i < warriors.size(); i++) {
				NewWarriorAdjustments warriorToClone = (NewWarriorAdjustments) warriors.get(i);
				Object newWarrior = warriorToClone.clone();
				newTeamAdjustments.warriors.set(i, newWarrior);
			}
			return newTeamAdjustments;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	public boolean equals(Object o) {
		if (o == this) return true;
		// Compares the name and warriors slot by slot; the base is not compared.
		if (o != null && o.getClass().isInstance(this)) {
			NewTeamAdjustments nta = (NewTeamAdjustments) o;
			// inspect fields
			if (teamName.equals(nta.teamName)) {
				for (int i = 0; i < warriors.size(); i++) {
					if (!getNewWarrior(i).equals(nta.getNewWarrior(i))) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}

	// localizeable/////////////////////////////////////////////////////////////
	public void localize() {
		for (int i = 0; i < warriors.size(); i++) {
			((NewWarriorAdjustments) warriors.get(i)).localize();
		}
	}
}
