package client.data;

import common.BloodChallenges;
import common.NewTeamAdjustments;
import common.TeamCore;
import common.TurnNumber;

// Contains the COMmunication model of a team

public final class TeamCOM 
extends TeamCore
{
  public TeamCOM(int teamNumber,
                 int forManagerNumber,
                 String teamName,
                 int wins,
                 int losses,
                 int kills,
                 boolean active,
                 TurnNumber lastTurnRan,
                 BloodChallenges bloodChallenges)
  {
    super(teamNumber,forManagerNumber,teamName,
          wins,losses,kills,active,
          lastTurnRan,bloodChallenges);
  }

  // ====================== NOT LOCK SAFE ======================
  
  public void setFromTeamReplacement(NewTeamAdjustments replacement)
  {
    // Set the team data again
    super.setFromReplacement(replacement);

    // Clear the replacement data of each warrior
    for (int i=0; i<getChildCount(); i++)
    {
      // Every child of a TeamCOM must be a WarriorCOM, or this cast throws ClassCastException.
      WarriorCOM warrior = (WarriorCOM)getChild(i);
      // After a team replacement, no warrior keeps replacement data it held before, so stale
      // warrior changes are not kept.
      warrior.setReplacementComplete(null);
    }
  }
}
