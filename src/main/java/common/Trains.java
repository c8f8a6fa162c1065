package common;

import java.util.Vector;

/**
 * Trains is a vector of Train Enums.
 */

public class Trains 
  extends Vector
  implements Localizeable, Constants {
  
  /**
   * A new Trains always holds three entries, all Strength, so indices 0..2 are valid at once.
   */
  public Trains() {
    super();
    for (int i = 0; i < NUM_TRAINS; i++) this.add(TrainEnum.STRENGTH);
  }

  public TrainEnum getTrain(int number) {
  	// An index outside the current size throws ArrayIndexOutOfBoundsException.
  	return (TrainEnum)this.get(number);
  }

  public void setTrain(int number, TrainEnum value) {
    this.set(number,value);
  }

  public Object clone() {
    return super.clone();   // shallow clone
  }

  public boolean equals(Object o) {
  	if (o == this) return true;
  	// True only when o's class is Trains or one of its superclasses.
  	if (o != null && o.getClass().isInstance(this)) return super.equals(o); 
  	return false;
  }
  
  public void localize() {
  	for (int i = 0; i < size(); i++) {
  	  // Replaces each element with the instance registered under the same value, so == against the
  	  // constants holds again, for example after deserialization. An unregistered value leaves
  	  // null in that slot.
  	  TrainEnum te = TrainEnum.get(((TrainEnum)get(i)).value());
         this.set(i,te);
  	}
  }
} // Trains
