/*
 * Describes one fight strategy as five enumeration choices: a trigger, a style, an activity level,
 * and aiming and defense points. Whenever the trigger is NONE, validate resets the other four to
 * TOTAL_KILL, ZERO, NONE and NONE. The constructors and setTrigger run validate; the other setters
 * do not. setTrigger never replaces a DEFAULT trigger. equals compares the fields by identity, so
 * localize swaps each field for the registered instance with the same value.
 */
package common;

import java.io.Serializable;

public class Strategy implements Localizeable, Serializable, Cloneable {

    private TriggerEnum trigger;
    private StyleEnum style;
    private ActivityLevelEnum activity;
    private AimingPointEnum aiming;
    private AimingPointEnum defense;

    public Strategy(TriggerEnum trigger, StyleEnum style,
        ActivityLevelEnum activity, AimingPointEnum aiming, AimingPointEnum defense) {
        super();

        // Build this instance from passed data
        this.trigger = trigger;
        this.style = style;
        this.activity = activity;
        this.aiming = aiming;
        this.defense = defense;
        validate();
    }

    public Strategy() {
        super();

        // Build this instance from default data
        trigger = TriggerEnum.NONE;
        style = StyleEnum.TOTAL_KILL;
        activity = ActivityLevelEnum.ZERO;
        aiming = AimingPointEnum.NONE;
        defense = AimingPointEnum.NONE;
        validate();
    }

    /**
     * Builds a strategy with STRIKE style and activity FIVE; passing NONE makes validate reset
     * these to TOTAL_KILL and ZERO.
     */
    public Strategy(TriggerEnum trig) {
        super();

        // Build this instance from passed trigger
        trigger = trig;
        style = StyleEnum.STRIKE;
        activity = ActivityLevelEnum.FIVE;
        aiming = AimingPointEnum.NONE;
        defense = AimingPointEnum.NONE;
        validate();
    }

    public TriggerEnum getTrigger() { return trigger; }
    public StyleEnum getStyle() { return style; }
    public ActivityLevelEnum getActivity() { return activity; }
    public AimingPointEnum getAimPoint() { return aiming; }
    public AimingPointEnum getDefPoint() { return defense; }
    
    public void setTrigger(TriggerEnum trigger) {
        // For example, a DEFAULT strategy ignores setTrigger(NONE) and keeps its fields, because
        // validate then finds no NONE trigger.
        if(this.trigger != TriggerEnum.DEFAULT) { this.trigger = trigger; }
        validate();
    }

    public void setStyle(StyleEnum style) { this.style = style; }
    public void setActivity(ActivityLevelEnum activity) { this.activity = activity; }
    public void setAimPoint(AimingPointEnum aiming) { this.aiming = aiming; }
    public void setDefPoint(AimingPointEnum defense) { this.defense = defense; }

    private void validate() {
        if(trigger == TriggerEnum.NONE) {
            style = StyleEnum.TOTAL_KILL;
            activity = ActivityLevelEnum.ZERO;
            aiming = AimingPointEnum.NONE;
            defense = AimingPointEnum.NONE;
        }
    }

    /**
     * Field copy only; the copy shares the enumeration instances, which suits equals since it
     * compares them with ==.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean equals(Object o) {
        if(o == this) { return true; }
        // True when this object's class is o's class or a subclass of it.
        if(o != null && o.getClass().isInstance(this)) {
            Strategy s = (Strategy)o;
            if(trigger == s.trigger &&
                style == s.style &&
                activity == s.activity &&
                aiming == s.aiming &&
                defense == s.defense) { return true; }
        }
        return false;
    }
    
    public void localize() {
    	trigger = TriggerEnum.get(trigger.value());
    	style = StyleEnum.get(style.value());
    	activity = ActivityLevelEnum.get(activity.value());
    	aiming = AimingPointEnum.get(aiming.value());
    	defense = AimingPointEnum.get(defense.value());
    }
}
