package common;

import java.io.Serializable;
import java.util.Vector;

/**
 * A ActiveTeamsCollectionVisitor visits all TeamDescriptor's under the node
 * on which it is accepted and accumulates the active, non-builtin ones into a vector.
 */
public class ActiveTeamsCollectionVisitor extends PlainVisitor implements Constants, Serializable
{
  /**
   * Vector to accumulate TeamDescriptors.
   */
  private Vector activeTeams = new Vector();

  /**
   * Getter method for returning all the collected TeamDescriptors.
   */
  public Vector getTeams() { return activeTeams; }

  /**
   * Constructs a new ActiveTeamsCollectionVisitor.
   */
  public ActiveTeamsCollectionVisitor() { super(); }

  //==========================================================================
  // Methods
  //==========================================================================

  /**
   * Collects active TeamDescriptor's
   * @param team TeamDescriptor being visited.
   */
  public void visit(TeamDescriptor team) {
    // Built-in teams are skipped even when active. Nothing is de-duplicated, so a team visited
    // twice is added twice. Teams are kept in the order they are visited.
    if (!team.isBuiltIn() && team.isActive()) {
      activeTeams.add(team);
    }
  }

}
