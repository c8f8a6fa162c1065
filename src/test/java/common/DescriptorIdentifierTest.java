package common;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Equality of the identifiers that the challenges, refusals and rankings compare.
 */
public class DescriptorIdentifierTest
{
  @Test
  public void equalsAnswersFalseForNullAndForAPlainIdentifier()
  {
    DescriptorIdentifier warrior = DescriptorIdentifier.create(DescriptorTypeEnum.WARRIOR, 3, 1, 2);
    BloodChallenge challenge = BloodChallenge.create(4, warrior);
    assertFalse(warrior.equals(null));
    assertFalse(challenge.equals(null));
    assertFalse(challenge.equals(warrior));
    assertTrue(challenge.hasSameTarget(warrior));
  }
}
