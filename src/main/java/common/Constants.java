package common;

/**
 * Shared limits and version strings, used unqualified by implementing classes. NUM_CHALLENGES sets
 * the slot count in Challenges, and BloodCrys sizes its list from it.
 * DescriptorIdentifier.isBuiltIn tests BLOOD_MASTERS_MANAGER_NUMBER. INVALID_TEAM_FIGHT_SIZE is
 * derived as 2 - 1 = 1.
 */
public interface Constants 
{

    public static final String VERSION_NUMBER = "1.2";
    
    public static final String PATCH_LEVEL = "a";
    
    /**
     * VERSION leaves out PATCH_LEVEL ("v1.2"), while FULL_VERSION includes it ("v1.2a").
     */
    public static final String VERSION = "v" + VERSION_NUMBER;
    
    public static final String FULL_VERSION = "v" +  VERSION_NUMBER + PATCH_LEVEL;
    
    /**
     * Evaluates to the same "v1.2a" as FULL_VERSION, but from its own literals. Changing
     * VERSION_NUMBER or PATCH_LEVEL does not update this list.
     */
    public static final String[] COMPATIBLE_VERSIONS = { "v" +  "1.2" + "a" };
    
    
    static final int ARENA_NUMBER = 1;
    
    // maximum number of teams that may be created by a single manager
    static final int MAX_TEAMS_PER_MANAGER = 5;

    // number of warriors on a newly created team
    static final int WARRIORS_PER_NEW_TEAM = 5;

    // the number of turns between the time a blood challenge is issued and 
    //  the time in which it may be refused
    static final int BLOOD_CHALLENGE_DURATION = 3;

    // the minimum number of fights required to refuse a blood challenge
    static final int MIN_BLOOD_CHALLENGE_FIGHTS = 5;

    // a team or warrior will be automatically retired if it accumulates over
    //   this many total fights
    static final int RETIRE_FIGHT_TOTAL = 100;

    // the minimum team size that will be allowed to fight
    static final int MIN_TEAM_FIGHT_SIZE = 2;

    // a team of this size is invalid for fighting
    static final int INVALID_TEAM_FIGHT_SIZE = MIN_TEAM_FIGHT_SIZE - 1;
    
    // the number of strategies
    static final int NUM_STRATEGIES = 6;

    // strategy box default choices
    static final int DEFAULT_STRATEGY_BOX = 5;
    
    // the number of trains
    static final int NUM_TRAINS = 3;

    // the number of blood challenges
    static final int NUM_CHALLENGES = 3;
    
    // the number of blood challenge refusals
    static final int NUM_REFUSALS = 3;

    // original game stat points - not considering vitality boost
    static final int ORIGINAL_STAT_POINTS = 55;

    // complete game stat points
    static final int COMPLETE_STAT_POINTS = 71;
    
    // minimum stat mods
    static final int MIN_STAT_ADDITION = 0;

    // maximum stat mods
    static final int MAX_STAT_ADDITION = 7;
    
    // minimum stat
    static final int MIN_STAT = 3;
    
    // maximum stat
    static final int MAX_STAT = 25;
    
    // the number of stats
    static final int NUM_STATS = 6;
    
    // the default manager number of the Blood Masters manager
    static final int BLOOD_MASTERS_MANAGER_NUMBER = 1;

    // the default team number of the Monsters team
    static final int MONSTERS_TEAM_NUMBER = 1;

    // the default team number of the Peasants team
    static final int PEASANTS_TEAM_NUMBER = 2;
    
    // upper limit for autorun thread sleep durations
    static final int MAX_AUTORUN_DURATION_DAYS = 22;

    // used to enforce valid password length
    static final int MIN_PASSWORD_LENGTH = 6;

    // new teams are only generated if sufficient newly generated turn rankings exist.
    //    this constant defines how many turns over which they must be generated
    static final int NEW_TEAM_GEN_TURNS = 2;
    
    
}
