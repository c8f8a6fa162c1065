/*
 * Sends each node to the most specific visit overload by reflection.
 */
package common;

public class PlainVisitor extends ReflectiveVisitor
{

    public void visit(DataTreeNode node)
    {
        visitImpl(node);
    }

}
