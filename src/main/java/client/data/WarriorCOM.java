/*
 * Client-side warrior model that extends the shared warrior core with the accepted replacement
 * adjustments for one warrior. setFromWarriorReplacement attaches the inherited replacementBase
 * and applies the adjustments to the warrior only if isCompleteAndValidTree passes. It then stores
 * them as replacementComplete. TeamCOM.setFromTeamReplacement later sets that field back to null
 * on each child warrior. clone and localize extend the core behaviour to the stored adjustments
 * when they are present.
 */
package client.data;

import common.ArmorEnum;
import common.BloodCrys;
import common.Challenges;
import common.FightOptionsEnum;
import common.GenderEnum;
import common.HelmEnum;
import common.NewWarriorAdjustments;
import common.NewWarriorBase;
import common.Perms;
import common.RaceEnum;
import common.Refusals;
import common.Skills;
import common.Strategies;
import common.Trains;
import common.WarriorCore;
import common.WarriorStatusEnum;
import common.WeaponEnum;

public final class WarriorCOM
extends WarriorCore
{
  // The completed replacement data for this warrior.
  // It is cleared when the team is replaced.
  
  protected NewWarriorAdjustments replacementComplete;

  /**
   * Every argument goes straight to the core; replacementComplete is not set here and so starts
   * null, meaning no replacement has been accepted yet.
   */
  public WarriorCOM(int warriorNumber, 
                    int forTeamNumber,
                    String warriorName, 
                    RaceEnum race, 
                    GenderEnum gender, 
                    int wins, 
                    int losses,
                    int kills, 
                    int height, 
                    int weight,
                    WarriorStatusEnum status,                     
                    FightOptionsEnum fightOptions,                     
                    int strength, 
                    int dexterity, 
                    int constitution,
                    int intelligence,
                    int presence, 
                    int size,
                    int sstrength,
                    int sdexterity,
                    int sconstitution,
                    int sintelligence,
                    int spresence,
                    int ssize,
                    ArmorEnum armor,
                    HelmEnum helm,
                    WeaponEnum primary,
                    WeaponEnum secondary,
                    WeaponEnum backup,
                    Trains trains,
                    Skills skillLevels,
                    Perms permLevels,
                    Strategies strategies,
                    Challenges challenges,
                    Refusals refusals,
                    BloodCrys bloodCrys,
                    NewWarriorBase replacement)
  {
    super(warriorNumber,forTeamNumber,warriorName,
          race,gender,wins,losses,kills,
          height,weight,status,
          fightOptions,strength,dexterity,constitution,
          intelligence,presence,size,sstrength,sdexterity,
          sconstitution,sintelligence,spresence,ssize,
          armor,helm,primary,secondary,backup,
          trains,skillLevels,permLevels,strategies,
          challenges,refusals,bloodCrys,replacement);
  }

  // ================ NOT LOCK SAFE ===================
  
  public NewWarriorAdjustments getReplacementComplete()
  {
    return replacementComplete;
  }  
  
  public void setReplacementComplete(NewWarriorAdjustments replacementComplete)
  {
    this.replacementComplete = replacementComplete;
  }

  // ================ NOT LOCK SAFE ===================

  public void setFromWarriorReplacement(NewWarriorAdjustments replacementComplete)
  {
    // The argument must not be null. Its base is set before validation, so the caller's object is
    // changed even when the check fails and the exception is thrown.
    replacementComplete.setBase(replacementBase);

    // Check if the NewWarriorAdjustments have been properly set
    
    if (replacementComplete.isCompleteAndValidTree())
    {
      // The warrior's own fields are updated first and only then is the object kept, so a failure
      // in setFromReplacement leaves replacementComplete at its previous value.
      setFromReplacement(replacementComplete);
      setReplacementComplete(replacementComplete);
    }
    else
    {
      throw new RuntimeException("Invalid Replacement Warrior Data");
    }
  }

  // ================ NOT LOCK SAFE ==================

  public Object clone()
  {
    // The copy's replacementComplete is reassigned to a clone of this warrior's adjustments; when
    // the field is null, it is left as super.clone set it.
    WarriorCOM w = (WarriorCOM)super.clone();
    
    // Warrior Replacement

    if (replacementComplete != null)
        w.replacementComplete = (NewWarriorAdjustments)replacementComplete.clone();
  
    return w;
  }

  public void localize()
  {
    super.localize();
    
    if (replacementComplete != null)
      replacementComplete.localize();
  }  
}
