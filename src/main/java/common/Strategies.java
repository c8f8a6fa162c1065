/*
 * Holds NUM_STRATEGIES Strategy boxes; box DEFAULT_STRATEGY_BOX is built and kept as a
 * DEFAULT-trigger strategy. clone copies every box, and localize passes through to each one.
 */
package common;

import java.util.Vector;

public class Strategies extends Vector implements Localizeable, Constants {

    public Strategies() {
        super();

        // Construct the Strategies, defaulting the last (sixth) box strategy
        for(int i = 0; i < NUM_STRATEGIES; i++) {
            add(new Strategy());
        }
        setBox(DEFAULT_STRATEGY_BOX, new Strategy(TriggerEnum.DEFAULT));
    }

    public Strategy getBox(int box) { return (Strategy)get(box); }

    public void setBox(int box, Strategy s) {
        // Strategy.setTrigger skips a strategy whose trigger is already DEFAULT, so any strategy
        // passed in here ends up with trigger DEFAULT.
        if(box == DEFAULT_STRATEGY_BOX) { s.setTrigger(TriggerEnum.DEFAULT); }
        set(box, s);
    }

    public Object clone() {
        // Copies each box so that edits to the clone's strategies stay off this list.
        Strategies stratClone = (Strategies)super.clone();
        for(int i = 0; i < size(); i++) {
            stratClone.set(i, ((Strategy)get(i)).clone());
        }
        return stratClone;
    }

    public boolean equals(Object o) {
        if(o == this) { return true; }
        if(o != null && o.getClass().isInstance(this)) {
            return super.equals(o);
        }
        return false;
    }
    
    public void localize() {
    	for(int i = 0; i < size(); i++) {
    		((Strategy)get(i)).localize();
    	}
    }
}
