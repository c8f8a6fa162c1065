package common;

/**
 *  This interface supports the world of the fight, all the places that need
 *  to get stats on the warriors.
 */
public interface WarriorStats {

	/**
	 * Only current characteristics are exposed here, not the standard values.
	 */
	public RaceEnum getRace();
	public GenderEnum getGender();
	public int getStr();
	public int getDex();
	public int getCon();
	public int getInt();
	public int getPre();
	public int getSiz();

}
