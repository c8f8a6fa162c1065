/*
 * Holds the six starting stats of a new warrior, which must sum to ORIGINAL_STAT_POINTS when
 * built. The constructor enforces that sum, the setters change single stats freely, and
 * getBasePointTotal is what both the constructor and NewWarriorAdjustments use to check the sum.
 */
package common;

import java.io.Serializable;

public class NewWarriorBase
		implements Localizeable, Constants, Serializable, Cloneable {
	// instance variables //////////////////////////////////////////////////////
	protected int bstrength, bdexterity, bconstitution;
	protected int bintelligence, bpresence, bsize;

	// constructors ////////////////////////////////////////////////////////////
	public NewWarriorBase(int bstrength, int bdexterity, int bconstitution,
			int bintelligence, int bpresence, int bsize) {
		this.bstrength = bstrength;
		this.bdexterity = bdexterity;
		this.bconstitution = bconstitution;
		this.bintelligence = bintelligence;
		this.bpresence = bpresence;
		this.bsize = bsize;
		// Fields are assigned first because getBasePointTotal reads them; for example stats of 10
		// each give 60, which is accepted only if ORIGINAL_STAT_POINTS is 60.
		if (getBasePointTotal() != ORIGINAL_STAT_POINTS) {
			throw new RuntimeException("Invalid starting NewWarrior stats");
		}
	}
	
	public String toString() {
		// Prints the six base stats in strength, dexterity, constitution, intelligence, presence,
		// size order, separated by spaces.
		return new StringBuffer()
			.append("NewWarriorBase: ").append(getBStr()).append(" ")
			.append(getBDex()).append(" ").append(getBCon()).append(" ")
			.append(getBInt()).append(" ").append(getBPre()).append(" ")
			.append(getBSiz())
			.toString();
	}

	// instance variable getters ///////////////////////////////////////////////////
	public int getBStr() {
		return bstrength;
	}
	public int getBDex() {
		return bdexterity;
	}
	public int getBCon() {
		return bconstitution;
	}
	public int getBInt() {
		return bintelligence;
	}
	public int getBPre() {
		return bpresence;
	}
	public int getBSiz() {
		return bsize;
	}

	// instance variable setters ///////////////////////////////////////////////////
	public void setBStr(int value) {
		// Setters skip the sum check, so the total can leave ORIGINAL_STAT_POINTS;
		// NewWarriorAdjustments.isCompleteAndValidTree checks it again.
		bstrength = value;
	}
	public void setBDex(int value) {
		bdexterity = value;
	}
	public void setBCon(int value) {
		bconstitution = value;
	}
	public void setBInt(int value) {
		bintelligence = value;
	}
	public void setBPre(int value) {
		bpresence = value;
	}
	public void setBSiz(int value) {
		bsize = value;
	}

	// utility//////////////////////////////////////////////////////////////////////
	public int getBasePointTotal() {
		return bstrength + bdexterity + bconstitution + 
			bintelligence + bpresence + bsize;
	}

	// object //////////////////////////////////////////////////////////////////////
	public Object clone() {
		try {
			// The fields are all ints, so the shallow copy from Object.clone is a full copy.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	public boolean equals(Object o) {
		if (o == this) return true;
		if (o != null && o.getClass().isInstance(this)) {
			NewWarriorBase w = (NewWarriorBase) o;
			// inspect fields
			if (bstrength == w.bstrength &&
					bdexterity == w.bdexterity &&
					bconstitution == w.bconstitution &&
					bintelligence == w.bintelligence &&
					bpresence == w.bpresence &&
					bsize == w.bsize) return true;
		}
		return false;
	}

	// localizeable/////////////////////////////////////////////////////////////////
	public void localize() { }

}
