/*
 * Holds everything a fight needs about one warrior, on top of the identity and record kept by
 * WarriorDescriptor: six characteristics held twice (current and standard), armor, helm, three
 * weapon slots, and references to linked parts such as skill levels, perms, strategies, challenges
 * and refusals. The current-value getters, with the inherited race and gender getters, satisfy
 * WarriorStats. setFromReplacement rebuilds a warrior in place from a NewWarriorAdjustments, clone
 * copies the object and some of its parts, and localize rebinds every enum field to its registered
 * constant before passing the call on to each linked part.
 */
package common;

/**
 * The WarriorCore class provides class attributes and methods
 * for Warrior (Warrior) maintenance.
 */
public class WarriorCore extends WarriorDescriptor implements WarriorStats {
	
	// attributes
	
	//	warrior characteristics and skills
	protected int strength, dexterity, constitution, intelligence, presence, size;
	/**
	 * Standard values, prefixed with s, run beside the current ones above; setFromReplacement sets
	 * each pair to the same number, while the constructor lets them differ.
	 */
	protected int sstrength, sdexterity, sconstitution, sintelligence, spresence, ssize;
	
	//	weapons and armor
	protected ArmorEnum armor;
	protected HelmEnum helm;
	protected WeaponEnum primary, secondary, backup;
	
	//	linked parts
	protected Trains trains;				//	permanent effects due to training
	protected Skills skillLevels;			//	skill levels
	protected Perms permLevels;				//	perm levels
	protected Strategies strategies;		//	strategies
	protected Challenges challenges;		//	warriors he must face
	protected Refusals refusals;			//	warriors who must face him
	protected BloodCrys bloodCrys;			//	blood crys
	/**
	 * replacementBase is the only part that clone and localize test for null; every other part is
	 * dereferenced there without a check, so it must be set before either call.
	 */
	protected NewWarriorBase replacementBase;	//	replacement Warrior "base"
	
	// constructor
	
	public WarriorCore(
		int warriorNumber, 			// unique
		int forTeamNumber,
		String warriorName,
		RaceEnum race,
		GenderEnum gender,
		int wins,
		int losses,
		int kills,
		int height,					// inches
		int weight,					// pounds
		WarriorStatusEnum status,	// alive, dead, retired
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
		WeaponEnum primaryType,		//	discipline
		WeaponEnum secondaryType,	//	discipline
		WeaponEnum backupType,		//	discipline
		Trains trains,				//	permanent effects due to training
		Skills skillLevels,			//	skill levels
		Perms permLevels,			//	perm levels
		Strategies strategies,		//	strategies
		Challenges challenges,		//	warriors he must face
		Refusals refusals,			//	warriors who must face him
		BloodCrys bloodCrys, 		//	blood crys
		NewWarriorBase replacementBase	//	replacement Warrior "base"
		) {

		// updates parent
		super(
			warriorNumber, 	// unique
			forTeamNumber,
			warriorName,
			race,
			gender,
			wins,
			losses,
			kills,
			height,			// inches
			weight,			// pounds
			status,
			fightOptions
		);

		// current characteristics and skills
		this.strength = strength;
		this.dexterity = dexterity;
		this.constitution = constitution;
		this.intelligence = intelligence;
		this.presence = presence;
		this.size = size;
		
		// standard (default) characteristics and skills
		this.sstrength = sstrength;
		this.sdexterity = sdexterity;
		this.sconstitution = sconstitution;
		this.sintelligence = sintelligence;
		this.spresence = spresence;
		this.ssize = ssize;
		
		// weapons and armor
		this.armor = armor;
		this.helm = helm;
		this.primary = primaryType;
		this.secondary = secondaryType;
		this.backup = backupType;
		
		// parts
		this.trains = trains;
		this.skillLevels = skillLevels;
		this.permLevels = permLevels;
		this.strategies = strategies;
		this.challenges = challenges;
		this.refusals = refusals;
		this.bloodCrys = bloodCrys;
		this.replacementBase = replacementBase;
	}
		
	// methods
		
	public int getStr() { return strength; }
	public int getDex() { return dexterity; }
	public int getCon() { return constitution; }
	public int getInt() { return intelligence; }
	public int getPre() { return presence; }
	public int getSiz() { return size; }
	
	public int getSStr() { return sstrength; }
	public int getSDex() { return sdexterity ; }
	public int getSCon() { return sconstitution; }
	public int getSInt() { return sintelligence; }
	public int getSPre() { return spresence; }
	public int getSSiz() { return ssize; }
	
	public ArmorEnum getArmor() { return armor; }
	public HelmEnum getHelm() {return helm; }
	
