/*
 * Client-side arena model that extends the shared arena core with at most one manager. setManager
 * registers that manager as a child and also keeps a direct reference to it. clone and localize
 * extend the core behaviour to that manager's whole subtree.
 */
package client.data;

import common.ArenaCore;
import common.TurnNumber;

// Contains the COMmunication model of an arena

public class ArenaCOM extends ArenaCore
{
  // The sole authorized manager instance may not be set
  private ManagerCOM manager = null;

  public ArenaCOM(int arenaNumber, 
                  String arenaName,
                  TurnNumber turnNumber,
                  boolean eventEnabled, 
                  int maxEventEntries, 
                  boolean eventLock)
  {
    super(arenaNumber,arenaName,
          turnNumber,eventEnabled,maxEventEntries,
          eventLock);
  }

  // ================== Manager ======================

  public ManagerCOM getManager()
  {
    return manager;
  }

  // =================================================

  public void setManager(ManagerCOM manager)
  {
    // The manager is added through addChild and also kept in its own field, so clone and localize
    // can reach it without searching the children.
    addChild(manager);
    this.manager = manager;
  }

  // ================ NOT LOCK SAFE ==================

  public Object clone()
  {
    ArenaCOM a = (ArenaCOM)super.clone();
    
    // Manager
    if (manager != null)
      a.manager = (ManagerCOM)manager.cloneTree();

    return a;
  }

  public void localize()
  {
    super.localize();
    if (manager != null)
      manager.localizeTree();
  }  
}
