package common;

/**
 * This class contains the information necessary to number the turns. 
 * <br>The turnSeries is 0..9. This limit is set in the constructor.
 * <br>A turn 3 has a sequence of 3 and a series of 0. Turn 3.2 has a sequence 
 * of 3 and a series of 2.
 */

public class TurnNumber 
  implements java.io.Serializable, java.lang.Comparable {
  
  private int turnSequence;
  private int turnSeries;
  
  /**
   * This is the normal constructor for a turn. The turnSeries is initialized to 0.
   */
  public TurnNumber(int turnSequence) {
    // The sequence is not range-checked here. Only the series is limited.
    this.turnSequence = turnSequence;
    this.turnSeries = 0;
  }
  
  /**
   * This is the contructor for a turn with a series other than 0 (zero).
   * <br>A series can not be more than 9 or less than zero.
   * @throws RuntimeException thrown for series numbers out of range.
   */
  public TurnNumber(int turnSequence, int turnSeries) {
    // The series must lie in 0..9, so at most ten turns share a sequence.
    if (turnSeries < 0 || turnSeries > 9) {
      throw new RuntimeException("Turn series " + turnSeries + " is out of range");
    }
    this.turnSequence = turnSequence;
    this.turnSeries = turnSeries;
  }
  
  public int getTurnSequence() { return this.turnSequence; }
  public int getTurnSeries()   { return this.turnSeries;   }
  
  public String toString() {
  	// A series of 0 is omitted: (3,0) prints "3" and (3,2) prints "3.2".
  	return "" + this.turnSequence + ((this.turnSeries > 0) ? "."+this.turnSeries : "");
  }
  
  /**
   * This increments the turnSequence number by 1 resetting the turnSeries number to zero.
   */
  public void incrementSequence() {
    // Resetting the series keeps a new sequence at its first sub-turn.
    this.turnSequence++;
    this.turnSeries = 0;
  }
  
  /**
   * This increments the turnSeries number by 1.
   * @throws RuntimeException thrown for series numbers out of range.
   */
  public void incrementSeries() {
    // The check comes before the increment, so calling this at series 9 leaves the series at 9.
    if (this.turnSeries + 1 < 0 || this.turnSeries + 1 > 9) {
      throw new RuntimeException("Turn series " + (turnSeries + 1) + " is out of range");
    }
    this.turnSeries++;
  }
  
  /**
   * This is the compare method. It orders turns by sequence, then by series.
   */
  public int compareTo(java.lang.Object o) {
  	// Any argument that is not a TurnNumber throws ClassCastException.
  	TurnNumber ti = (TurnNumber)o;
  	if (this.turnSequence < ti.turnSequence) return -1;
  	if (this.turnSequence > ti.turnSequence) return +1;
  	if (this.turnSeries < ti.turnSeries) return -1;
  	if (this.turnSeries > ti.turnSeries) return +1;
  	return 0;
  }
  
  /**
   * This gets the difference (number of turns) between two turn numbers. 
   * It ignores any turn series.
   */
  public int difference(TurnNumber other) {
  	// Only sequences count: 5.3 minus 3.7 is 2. The result is negative when other is later.
  	return this.turnSequence - other.turnSequence;
  }
  
} // TurnNumber
