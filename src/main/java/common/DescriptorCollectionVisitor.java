package common;

import java.io.Serializable;
import java.util.Vector;

// Creates vectors of different types of Descriptors
public class DescriptorCollectionVisitor extends PlainVisitor implements Serializable
{
    private Vector managers = new Vector();
    
    private Vector teams = new Vector();
    
    private Vector warriors = new Vector();
    
    public Vector getManagers()
    {
        return managers;
    }
    
    public Vector getTeams()
    {
        return teams;
    }
    
    public Vector getWarriors()
    {
        return warriors;
    }

    /**
     * accept visits a single node, so use acceptTree to collect a whole subtree. No arena list is
     * kept.
     */
    public void visit(ManagerDescriptor md)
    {
        managers.add(md);
    }

    public void visit(TeamDescriptor td)
    {
        teams.add(td);
    }

    public void visit(WarriorDescriptor wd)
    {
        warriors.add(wd);
    }
}
