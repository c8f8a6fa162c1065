/*
 * Stores one SkillLevelEnum per SkillEnum skill in a Vector, each at the skill's value offset from
 * SkillEnum.MIN_VALUE. Every slot starts at NONE, and the int-level setters reject any level value
 * with no registered SkillLevelEnum.
 */
package common;

import java.util.Iterator;
import java.util.Vector;

public class Skills extends Vector implements Localizeable {

	/**
	 * Fills every slot before any get or set, since Vector.set throws for an index at or past
	 * size().
	 */
	public Skills() {
		super(SkillEnum.size());
		for(int i = 0; i < SkillEnum.size(); i++) {
			add(SkillLevelEnum.NONE);
		}
	}
	
	public SkillLevelEnum getSkillLevel(SkillEnum skill) { return (SkillLevelEnum)get(toIndexDomain(skill)); }
	public int getSkill(SkillEnum skill) { return ((SkillLevelEnum)get(toIndexDomain(skill))).value(); }
	public int getSkill(int skillNumber) { return ((SkillLevelEnum)get(toIndexDomain(skillNumber))).value(); }

	public void setSkillLevel(SkillEnum skill, SkillLevelEnum level) {
		set(toIndexDomain(skill), level);
	}
	public void setSkill(SkillEnum skill, int skillLevel) {
		set(toIndexDomain(skill), toEnum(skillLevel));
	}
	public void setSkill(int skillNumber, int skillLevel) {
		set(toIndexDomain(skillNumber), toEnum(skillLevel));
	}
	
	public Iterator getSkillLevelIterator() {
		return iterator();
	}

	public void localize() {
		// Swaps each entry for the SkillLevelEnum now registered under its value, so deserialized
		// entries become the shared constants again.
		for(int i = 0; i < size(); i++) {
			set(i, SkillLevelEnum.get(((SkillLevelEnum)get(i)).value()));
		}
	}
	
	/**
	 * Skill value minus the lowest skill value; for example, 4 - 1 = 3 when the lowest is 1.
	 */
	private int toIndexDomain(SkillEnum skill) { return skill.value() - SkillEnum.MIN_VALUE; }
	private int toIndexDomain(int skillNumber) { return skillNumber - SkillEnum.MIN_VALUE; }

	private SkillLevelEnum toEnum(int level) {
		SkillLevelEnum l = SkillLevelEnum.get(level);
		// A null from get means the level is unregistered, so this fails instead of storing null.
		if(l == null) { throw new RuntimeException("Invalid skill level value " + level); }
		return l;
	}

}