	public WeaponEnum getPWeapon() { return primary; }
	public WeaponEnum getSWeapon() { return secondary; }
	public WeaponEnum getBWeapon() { return backup; }
	
	public Challenges getChallenges() { return challenges; }
	public Refusals getRefusals() { return refusals; }
	
	public Trains getTrains() { return trains; }
	public Skills getSkillLevels() { return skillLevels; }
	public Perms getPermLevels() { return permLevels; }

	public Strategies getStrategies() { return strategies; }
	public BloodCrys getBloodCrys() { return bloodCrys; }
	public NewWarriorBase getReplacementBase() { return replacementBase; }
	
	/**
	 * This class has no setter for the characteristics, skill levels, perm levels or replacement
	 * base; here they change only through the constructor or setFromReplacement.
	 */
	public void setArmor(ArmorEnum type) { this.armor = type; }
	public void setHelm(HelmEnum type) { this.helm = type; }
	
	public void setPWeapon(WeaponEnum type) { this.primary = type; }
	public void setSWeapon(WeaponEnum type) { this.secondary = type; }
	public void setBWeapon(WeaponEnum type) { this.backup = type; }

	public void setChallenges(Challenges aChallenges) { this.challenges = aChallenges; }
	public void setRefusals(Refusals aRefusals) { this.refusals = aRefusals; }
	public void setTrains(Trains aTrains) { this.trains = aTrains; }
	public void setStrategies(Strategies aStrategies) { this.strategies = aStrategies; }
	public void setBloodCrys(BloodCrys aBloodCrys) { this.bloodCrys = aBloodCrys; }
	
	/**
	 * Turns this object into a fresh warrior while keeping its warrior number and team, which are
	 * not assigned here.
	 */
	public void setFromReplacement(NewWarriorAdjustments replacement) {
		
		// overwrite fields 
		this.name = replacement.getName();
		this.race = replacement.getRace();
		this.gender = replacement.getGender();

		// current characteristics
		this.strength = replacement.getStr();
		this.dexterity = replacement.getDex();
		this.constitution = replacement.getCon();
		this.intelligence = replacement.getInt();
		this.presence = replacement.getPre();
		this.size = replacement.getSiz();
		
		// standard characteristics
		this.sstrength = replacement.getStr();
		this.sdexterity = replacement.getDex();
		this.sconstitution = replacement.getCon();
		this.sintelligence = replacement.getInt();
		this.spresence = replacement.getPre();
		this.ssize = replacement.getSiz();
		
		// basic attributes
		this.wins = 0;
		this.losses = 0;
		this.kills = 0;

		this.height = 0;
		this.weight = 0;
		this.status = WarriorStatusEnum.ACTIVE;
		this.fightOptions = FightOptionsEnum.SINGLES_FIGHT;

		// build Warrior part
		this.armor = ArmorEnum.NONE;
		this.helm = HelmEnum.NONE;
		this.primary = WeaponEnum.OPEN_HAND;
		this.secondary = WeaponEnum.OPEN_HAND;
		this.backup = WeaponEnum.OPEN_HAND;

		this.trains = new Trains();
		this.skillLevels = new Skills();
		this.permLevels = new Perms();
		this.challenges = new Challenges();
		this.refusals = new Refusals();
		
	}

	public Object clone() {
		// Takes the base copy from the parent's clone, then gives the copy its own skill levels,
		// perms, strategies and blood crys; trains, challenges and refusals are not reassigned, so
		// they hold whatever super.clone set.
		WarriorCore w = (WarriorCore) super.clone(); 
		w.skillLevels = (Skills) this.skillLevels.clone();
		w.permLevels = (Perms) this.permLevels.clone();
		w.strategies = (Strategies) this.strategies.clone();
		w.bloodCrys = (BloodCrys) this.bloodCrys.clone();
		if (replacementBase != null) 
			w.replacementBase = (NewWarriorBase) this.replacementBase.clone();
		return w;
	}

	public void localize() {
		// The parent rebinds race, gender, status and fight options first.
		super.localize();

		// Each enum is looked up again by its int value and replaced by the registered constant,
		// so == tests such as isActive work even on an instance not created by the enum's static
		// fields, for example one read back by Java serialization; a value with no constant leaves
		// the field null.
		armor = ArmorEnum.get(armor.value());
		helm = HelmEnum.get(helm.value());
		primary = WeaponEnum.get(primary.value());
		secondary = WeaponEnum.get(secondary.value());
		backup = WeaponEnum.get(backup.value());

		trains.localize();
		strategies.localize();
		challenges.localize();
		refusals.localize();
		skillLevels.localize();
		permLevels.localize();
		bloodCrys.localize();

		if (replacementBase != null)
			replacementBase.localize();
	}

}
