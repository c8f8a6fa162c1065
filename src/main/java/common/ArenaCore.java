package common;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * An ArenaCore is the generic portion of an arena.
 */
public class ArenaCore extends ArenaDescriptor
{
  /**
   * Instance variable that indicates if the event log is enabled.
   */
  protected boolean eventEnabled;

  /**
   * Instance variable that indicates the maximum number of
   * entries to store in the event log.
   */
  protected int maxEventEntries;

  /**
   * Instance variable that indicates if the event log is locked.
   */
  protected boolean eventLock;

  /**
   * DescriptorCollectionVisitor that accumulates the manager, team and
   * warrior descriptors of this arena.
   */
  protected DescriptorCollectionVisitor collectionVisitor = null;

  /**
   * Vector to keep track of managers by their ranking.
   */
  protected Vector managersByRanking = null;

  /**
   * Vector to keep track of teams by their ranking.
   */
  protected Vector teamsByRanking = null;

  /**
   * Vector to keep track of warriors by their ranking.
   */
  protected Vector warriorsByRanking = null;

  /**
   * Constructs an ArenaCore with the given event log settings.
   */
  public ArenaCore(
                   int arenaNumber,
                   String arenaName,
                   TurnNumber turnNumber,
                   boolean eventEnabled,
                   int maxEventEntries,
                   boolean eventLock) {
    // The arena number and name become the Descriptor's number and name, which getArenaNumber and
    // getArenaName read back.
    super(arenaNumber, arenaName, turnNumber);
    this.eventEnabled = eventEnabled;
    this.maxEventEntries = maxEventEntries;
    this.eventLock = eventLock;
  }

  //==========================================================================
  // Methods for getting
  //==========================================================================

  /**
   * Getter method for instance variable eventEnabled.
   * @return boolean
   */
  public boolean getEventEnabled() {
    return this.eventEnabled;
  }

  /**
   * Getter method for instance variable maxEventEntries.
   * @return int
   */
  public int getMaxEventEntries() {
    return this.maxEventEntries;
  }

  /**
   * Getter method for instance variable eventLock.
   * @return boolean
   */
  public boolean getEventLock() {
    return this.eventLock;
  }

  //==========================================================================
  // Methods
  //==========================================================================

  /**
   * Resets the arena's lists of descritptors.
   */
  public void resetCollections() {
    collectionVisitor = new DescriptorCollectionVisitor();
    // This rebuilds the descriptor lists from the current tree. The ranking vectors are copies
    // taken earlier, so they keep the old descriptors until resetRankings is called.
    acceptTree(collectionVisitor);
  }

  /**
   * Returns a vector of ManagerDescriptor's.
   */
  public Vector getManagerDescriptors() {
    // The tree is walked lazily on the first request. Later calls reuse that walk until
    // resetCollections runs again.
    if (collectionVisitor == null) {
      resetCollections();
    }
    return collectionVisitor.getManagers();
  }

  /**
   * Returns a vector of TeamDescriptor's.
   */
  public Vector getTeamDescriptors() {
    if (collectionVisitor == null) {
      resetCollections();
    }
    return collectionVisitor.getTeams();
  }

  /**
   * Returns a vector of WarriorDescriptor's.
   */
  public Vector getWarriorDescriptors() {
    if (collectionVisitor == null) {
      resetCollections();
    }
    return collectionVisitor.getWarriors();
  }

  //==========================================================================
  // Methods for calculating standings
  //==========================================================================

  /**
   * Resets ranking vectors to null.
   */
  public void resetRankings() {
    managersByRanking = null;
    teamsByRanking = null;
    warriorsByRanking = null;
  }

  /**
   * Returns a vector of ManagerDescriptors sorted their win-loss records.
   */
  public Vector getManagersByRanking() {
    if (managersByRanking == null) {
      // The list is copied so that sorting reorders only the copy and leaves the visitor's list
      // untouched.
      managersByRanking = (Vector) getManagerDescriptors().clone();
    }
    // The list is sorted on every call, not just when it is copied, so changes in win-loss records
    // since the copy still show up in the order.
    Collections.sort(managersByRanking, getManagerRankingComparator());

    return managersByRanking;
  }

  /**
   * Returns a vector of TeamDescriptors sorted their win-loss records.
   */
  public Vector getTeamsByRanking() {
    if (teamsByRanking == null) {
      teamsByRanking = (Vector) getTeamDescriptors().clone();
    }
    Collections.sort(teamsByRanking, getTeamRankingComparator());

    return teamsByRanking;
  }

  /**
   * Returns a vector of WarriorDescriptors sorted by their win-loss records.
   */
  public Vector getWarriorsByRanking() {
    if (warriorsByRanking == null) {
      warriorsByRanking = (Vector) getWarriorDescriptors().clone();
    }
    Collections.sort(warriorsByRanking, getWarriorRankingComparator());
    return warriorsByRanking;
  }

  /**
   * Returns a comparator for sorting ManagerDescriptors by win-loss record.
   */
  protected Comparator getManagerRankingComparator() {
    // Each kind gets its own protected hook so that a subclass can rank managers, teams or
    // warriors differently.
    return new MatchupRankingComparator();
  }

  /**
   * Returns a comparator for sorting TeamDescriptors by win-loss record.
   */
  protected Comparator getTeamRankingComparator() {
    return new MatchupRankingComparator();
  }

  /**
   * Returns a comparator for sorting WarriorDescriptors by win-loss record.
   */
  protected Comparator getWarriorRankingComparator() {
    return new MatchupRankingComparator();
  }

  //==========================================================================
  // Methods for copying
  //==========================================================================

  /**
   * Creates and returns a copy other than an alias.
   */
  public Object clone() {
    ArenaCore a = (ArenaCore)super.clone();

    // Clearing the cached visitor and rankings makes the copy rebuild them from its own tree
    // instead of sharing the original's.
    a.collectionVisitor = null;
    a.managersByRanking = null;
    a.teamsByRanking = null;
    a.warriorsByRanking = null;

    return a;
  }

}
