package common;

/**
 * An object on which a Generative visit operation can be realized. The object
 * is assumed to be an object in a {@link DataTreeNode} tree hierarchy.
 * 
 * <p>
 * Uses
 * <ul>
 * <li>{@link DataTreeNode}
 * </ul>
 */
public class GenerativeTreeVisitor extends ReflectiveVisitor {

    /**
     * Generative Visits the object
     * 
     * @param element The object
     *  
     */
    public DataTreeNode visit (DataTreeNode element) {
        // The dispatched result must be a DataTreeNode, otherwise this cast throws
        // ClassCastException.
        return (DataTreeNode) visitImpl(element);
    }

}
