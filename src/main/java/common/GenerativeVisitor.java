package common;

/**
 * An object on which a Generative visit operation can be realized. The object
 * is assumed to be an object in a {@link DataTreeNode} tree hierarchy.
 * <p>
 * Uses
 * <ul>
 * <li>{@link DataTreeNode}
 * </ul>
 * </p>
 */
public class GenerativeVisitor extends ReflectiveVisitor {

    /**
     * Generative Visits the object
     * 
     * @param element The object
     */
    public Object visit ( DataTreeNode element ) {
        // Returns the dispatched result without a cast, so visits may produce any object type.
        return visitImpl(element);
    }

}
