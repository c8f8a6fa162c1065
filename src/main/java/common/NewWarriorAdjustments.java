/*
 * Tracks a new warrior's name, race, gender and six stat additions layered on a NewWarriorBase.
 * Each final stat is base plus addition; the increment and decrement methods change one addition
 * at a time under the limits in incrementStatRules and decrementStatRules, and
 * isCompleteAndValidTree checks the finished warrior against every limit at once. The plain
 * setters skip those limits, so values set through them are only checked by
 * isCompleteAndValidTree.
 */
package common;

import java.io.Serializable;
import java.util.Objects;

public class NewWarriorAdjustments
		implements WarriorStats, Localizeable, Constants, Serializable, Cloneable {
	// instance variables //////////////////////////////////////////////////////
	protected NewWarriorBase base;
	protected String warriorName = "";
	/**
	 * New warriors start as HUMAN and MALE with an empty name and all additions at zero.
	 */
	protected RaceEnum race = RaceEnum.HUMAN;
	protected GenderEnum gender = GenderEnum.MALE;
	protected int strengthAdd, dexterityAdd, constitutionAdd;
	protected int intelligenceAdd, presenceAdd, sizeAdd;

	// constructors ////////////////////////////////////////////////////////////
	public NewWarriorAdjustments(NewWarriorBase base) {
		// The base is kept by reference, so several adjustments may point at one base.
		this.base = base;
	}
	
	public String toString() {
		return new StringBuffer()
			.append("NewWarriorAdjustments: ").append(getName())
			.toString();
	}
	
	// instance variable getters ///////////////////////////////////////////////
	public NewWarriorBase getBase() {
		return base;
	}
	public String getName() {
		return warriorName;
	}
	public RaceEnum getRace() {
		return race;
	}
	public GenderEnum getGender() {
		return gender;
	}
	public int getStr() {
		// Final stat is base plus addition; for example a base strength of 10 with strengthAdd 3
		// gives 13.
		return base.getBStr() + strengthAdd;
	}
	public int getDex() {
		return base.getBDex() + dexterityAdd;
	}
	public int getCon() {
		return base.getBCon() + constitutionAdd;
	}
	public int getInt() {
		return base.getBInt() + intelligenceAdd;
	}
	public int getPre() {
		return base.getBPre() + presenceAdd;
	}
	public int getSiz() {
		return base.getBSiz() + sizeAdd;
	}

	/**
	 * The getB methods report the unadjusted base value, read live from the current base.
	 */
	public int getBStr() {
		return base.getBStr();
	}
	public int getBDex() {
		return base.getBDex();
	}
	public int getBCon() {
		return base.getBCon();
	}
	public int getBInt() {
		return base.getBInt();
	}
	public int getBPre() {
		return base.getBPre();
	}
	public int getBSiz() {
		return base.getBSiz();
	}
	
	public int getStrAdd() {
		return strengthAdd;
	}
	public int getDexAdd() {
		return dexterityAdd;
	}
	public int getConAdd() {
		return constitutionAdd;
	}
	public int getIntAdd() {
		return intelligenceAdd;
	}
	public int getPreAdd() {
		return presenceAdd;
	}
	public int getSizAdd() {
		return sizeAdd;
	}
	/**
	 * Sums only the additions, without the base.
	 */
	public int getAddPointTotal() {
		return strengthAdd + dexterityAdd + constitutionAdd +
			intelligenceAdd + presenceAdd + sizeAdd;
	}
	public int getFinalPointTotal() {
		return getStr() + getDex() + getCon() + getInt() + getPre() + getSiz();
	}
	/**
	 * Goes negative if the final total passes COMPLETE_STAT_POINTS, which the setters allow.
	 */
	public int getPointsLeftToDistribute() {
		return COMPLETE_STAT_POINTS - getFinalPointTotal();
	}
	
	// instance variable setters ///////////////////////////////////////////////
	public void setBase(NewWarriorBase base) {
		this.base = base;
	}
	public void setName(String name) {
		warriorName = name;
	}
	public void setRace(RaceEnum race) {
		this.race = race;
	}
	public void setGender(GenderEnum gender) {
		this.gender = gender;
	}
	public void setStrengthAdd(int strengthAdd) {
		this.strengthAdd = strengthAdd;
	}
	public void setDexterityAdd(int dexterityAdd) {
		this.dexterityAdd = dexterityAdd;
	}
	public void setConstitutionAdd(int constitutionAdd) {
		this.constitutionAdd = constitutionAdd;
	}
	public void setIntelligenceAdd(int intelligenceAdd) {
		this.intelligenceAdd = intelligenceAdd;
	}
	public void setPresenceAdd(int presenceAdd) {
		this.presenceAdd = presenceAdd;
	}
	public void setSizeAdd(int sizeAdd) {
		this.sizeAdd = sizeAdd;
	}

	// instance variable incrementers ///////////////////////////////////////////////
	public boolean incrementStr() {
		// Passes the final strength and its addition so the rule can check both the stat ceiling
		// and the addition ceiling.
		if (incrementStatRules(getStr(), strengthAdd)) {
			strengthAdd++;
			return true;
		} else return false;
	}
	public boolean incrementDex() {
		if (incrementStatRules(getDex(), dexterityAdd)) {
			dexterityAdd++;
			return true;
		} else return false;
	}
	public boolean incrementCon() {
		if (incrementStatRules(getCon(), constitutionAdd)) {
			constitutionAdd++;
			return true;
		} else return false;
	}
	public boolean incrementInt() {
		if (incrementStatRules(getInt(), intelligenceAdd)) {
			intelligenceAdd++;
			return true;
		} else return false;
	}
	public boolean incrementPre() {
		if (incrementStatRules(getPre(), presenceAdd)) {
			presenceAdd++;
			return true;
		} else return false;
	}
	public boolean incrementSiz() {
		if (incrementStatRules(getSiz(), sizeAdd)) {
			sizeAdd++;
			return true;
		} else return false;
	}
	
	// instance variable decrementers ///////////////////////////////////////////////
	public boolean decrementStr() {
		// Decrementing mirrors incrementing: the addition only drops while the decrement rules
		// pass, and a false result leaves it unchanged.
		if (decrementStatRules(getStr(), strengthAdd)) {
			strengthAdd--;
			return true;
		} else return false;
	}
	public boolean decrementDex() {
		if (decrementStatRules(getDex(), dexterityAdd)) {
			dexterityAdd--;
			return true;
		} else return false;
	}
	public boolean decrementCon() {
		if (decrementStatRules(getCon(), constitutionAdd)) {
			constitutionAdd--;
			return true;
		} else return false;
	}
	public boolean decrementInt() {
		if (decrementStatRules(getInt(), intelligenceAdd)) {
			intelligenceAdd--;
			return true;
		} else return false;
	}
	public boolean decrementPre() {
		if (decrementStatRules(getPre(), presenceAdd)) {
			presenceAdd--;
			return true;
		} else return false;
	}
	public boolean decrementSiz() {
		if (decrementStatRules(getSiz(), sizeAdd)) {
			sizeAdd--;
			return true;
		} else return false;
	}
	
	// utility /////////////////////////////////////////////////////////////////
	public boolean isCompleteAndValidTree() {
		// Checks stop at the first failure: base total, an addition total of exactly 16, final
		// total, each final stat within MIN_STAT to MAX_STAT, each addition within its limits, a
		// non-empty name, and a race from RaceEnum.publicValues().
		if (base.getBasePointTotal() != ORIGINAL_STAT_POINTS) return false;
		if (getAddPointTotal() != 16) return false;
		if (getFinalPointTotal() != COMPLETE_STAT_POINTS) return false;
		if (getStr() > MAX_STAT || getStr() < MIN_STAT) return false;
		if (getDex() > MAX_STAT || getDex() < MIN_STAT) return false;
		if (getCon() > MAX_STAT || getCon() < MIN_STAT) return false;
		if (getInt() > MAX_STAT || getInt() < MIN_STAT) return false;
		if (getPre() > MAX_STAT || getPre() < MIN_STAT) return false;
		if (getSiz() > MAX_STAT || getSiz() < MIN_STAT) return false;
		if (strengthAdd < MIN_STAT_ADDITION || strengthAdd > MAX_STAT_ADDITION) return false;
		if (dexterityAdd < MIN_STAT_ADDITION || dexterityAdd > MAX_STAT_ADDITION) return false;
		if (constitutionAdd < MIN_STAT_ADDITION || constitutionAdd > MAX_STAT_ADDITION) return false;
		if (intelligenceAdd < MIN_STAT_ADDITION || intelligenceAdd > MAX_STAT_ADDITION) return false;
		if (presenceAdd < MIN_STAT_ADDITION || presenceAdd > MAX_STAT_ADDITION) return false;
		if (sizeAdd < MIN_STAT_ADDITION || sizeAdd > MAX_STAT_ADDITION) return false;
		if (warriorName.length() == 0) return false;
		if (!RaceEnum.publicValues().contains(race)) return false;
		return true;
	}
	/**
	 * Clears only the six additions; name, race, gender and base stay.
	 */
	public void reset() { strengthAdd = 0; dexterityAdd = 0; constitutionAdd = 0;
		intelligenceAdd = 0; presenceAdd = 0; sizeAdd = 0; }
	private boolean incrementStatRules(int currentTotal, int currentAdd) {
		// Refuses once the warrior's whole final total has reached COMPLETE_STAT_POINTS, so single
		// steps cannot carry it past that, then checks this stat's final value and its addition
		// against their ceilings.
		if (getFinalPointTotal() >= COMPLETE_STAT_POINTS) return false;
		if (currentTotal >= MAX_STAT) return false;
		if (currentAdd >= MAX_STAT_ADDITION) return false;
		return true;
	}
	private boolean decrementStatRules(int currentTotal, int currentAdd) {
		// The whole final total may not fall to or below ORIGINAL_STAT_POINTS, which equals the
		// base sum for a valid base, so the additions cannot sum below zero; the stat and its
		// addition must also stay above MIN_STAT and MIN_STAT_ADDITION.
		if (getFinalPointTotal() <= ORIGINAL_STAT_POINTS) return false;
		if (currentTotal <= MIN_STAT) return false;
		if (currentAdd <= MIN_STAT_ADDITION) return false;
		return true;
	}
	
	// object ///////////////////////////////////////////////////////////////////
	public Object clone() {
		try {
			// A field-by-field copy; the fields are ints, enums, a String and the base reference,
			// so the clone shares the same base.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	public boolean equals(Object o) {
		if (o == this) return true;
		// Compares name null-safely, race, gender and the six additions; the base is not compared.
		if (o != null && o.getClass().isInstance(this)) {
			NewWarriorAdjustments w = (NewWarriorAdjustments) o;
			// inspect fields
			if (Objects.equals(warriorName, w.warriorName) &&
					race == w.race &&
					gender == w.gender &&
					strengthAdd == w.strengthAdd &&
					dexterityAdd == w.dexterityAdd &&
					constitutionAdd == w.constitutionAdd &&
					intelligenceAdd == w.intelligenceAdd &&
					presenceAdd == w.presenceAdd &&
					sizeAdd == w.sizeAdd) return true;
		}
		return false;
	}
	// localizable ///////////////////////////////////////////////////////////////
	public void localize() {
		// Replaces each enum with the instance looked up by its value, so the == tests in equals
		// compare the looked-up instances.
		race = RaceEnum.get(race.value());
		gender = GenderEnum.get(gender.value());
	}

}
