package common;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

/**
 * Holds each element twice, in a list sorted by compareTo and a map keyed by id; add keeps both
 * views in step.
 */
public class OrderedCollection implements Serializable {
	// instance variables //////////////////////////////////////////////////////
	protected Vector elementList = new Vector(); // type Orderable
	protected HashMap elementMap = new HashMap(); // type Orderable
	
	// instance methods ////////////////////////////////////////////////////////
	public Orderable add(Orderable element) {
		// Returns the element it replaced, or null when the id was new.
		int insertionPoint = -1, existingElementIndex;
		Integer elementId = new Integer(element.getId());
		Orderable existingElement;

		// search for element with same ID and set accordingly
		existingElement = getElementById(elementId);

		// add to map and collection
		if (existingElement == null) {
			// binary search for insert point in sorted collection
			insertionPoint = Collections.binarySearch(elementList, element);
			// An equal element already sorted in under another id means the list and map disagree.
			if (insertionPoint >= 0) {
				throw new RuntimeException("Corrupt element list detected inserting ID " + elementId);
			} else {
				// Converts the binary search miss to an insertion index: -3 becomes 2.
				insertionPoint = Math.abs(insertionPoint + 1);
			}
			// insert into collection
			elementList.insertElementAt(element, insertionPoint);
			// insert into map
			Object alwaysNull = elementMap.put(elementId, element);
			if (alwaysNull != null) {
				throw new RuntimeException("Corrupt element map detected inserting ID " + elementId);
			}
		// replace in map and collection
		} else {
			// must find existing index but use binary search
			existingElementIndex = getIndex(element);
			// Replacing finds the old slot by compareTo, so the new element must sort equal to the
			// one it replaces or this throws.
			if (existingElementIndex < 0) {
				throw new RuntimeException("Corrupt element list detected " +
						"replacing ID " + elementId);
			}
			// replace in collection
			elementList.set(existingElementIndex, element);
			// replace in map
			Object notNull = elementMap.put(elementId, element);
			if (notNull == null) {
				throw new RuntimeException("Corrupt element map detected replacing ID " + elementId);
			}
		}
		// return existing element
		return existingElement;
	}
	public Orderable get(int index) { return getElement(index); }
	public Orderable getElement(int index) { return (Orderable) elementList.get(index); }
	public Orderable getElementById(Integer elementId) {
		return (Orderable) elementMap.get(elementId);
	}
	public int getIndex(Orderable element) {
		// binary search in sorted collection
		int index = Collections.binarySearch(elementList, element);
		// Every miss returns -1; the insertion point is discarded.
		if (index >= 0) {
			return index;
		} else {
			return -1;
		}
	}
	public int size() { return elementList.size(); }
}
