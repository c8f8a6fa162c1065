/*
 * Adds the team's blood challenges to a team descriptor. setFromReplacement gives the team a new
 * name, a zeroed record and empty challenges, then passes each warrior its matching new warrior.
 * clone and localize also cover the challenges.
 */
package common;

public class TeamCore extends TeamDescriptor {

    protected BloodChallenges bloodChallenges;

    public TeamCore(int teamNumber, int forManagerNumber, String teamName,
        int wins, int losses, int kills,
        boolean active, TurnNumber lastTurnRan, BloodChallenges bloodChallenges) {
        super(teamNumber, forManagerNumber, teamName, wins, losses, kills, active, lastTurnRan);
        this.bloodChallenges = bloodChallenges;
    }

    public BloodChallenges getBloodChallenges() { return bloodChallenges; }
    public void setBloodChallenges(BloodChallenges bloodChallenges) { this.bloodChallenges = bloodChallenges; }

    public void setFromReplacement(NewTeamAdjustments replacement) {

        name = replacement.getName();
        wins = 0;
        losses = 0;
        kills = 0;
        bloodChallenges = new BloodChallenges();

        // Child i receives replacement warrior i, so the replacement must supply a warrior for
        // every child index.
        for(int i = 0; i < getChildCount(); i++) {
            WarriorCore warrior = (WarriorCore)getChild(i);
            warrior.setFromReplacement(replacement.getNewWarrior(i));
        }
    }

    public Object clone() {
        // Gives the copy its own challenges, so edits to them stay off this team's.
        TeamCore t = (TeamCore)super.clone();
        t.bloodChallenges = (BloodChallenges)bloodChallenges.clone();
        return t;
    }

    public void localize() {
        super.localize();
        bloodChallenges.localize();
    }
}
