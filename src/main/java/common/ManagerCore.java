/*
 * Extends a manager descriptor with account details: a password, an email address, three
 * timestamps and an optional new team base. Values come in through the constructor and plain
 * setters; the team base has a getter but no setter. Cloning and localizing both pass on to the
 * superclass first and then to the team base when one is present.
 */
package common;

import java.util.Date;

public class ManagerCore extends ManagerDescriptor {
	// instance variables //////////////////////////////////////////////////////
	protected String password;
	protected Date lastUpload, lastDownload, lastModified;
	protected String emailAddress;
	protected NewTeamBase newTeamBase;

	// constructors ////////////////////////////////////////////////////////////
	public ManagerCore(int managerNumber, int forArenaNumber,
			String managerName, int wins, int losses, int kills,
			RunEnum runNextTurn, TurnNumber lastTurnRan,
			String password, Date lastUpload, Date lastDownload, Date lastModified,
			String emailAddress, NewTeamBase newTeamBase) {
		super(managerNumber, forArenaNumber, managerName,
				wins, losses, kills, runNextTurn, lastTurnRan);
		this.password = password;
		this.emailAddress = emailAddress;
		this.lastUpload = lastUpload;
		this.lastDownload = lastDownload;
		this.lastModified = lastModified;
		this.newTeamBase = newTeamBase;
	}
	
	// instance variable getters ///////////////////////////////////////////////
	public String getPassword() { return password; }
	public String getEmailAddress() { return emailAddress; }
	public Date getLastUpload() { return lastUpload; }
	public Date getLastDownload() { return lastDownload; }
	public Date getLastModified() { return lastModified; }
	public NewTeamBase getNewTeamBase() { return newTeamBase; }
	
	// instance variable setters ///////////////////////////////////////////////
	public void setPassword (String pwd) { password = pwd; }
	public void setEmailAddress (String address) { emailAddress = address; }
	public void setLastUpload (Date timestamp) { lastUpload = timestamp; }
	public void setLastDownload (Date timestamp) { lastDownload = timestamp; }
	public void setLastModified (Date timestamp) { lastModified = timestamp; }
	
	// clone ///////////////////////////////////////////////////////////////////
	public Object clone() {
		// The superclass copy shares the Date objects, so each one is cloned here to keep a later
		// change to one copy's dates from showing in the other.
		ManagerCore m = (ManagerCore) super.clone();
		m.lastDownload = (Date) lastDownload.clone();
		m.lastUpload = (Date) lastUpload.clone();
		m.lastModified = (Date) lastModified.clone();
		// A manager may hold no new team base; it is cloned only when present, otherwise the copy
		// keeps null.
		if (newTeamBase != null) {
			m.newTeamBase = (NewTeamBase) newTeamBase.clone();
		}
		return m;
	}
	
	// utility /////////////////////////////////////////////////////////////////
	public void localize() {
		super.localize();
		// Same null rule as in clone: only a present team base is localized.
		if (newTeamBase != null) {
			newTeamBase.localize();
		}
	}

}
