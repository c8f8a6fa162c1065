package common;

import java.io.Serializable;
import java.util.Comparator;

// DIPrecedenceComparator is used to sort DescriptorIdentifiers in reverse descriptor
//   type order, with the highest precedence first
public class DIPrecedenceComparator implements Serializable, Comparator 
{
    public int compare(Object o1, Object o2)
    {
        DescriptorIdentifier di1 = (DescriptorIdentifier) o1;
        DescriptorIdentifier di2 = (DescriptorIdentifier) o2;
        DescriptorTypeEnum dt1 = di1.getType();
        DescriptorTypeEnum dt2 = di2.getType();
        // Swapping the arguments reverses the natural DescriptorTypeEnum order, so the highest
        // type sorts first.
        return dt2.compareTo(dt1);
    }
}
