package common;

import java.io.Serializable;

/**
 * Base node of a tree where each node keeps a parent link and an ordered child collection. A child
 * is only accepted when its parent id equals this node's id. Slot numbers are answered by the
 * parent. cloneTree rebuilds a subtree from detached copies, and the visitor methods walk the tree
 * in pre-order, visiting a node before its children.
 */
public abstract class DataTreeNode implements Orderable, Localizeable, Serializable, Cloneable
{
    /**
     * Set only by addChild; it stays null for a root or for a freshly cloned node.
     */
    protected DataTreeNode parent = null;

    protected OrderedCollection children = new OrderedCollection();

    protected DataTreeNode()
    {   
    }

    public abstract String getName();
    
    public abstract int getId();
    
    public abstract int getParentId();

    public String toString()
    {
        return getName();
    }

    public DataTreeNode getParent()
    {
        return parent;
    }

    public boolean hasParent()
    {
        return parent != null;
    }
    
    public int getSlotNumber()
    {
        // A node with no parent reports slot -1.
        if (parent != null)
        {
            // tell the parent to ask us what slot we are in
            return parent.getSlotNumber(this);
        }
        return -1;
    }

    protected int getSlotNumber(DataTreeNode node)
    {
        // ask the children collection for the index of the node
        return children.getIndex(node);
    }
 
    public int getChildCount()
    {
        return children.size();
    }

    public void addChild(DataTreeNode newNode)
    {
        // Example: a node whose getParentId is 4 can only be added under a node whose getId is 4;
        // any other parent throws.
        if (newNode.getParentId() != getId())
        {
            throw new RuntimeException("Object-relational child constraint violated");
        }
        
        DataTreeNode existingNode = (DataTreeNode) children.add(newNode);
        // A non-null return from children.add is treated as a node that was displaced, and that
        // node loses its parent link.
        if (existingNode != null)
        {
            // remove this child relation
            existingNode.parent = null;
        }
        newNode.parent = this;
    }
    
    public DataTreeNode getChild(int slot)
    {
        return (DataTreeNode) children.get(slot);
    }
    
    public DataTreeNode getChildById(int id)
    {
        return (DataTreeNode) children.getElementById(new Integer(id));
    }

    
    public Object cloneTree()
    {
        // clone() hands back a copy with no parent and no children. Each cloned child keeps its
        // ids, so it passes addChild's parent-id check on the copy.
        DataTreeNode nodeClone = (DataTreeNode) clone();
        
        for (int i = 0; i < this.getChildCount(); i++)
        {
            nodeClone.addChild((DataTreeNode) this.getChild(i).cloneTree());
        }
        
        return nodeClone;
    }
    
    public void localizeTree()
    {
        localize();

        for (int i = 0; i < getChildCount(); i++)
        {
            DataTreeNode n = (DataTreeNode) children.get(i);
            n.localizeTree();
        }
    }
    
    public void acceptTree(PlainVisitor visitor)
    {
        accept(visitor);
        for (int i = 0; i < getChildCount(); i++)
        {
            getChild(i).acceptTree(visitor);
        }
    }

    public DataTreeNode acceptTree(GenerativeTreeVisitor visitor)
    {
        // The visitor's result for this node becomes the parent of every child's result. Each
        // child result must therefore report this result's id as its parent id, or addChild
        // throws.
        DataTreeNode result = accept(visitor);
        for (int i = 0; i < getChildCount(); i++)
        {
            DataTreeNode childResult = getChild(i).acceptTree(visitor);
            result.addChild(childResult);
        }
        return result;
    }
    
    public void accept(PlainVisitor visitor)
    {
        visitor.visit(this);
    }

    public DataTreeNode accept(GenerativeTreeVisitor visitor)
    {
        return visitor.visit(this);
    }
    
    public Object accept(GenerativeVisitor visitor)
    {
        return visitor.visit(this);
    }

    public int compareTo(Object o)
    {
        DataTreeNode n = (DataTreeNode) o;
        // Orders nodes by ascending id; for example, ids 3 and 7 compare negative.
        return new Integer(getId()).compareTo(new Integer(n.getId()));
    }
    
    public boolean equals(Object o)
    {
    	if (o == this)
    		return true;
    	if (o != null && o.getClass().isInstance(this))
    	{
    		Descriptor d = (Descriptor) o;
    		if (getId() == d.getId())
    		{
    			if (getParentId() == d.getParentId())
    			{
    				if (getName().equals(d.getName()))
    				{
    					return true;
    				}
    			}
    		}
    	}
    	return false;
    }
	
	public Object clone()
	{
        try
        {
            DataTreeNode nodeClone = (DataTreeNode) super.clone();
            // Without these resets the copy would share the original's child collection and claim
            // its parent.
            nodeClone.parent = null;
            nodeClone.children = new OrderedCollection();
            return nodeClone;
        }
        catch (CloneNotSupportedException e)
        {
            // this shouldn't happen, since we are Cloneable
            throw new RuntimeException(e);
        }
	}

    public void localize()
    {
        // override when localization of descriptor fields is needed
    }

}
