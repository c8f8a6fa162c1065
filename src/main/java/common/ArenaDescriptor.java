package common;

/**
 * An ArenaDescriptor is the portion of an ArenaCore that identifies an
 * arena: its number, name and turn number.
 */
public class ArenaDescriptor extends Descriptor
{
  /**
   * The turn number that this arena is on.
   */
  protected TurnNumber turnNumber;


  /**
   * Constructs an ArenaDescriptor.
   * @param arenaNumber int
   * @param arenaName String
   * @param turnNumber TurnNumber
   */
  public ArenaDescriptor(int arenaNumber, String arenaName, TurnNumber turnNumber) {
    // Arenas use only the number and name. The other numeric Descriptor fields are set to 0.
    super(arenaNumber, 0, arenaName, 0, 0, 0);
    this.turnNumber = turnNumber;
  }

  //==========================================================================
  // Methods for getting
  //==========================================================================

  /**
   * Getter method for the arena number.
   * @return int
   */
  public int getArenaNumber() {
    // The arena number is stored in the inherited number field passed up by the constructor.
    return this.number;
  }

  /**
   * Getter for the arena name.
   * @return String
   */
  public String getArenaName() {
    return this.name;
  }

  /**
   * Getter method for the turn number.
   * @return TurnNumber
   */
  public TurnNumber getTurnNumber() {
    return turnNumber;
  }

  //==========================================================================
  // Status methods
  //==========================================================================

  /**
   * Arenas are always considered active.
   */
  public boolean isActive() {
    // This always returns true, without looking at any state.
    return true;
  }

  /**
   * Arena's are always considered to be non-builtin.
   */
  public boolean isBuiltIn() {
    // This always returns false, without looking at any state.
    return false;
  }
}
