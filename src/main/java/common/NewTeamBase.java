/*
 * Holds the fixed starting stats of a new team as a Vector of NewWarriorBase objects, exactly
 * WARRIORS_PER_NEW_TEAM of them at construction. Clone and equals work slot by slot on that
 * vector, and localize passes down to each warrior.
 */
package common;

import java.io.Serializable;
import java.util.Vector;

public class NewTeamBase
		implements Localizeable, Constants, Serializable, Cloneable {
	// instance variables //////////////////////////////////////////////////////
	protected Vector warriors;

	// constructors ////////////////////////////////////////////////////////////
	public NewTeamBase(Vector warriorData) {
		if (warriorData.size() != WARRIORS_PER_NEW_TEAM) {
			throw new RuntimeException("Invalid warrior count");
		} else {
			// The caller's vector itself is kept, not copied, so later changes to it show through
			// here.
			this.warriors = warriorData;
		}
	}
	
	public String toString() {
		return "NewTeamBase";
	}
	
	// container get ///////////////////////////////////////////////////////////
	public int getWarriorCount() {
		return warriors.size();
	}
	public NewWarriorBase getNewWarrior(int slotNumber) {
		return (NewWarriorBase) warriors.get(slotNumber);
	}
	
	// container add ///////////////////////////////////////////////////////////
	public void setNewWarrior(int slotNumber, NewWarriorBase w) {
		// Checks the index against the constant, not against the current size.
		if (slotNumber < WARRIORS_PER_NEW_TEAM) warriors.set(slotNumber, w);
		else throw new RuntimeException("Attempted to add too many newWarriors");
	}
	
	// object //////////////////////////////////////////////////////////////////
	public Object clone() {
		try {
			NewTeamBase newTeamClone = (NewTeamBase) super.clone();
			// Copying the vector and then cloning each slot gives the clone its own warrior
			// objects.
			newTeamClone.warriors = (Vector) warriors.clone();
			for (int i = 0; i < warriors.size(); i++) {
				NewWarriorBase warriorToClone = (NewWarriorBase) warriors.get(i);
				Object newWarrior = warriorToClone.clone();
				newTeamClone.warriors.set(i, newWarrior);
			}
			return newTeamClone;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	public boolean equals(Object o) {
		if (o == this) return true;
		if (o != null && o.getClass().isInstance(this)) {
			NewTeamBase nt = (NewTeamBase) o;
			// inspect fields
			for (int i=0;i<warriors.size();i++) {
				if (!getNewWarrior(i).equals(nt.getNewWarrior(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	// localizeable/////////////////////////////////////////////////////////////
	public void localize() {
		for (int i = 0; i < warriors.size(); i++) {
			((NewWarriorBase) warriors.get(i)).localize();
		}
	}
}
