/*
 * Holds one permanent-injury level per hit location in a Vector indexed by the location's value
 * minus HitLocationEnum.MIN_VALUE, with every slot starting at PermLevelEnum.NONE. Setters that
 * take an int level check it through toEnum first.
 */
package common;

import java.util.Iterator;
import java.util.Vector;

public class Perms extends Vector implements common.Localizeable
{
	public Perms()
	{
		super(HitLocationEnum.size());
		for (int i = 0; i < HitLocationEnum.size(); i++) add(PermLevelEnum.NONE);
	}


	public PermLevelEnum getPermLevel(HitLocationEnum location)
	{
		return (PermLevelEnum) get(toIndexDomain(location));

	}

	public int getPerm(HitLocationEnum location)
	{
		return ((PermLevelEnum) get(toIndexDomain(location))).value();

	}

	public int getPerm(int locationNumber)
	{
		return ((PermLevelEnum) get(toIndexDomain(locationNumber))).value();

	}


	public void setPermLevel(HitLocationEnum location, PermLevelEnum level)
	{
		set(toIndexDomain(location), level);
	}

	public void setPerm(HitLocationEnum location, int permLevel)
	{
		set(toIndexDomain(location), toEnum(permLevel));
	}

	public void setPerm(int locationNumber, int permLevel)
	{
		set(toIndexDomain(locationNumber), toEnum(permLevel));
	}


	public Iterator getPermLevelIterator()
	{
		return iterator();
	}


	public void localize()
	{
		// Replaces each element with the registered constant of the same value, so deserialized
		// copies become the shared instances again and identity checks against constants such as
		// NONE hold.
		for (int i = 0; i < size(); i++) set(i, PermLevelEnum.get(((PermLevelEnum) get(i)).value()));
	}


	private int toIndexDomain(HitLocationEnum location)
	{

		return location.value() - HitLocationEnum.MIN_VALUE;
	}

	private int toIndexDomain(int location)
	{

		return location - HitLocationEnum.MIN_VALUE;
	}

	private PermLevelEnum toEnum(int permLevel)
	{
		PermLevelEnum l = PermLevelEnum.get(permLevel);
		// An unregistered level such as 10 is rejected here instead of being stored as null.
		if (l == null) throw new RuntimeException("Invalid Perm Level value " + permLevel);
		return l;
	}
}
