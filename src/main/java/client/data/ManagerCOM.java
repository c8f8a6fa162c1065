/*
 * Client-side manager model that extends the shared manager core with a pending new or replacement
 * team and an upload flag. createTeamAsNew and createTeamAsReplacement both attach the inherited
 * newTeamBase to the given adjustments and accept them only if isCompleteAndValidTree passes.
 * Accepted adjustments are recorded as newTeamComplete, along with the number of the team being
 * replaced, or null for a brand-new team. clone gives the copy its own clone of the pending
 * adjustments, and localize passes through to them.
 */
package client.data;

import common.ManagerCore;
import common.NewTeamAdjustments;
import common.NewTeamBase;
import common.RunEnum;
import common.TurnNumber;

import java.util.Date;

public final class ManagerCOM
extends ManagerCore
{
  // Number of the team that is being replaced by the new team data,
  // or null when the new team data creates a new team

  protected Integer replaceableTeamNumber;

  // Whether the manager's data still needs to be uploaded

  protected boolean uploadNeeded;
  
  // For this manager, stores the data needed to create a new or
  // replacement team
  
  protected NewTeamAdjustments newTeamComplete;
  
  public ManagerCOM(int managerNumber,
                    int forArenaNumber,
                    String screenName, 
                    int wins,
                    int losses,
                    int kills,
                    RunEnum runType,
                    TurnNumber lastTurnRan,
                    String password,
                    Date lastUpload, 
                    Date lastDownload,
                    Date lastModified,
                    String emailAddress,
                    NewTeamBase newTeamData)
  {
    super(managerNumber,forArenaNumber,
          screenName,wins,losses,kills,
          runType,lastTurnRan,
          password,lastUpload,lastDownload,lastModified,
          emailAddress,newTeamData);

    // A freshly built manager has no pending team and nothing to upload; these stay null and false
    // until a create method or setUploadNeeded changes them.
    this.replaceableTeamNumber = null;

    this.uploadNeeded = false;
    
    this.newTeamComplete = null;
  }

  // ================ NOT LOCK SAFE ==================

  public Integer getReplaceableTeamNumber()
  {
    return replaceableTeamNumber;
  }

  public boolean getUploadNeeded()
  {
    return uploadNeeded;
  }

  public NewTeamAdjustments getNewTeamComplete()
  {
    return newTeamComplete;
  }

  // =================================================

  public void createTeamAsNew(NewTeamAdjustments nt)
  {
    // Attaching this manager's base first means the check below sees the adjustments with the base
    // set.
    nt.setBase(newTeamBase);
    
    if (nt.isCompleteAndValidTree())
    {
      setNewTeamComplete(nt);
      setReplaceableTeamNumber(null);
    }
    else
    {
      // On failure nothing is stored, so any earlier pending team and replaceable number stay as
      // they were; only the base on nt has been changed.
      throw new RuntimeException("Invalid New Team Data");
    }
  }
  
  public void createTeamAsReplacement(TeamCOM team, NewTeamAdjustments nt)
  {
    nt.setBase(newTeamBase);

    if (nt.isCompleteAndValidTree())
    {
      // The team is updated before the pending data is recorded, so if setFromTeamReplacement
      // throws, the manager's pending state is left untouched.
      team.setFromTeamReplacement(nt);
      setNewTeamComplete(nt);
      setReplaceableTeamNumber
        (new Integer(team.getTeamNumber()));
    }
    else
    {
      throw new RuntimeException("Invalid Replacement Team Data");
    }
  }
      
  // ========================== NOT LOCK SAFE ===========================

  public void setUploadNeeded(boolean flag)
  {
    uploadNeeded = flag;
  }

  public void setReplaceableTeamNumber(Integer replaceableTeamNumber)
  {
    this.replaceableTeamNumber = replaceableTeamNumber;
  }
  
  public void setNewTeamComplete(NewTeamAdjustments newTeamComplete)
  {
    this.newTeamComplete = newTeamComplete;    
  }
  
  // ================== NOT LOCK SAFE ================================

  public Object clone()
  {
    ManagerCOM m=(ManagerCOM)super.clone();
    
    // New Team Data
    if (newTeamComplete != null)
      m.newTeamComplete = (NewTeamAdjustments)newTeamComplete.clone();

    return m;
  }

  public void localize() 
  {
    super.localize();
    if (newTeamComplete != null)
      newTeamComplete.localize();
  }
}
