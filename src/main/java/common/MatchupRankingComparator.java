package common;

import java.io.Serializable;
import java.util.Comparator;

public class MatchupRankingComparator implements Serializable, Comparator {

	// comparator method
	public int compare (Object o1, Object o2) {
		// must order ties same as compareTo for consistency
		Rankable d1 = (Rankable) o1; // sorted in reverse
		Rankable d2 = (Rankable) o2; // sorted in reverse
		// Higher matchup ranking sorts first; ties fall back to compareTo so both orders agree.
		if (d1.getMatchupRanking() < d2.getMatchupRanking()) return 1;
		else if (d1.getMatchupRanking() > d2.getMatchupRanking()) return -1;
		else return d1.compareTo(d2);
	}
	
}
